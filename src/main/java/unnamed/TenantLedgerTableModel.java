/*
 * Fills a nine-column table with one row per entry in the selected tenant's charges, each read as
 * a WorkOrder. The last column holds the WorkOrder itself and is hidden. Dates use
 * DateCellRenderer, and the money-formatted columns 6 and 7 get ColumnAlignRenderer.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Tenant;

import java.util.Date;
import java.util.Vector;

public class TenantLedgerTableModel extends TenantSelectableTable {


	private static String columnHeaders[] = { " ", "Move in date",
			"Move out date", "Lease begin date", "Lease end date", "Rent", "Security deposit", "Late Fee", "data" };

	public TenantLedgerTableModel(TenantFormPanel f) {
		super(f, "2612051223am");
	}

	@Override
	public void configureColumns() {
		super.configureColumns();
		setColumnWidth(1, 60);
		setColumnWidth(2, 65);
		setColumnWidth(3, 60);
		setColumnWidth(4, 60);
		setColumnWidth(5, 75);
		setColumnWidth(6, 50);
		setColumnWidth(7, 100);
		hideColumn(8);
	}

	public Tenant getSelectedTenant() {
		return applyHeaderRenderer();
	}

	public int getSelectedRow() {
		return getTable().getSelectedRow();
	}

	public Object getValueAt(int row, int column) {
		return getValueAt3(row, column);
	}

	@Override
	public Object[][] createRows() {

		final Tenant tenant = getSelectedTenant();
		// Null rows are returned when no tenant is selected or the tenant has no charges.
		if (tenant == null)
			return null;
		final Vector ledgerItems = tenant.getCharges();
		if ( ledgerItems == null)
			return null;
		Object[][] rows = new Object[ledgerItems.size()][];
		for (int i = 0; i < ledgerItems.size(); i++) {
			WorkOrder item = (WorkOrder) ledgerItems.elementAt(i);
			// Column 5 gets the joined names from formatAddress, and columns 6 and 7 get the
			// money-formatted phone and notes values.
			rows[i] = new Object[] { item.getStatus(), item.getStartDate(), item.getEndDate(), item.getIssueDate(), item.getDueDate(), formatAddress(item), MoneyFormat.format(item.getPhone()), MoneyFormat.format(item.getNotes()), item };

		}
		return rows;
	}

	private String formatAddress(WorkOrder item) {
		// For example, "X" and "Y" give "X/Y", "X" alone gives "X", and an empty first value gives
		// "" even when the second is set.
		if ( StringUtil.isEmpty(item.getReportedBy()))
			return "";
		if ( StringUtil.isEmpty(item.getAssignee()))
			return item.getReportedBy();
		return item.getReportedBy() + '/' + item.getAssignee();
	}

	@Override
	public Object[] createHeaders() {
		return columnHeaders;
	}
	@Override
	public void configureRenderers(){
		super.configureRenderers();
		getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
		getTable().setDefaultRenderer(String.class, new ColumnAlignRenderer(new int[] {6, 7}));

	}
	@Override
	public SortableTableModel createSortableModel(Object[][] newData,
			Object[] columnNames) {
		// The sortable model receives this table as well as the raw rows.
		return new ColumnTypeSortableModel(this, new ObjectTableModel(newData,
				columnNames));
	}

		
}
