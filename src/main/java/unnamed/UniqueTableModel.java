package unnamed;

/**
 * A list table of a tab panel, with access to the selected rows and to the cells of the rows.
 */
public abstract class UniqueTableModel extends SelectableListPanel {

	public UniqueTableModel(AbstractReportPanel controller, String label) {
		super(controller, label);
	}

	/**
	 * Selection queries go straight to the table, while cell values are read through getValueAt2.
	 */
	public int getSelectedRow() {
		return getTable().getSelectedRow();
	}

	public int[] getSelectedRows() {
		return getTable().getSelectedRows();
	}

	public int getSelectedCount() {
		return getTable().getSelectedRowCount();
	}

	public Object getObjectAt(int row, int column) {
		return getValueAt2(row, column);
	}
}
