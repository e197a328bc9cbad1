/*
 * Fills the item selection table of an ItemEntryDialog with payment entries, and returns the
 * entries of the selected rows for the dialog to use.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JTable;

/**
 * The unpaid accounting entries to choose invoice items from: date, description, amount and the
 * entry itself in a hidden column.
 */
public class InvoiceTableModel4 extends SortableTablePanel {
	final ItemEntryDialog owner;

	public InvoiceTableModel4(ItemEntryDialog owner) {
		super("InvoiceTableModel4");
		this.owner = owner;
	}

	/** Loads the entries. */
	public void prepare() {
		refresh();
	}

	public void setSelectedRow(int row) {
		// Row numbers outside the table are ignored rather than passed to the selection.
		if (row >= 0 && row < getTable().getRowCount())
			getTable().setRowSelectionInterval(row, row);
	}

	public Object[] createHeaders() {
		return ItemEntryDialog.COLUMN_NAMES;
	}

	public Object[][] createRows() throws ReportException2 {
		Vector entries;
		try {
			// Both bounds are the minimum date; a DatabaseException leaves as a ReportException2
			// carrying its message.
			entries = AccountEntryQuery.findInRange(DateUtil.getMinDate(), DateUtil.getMinDate());
		} catch (DatabaseException e) {
			throw new ReportException2(e.getMessage());
		}
		Object[][] rows = new Object[entries.size()][];
		for (int i = 0; i < rows.length; i++) {
			PaymentEntry entry = (PaymentEntry) entries.elementAt(i);
			rows[i] = new Object[] { entry.getDueDateFormatted(), entry.getDescription(),
					entry.getAmountDueFormatted(), entry };
		}
		return rows;
	}

	public void configureColumns() {
		setColumnWidth(0, 75);
		setColumnWidth(1, 200);
		setColumnWidth(2, 75);
		hideColumn(3);
	}

	public void loadData() {
		// Reloading is handed to the owner's onSave with a null argument.
		owner.onSave(null);
	}

	/** The entries of the selected rows. */
	public Vector installHeaderListener() {
		JTable table = getTable();
		int[] selected = table.getSelectedRows();
		Vector items = new Vector();
		for (int i = 0; i < selected.length; i++)
			items.add(table.getModel().getValueAt(selected[i], 3));
		return items;
	}
}
