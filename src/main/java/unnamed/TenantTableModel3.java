/*
 * Table model for a TenantListScreen. setTenants(Vector) stores the list and refreshes, and
 * createRows then turns each Tenant into a row under the six headers from createHeaders. The
 * DatabaseRecord overload passes the record to setListModel instead, and loadData opens the
 * selected tenant through the owner screen.
 */
package unnamed;

import java.util.Date;
import java.util.Vector;

import com.drarara.data.Tenant;

/**
 * The tenants of a building: name, phone, unit, move-in date and status, with the Tenant itself
 * in the last, hidden column.
 */
public class TenantTableModel3 extends UniqueTableModel {
	private static final String[] columnNames = new String[] { "Name", "Phone", "Unit", "Move In",
			"Status", "data" };
	private final TenantListScreen owner;
	private Vector tenants;

	public TenantTableModel3(TenantListScreen owner, String title) {
		super(owner, "TenantTableModel3");
		this.owner = owner;
	}

	public void setTenants(Vector tenants) {
		this.tenants = tenants;
		refresh();
	}

	public void setTenants(DatabaseRecord record) {
		setListModel(record);
		refresh();
	}

	public Object[][] createRows() {
		// Until a tenant vector is set, the table has no rows.
		if (tenants == null)
			return new Object[0][];
		Object[][] rows = new Object[tenants.size()][];
		String[] statusNames = StatusType.getStatusNames();
		for (int i = 0; i < tenants.size(); i++) {
			Tenant tenant = (Tenant) tenants.elementAt(i);
			// getLedgerTotal is used as an index into the status names. A value outside 0 to
			// length minus 1 shows a blank status; for example, -1 gives "".
			int status = tenant.getLedgerTotal();
			rows[i] = new Object[] { tenant.getFullName(), tenant.getHomePhone(),
					tenant.getBuildingUnit() == null ? "" : tenant.getBuildingUnit().toString(),
					tenant.getMoveInDate(),
					status >= 0 && status < statusNames.length ? statusNames[status] : "", tenant };
		}
		return rows;
	}

	public Object[] createHeaders() {
		return columnNames;
	}

	public void configureColumns() {
		setColumnWidth(0, 150);
		// Column 5 holds the Tenant object itself and is hidden from view.
		hideColumn(5);
	}

	public void configureRenderers() {
		getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
	}

	public void loadData() {
		owner.openSelectedTenant();
	}
}
