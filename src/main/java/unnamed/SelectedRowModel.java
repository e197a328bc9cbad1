/*
 * Record base class with one int field that starts at -1. The selected-row and tenant-id accessors
 * both read and write that field, so setting one changes the other.
 */
package unnamed;

public abstract class SelectedRowModel extends DatabaseRecord {
	private int selectedRow;

	public SelectedRowModel() {
		selectedRow = -1;
	}

	public int getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(int row) {
		selectedRow = row;
	}

	public int getTenantId() {
		return selectedRow;
	}

	public void setTenantId(int tenantId) {
		selectedRow = tenantId;
	}
}
