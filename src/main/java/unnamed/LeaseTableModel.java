/*
 * Shows the children of the current list model as rows of status, date and text. createRows sorts
 * the children with NameComparator2 and builds one row per item. The item itself sits in a hidden
 * fourth column, and createSortableModel wraps the rows in a SortableInvoiceModel.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.TableColumn;

public class LeaseTableModel extends SelectableListPanel {
	
	private DeleteCellRenderer cellRenderer = new DeleteCellRenderer();
	public static final String[] columnNames = new String[] { " ", "Date", "Comment", "data" };

	public LeaseTableModel(NoteListController owner, String suffix) {
		// The key given to the superclass is the caller's suffix, a dot and a fixed tag.
		super(owner, suffix + "." + "2612050105pm"  );
	}

	public void loadData() {
		onRowActivated();
	}

	public int getSelectedRowIndex() {
		return getTable().getSelectedRow();
	}

	public int[] getSelectedRows() {
		return getTable().getSelectedRows();
	}

	@Override
	public void configureColumns() {
		setColumnWidth(1, 20);
		setColumnWidth(2, 400);
		hideColumn(3);
	}

	@Override
	public void configureRenderers() {
		// Column 0 holds each item's status, drawn by the delete renderer and capped at 10 pixels
		// wide.
		TableColumn column = getColumnModel2().getColumn(0);
		column.setCellRenderer(cellRenderer);
		column.setMaxWidth(10);
		getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
	}

	/**
	 * Returns the list model's children, or null when there is no list model.
	 */
	private Vector applyHeaderRenderer() {
		if ( getListModel() == null)
			return null;
	
		Vector invoices = getListModel().getChildren();
		return invoices;
	}

	@Override
	public Object[][] createRows() {
		Vector invoices = applyHeaderRenderer();
		// Without a list model no rows are built and null is returned.
		if ( invoices == null )
			return null;
		// Sorts with NameComparator2 before rows are copied out; the row order follows that sort
		// when getChildren returns the same vector both times.
		installHeaderListener();
		Object[][] out = new Object[invoices.size()][];
		for (int i = 0; i < invoices.size(); ++i) {
			ReportCriteria note = (ReportCriteria)invoices.elementAt(i);

			// Each child must be a ReportCriteria, or the cast throws. The object itself fills
			// column 3, which configureColumns hides.
			out[i] = new Object[] { note.getStatus(), note.getDate(),
					note.getText(), note  };
		}

		return out;
	}

	@Override
	public Object[] createHeaders() {
		return columnNames;
	}

	public void installHeaderListener() {
		Collections.sort( applyHeaderRenderer() , new NameComparator2() );
	}

	@Override
	public SortableTableModel createSortableModel(Object[][] rows, Object[] cols) {
		return new SortableInvoiceModel(this, new ObjectTableModel(rows, cols));
	}

}
