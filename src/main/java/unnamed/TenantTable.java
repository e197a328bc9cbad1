/*
 * Shows a sortable table of tenants from TenantDao.searchTenants, filtered by a name and a type.
 * createRows turns each Tenant into eight columns, the last holding the Tenant itself;
 * configureColumns hides that column, and the selection methods read tenants back from it. Loading
 * data is handed to the owning TenantListPanel's viewSelectedTenant. getSelectedTenant and
 * getSelectedTenants simply call installHeaderListener and applyHeaderRenderer.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Tenant;

import java.util.Iterator;
import java.util.Vector;

class TenantTable extends SortableTablePanel {
    private int filterType;

    private String filterName;

    final TenantListPanel owner;

    public TenantTable(TenantListPanel owner) {
        super("2612050335pm");
        // These starting filters go to each search until setFilterType or loadPreference replace
        // them.
        this.filterType =-1;
        this.filterName ="All";
        this.owner = owner;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    /**
     * Stores the name filter used by the next createRows.
     */
    public void loadPreference(String s) {
        this.filterName = s;
    }

    @Override
    public void loadData() {
        this.owner.viewSelectedTenant();
    }

    @Override
    public Object[][] createRows() {
        java.util.Vector vOut = null;
        try {
            vOut = TenantDao.searchTenants(this.filterName, this.filterType);
        } catch (ReportException2 sqlException) {
            Logger.logException(sqlException);
            ErrorReporter.reportExceptionWithMessage("Error loading the tenants from the database : " + sqlException.getMessage(), sqlException, false);
            // A failed search is reported and yields null instead of rows.
            return null;
        }
        // The array is sized to the result, and counter fills it in iteration order.
        Object[][] objectArray = new Object[vOut.size()][];
        int counter = 0;
        Iterator iterator = vOut.iterator();
        while (iterator.hasNext()) {
            Tenant tenant = (Tenant) iterator.next();
            String tenantLabel = TenantLabelFormatter.getTenantLabel(tenant);
            String streetAddress = tenant.getAddress();
            String city = tenant.getCity();
            String state = tenant.getState();
            String contactPhone = tenant.getHomePhone();
            String email = tenant.getEmailAddress();
            String status = tenant.getLedgerStatus();
            // Column order is label, address, city, state, home phone, e-mail, ledger status and
            // then the Tenant object.
            objectArray[counter] = new Object[]{tenantLabel, streetAddress, city, state, contactPhone, email, status, tenant};
            ++counter;
        }
        return objectArray;
    }

    public Tenant installHeaderListener() throws ReportException2 {
        // Reads the Tenant from hidden column 7 of the selected row and loads its related records
        // before returning it.
        Tenant tenant = (Tenant) this.getTable().getModel().getValueAt(this.getTable().getSelectedRow(), 7);
        TenantDao.loadTenantRelations(tenant);
        return tenant;
    }
    public java.util.Vector applyHeaderRenderer() {
        java.util.Vector tenants = new java.util.Vector();
        int[] rows = this.getSelectedRows2();
        // No selection gives an empty vector, not null.
        if (rows == null || rows.length == 0) {
            return tenants;
        }
        for (int i : rows) {
            Tenant tenant = this.getTenantAt(i);
            tenants.add(tenant);
        }
        return tenants;
    }

    public Tenant getTenantAt(int n) {
        return (Tenant) this.getTable().getModel().getValueAt(n, 7);
    }

    @Override
    public Object[] createHeaders() {
        return TenantListPanel.columnNames;
    }

    @Override
    public void configureColumns() {
        this.setColumnWidth(0, 100);
        this.setColumnWidth(1, 150);
        this.setColumnWidth(2, 50);
        this.setColumnWidth(3, 50);
        this.setColumnWidth(4, 20);
        this.setColumnWidth(5, 50);
        this.setColumnWidth(6, 75);
        // Column 7 holds the Tenant object, so it is hidden from view but still read through the
        // model.
        this.hideColumn(7);
    }

    @Override
    public SortableTableModel createSortableModel(Object[][] objectArray, Object[] objectArray2) {
        // The rows are wrapped in a Jide SortableTableModel so the table can be sorted.
        return new SortableTableModel(new ObjectTableModel(objectArray, objectArray2));
    }

    public java.util.Vector getSelectedTenants() {
        return applyHeaderRenderer();
    }

    public Tenant getSelectedTenant() throws ReportException2 {
        return installHeaderListener();
    }

    /**
     * Every row of the list, for printing.
     */
    public Object[][] getPrintData() {
        // Runs a new search with the current filters rather than reading the rows already shown.
        return createRows();
    }
}
