/*
 * Lists receipts in a sortable table. createRows asks ReceiptRepository.processScheduledReceipts
 * for receipts and turns each one into a row of five displayed values plus the receipt object
 * itself. That last cell sits in column 5, which configureColumns hides. installHeaderListener and
 * getReceiptAt read it back to map a table row to its receipt. Reloading is handed to the parent
 * dialog.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

public class ReceiptTablePanel extends SelectableListPanel {

	private AbstractReportPanel parentDialog;
	public static final String columnNames[] = {
		"Receipt Date",
		"Tenant",
		"Start Date",
		"End Date",
		"Total Receipt Amount",
		"data"
	};

	public ReceiptTablePanel(AbstractReportPanel dialog) {
		super(dialog, "2612050316pm");
		parentDialog = dialog;
	}

	@Override
	public SortableTableModel createSortableModel(Object obj[][], Object aobj[]) {
		return new SortableColumnModel(this,new ObjectTableModel(obj, aobj));
	}

	public void setColumnWidths() {
		hideColumn(5);
	}

	@Override
	public void setVisible(boolean flag) {
		super.setVisible(flag);
	}

	@Override
	public void loadData() {
		parentDialog.refreshData();
	}

	@Override
	public Object[][] createRows() {
		try {
			SelectionState receipts[] = ReceiptRepository.processScheduledReceipts();
			// A null or empty result gives null rows, not an empty array.
			if (receipts == null) return (Object[][]) null;
			if (receipts.length <= 0) return (Object[][]) null;
			applyHeaderRenderer();
			Object obj[][] = new Object[receipts.length][];
			// Cell order must match columnNames, because column 5 is where installHeaderListener
			// and getReceiptAt read the receipt back from.
			for (int i = 0; i < receipts.length; i++) obj[i] =
				new Object[] {
					receipts[i].getReceiptDate(), receipts[i].getTenant().getFullName(),
					receipts[i].getStartDate(), receipts[i].getEndDate(), MoneyFormat.format(receipts[i].getTotalAmount()),
					receipts[i]
				};

			return obj;
		} catch (DatabaseException ex) {
			// Database failures are logged and reported but not rethrown, and the table gets null
			// rows.
			ErrorLogger.logException(ex);
			ErrorReporter.reportExceptionWithMessage("Error loading receipts information from the database", ex,false);
			return (Object[][]) null;
		}
	}

	public void setRenderers() {
		getTable().setDefaultRenderer(java.util.Date.class, new DateCellRenderer());
		getTable().setDefaultRenderer(java.lang.String.class, new ColumnAlignRenderer(4));
	}

	public SelectionState installHeaderListener() {
		return (SelectionState) getTable().getModel().getValueAt(getTable().getSelectedRow(), 5);
	}

	public SelectionState getReceiptAt(int i) {
		return (SelectionState) getTable().getModel().getValueAt(i, 5);
	}

	@Override
	public Object[] createHeaders() {
		return columnNames;
	}

	public void applyHeaderRenderer() {
	}

	@Override
	public void configureColumns() {
	    setColumnWidths();
	}

	@Override
	public void configureRenderers() {
	    setRenderers();
	}
}
