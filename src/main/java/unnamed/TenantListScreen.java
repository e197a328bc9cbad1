/*
 * Tenant list for one building. createTableModel builds the TenantTableModel3 and fills it from
 * getBuilding(), and View opens the selected row's tenant through the TenantList callback. New and
 * Delete buttons are off, and the handlers behind them do nothing.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.util.Vector;

public class TenantListScreen extends AbstractReportPanel {

    private TenantTableModel3 table4;
    private TenantList callback;
    private Vector tenants;

    public TenantListScreen(TenantList controller, String bldgName) {
        super(bldgName);
        callback = controller;
    }

    @Override
    public SelectableListPanel createTableModel() {
        table4 = new TenantTableModel3(this, getTitle());
        table4.setTenants(getBuilding());
        return table4;
    }

    @Override
    public boolean hasNewButton() {
        return false;
    }

    @Override
    public boolean hasDeleteButton() {
        return false;
    }

    public void onRefresh() {
    }

    /**
     * table4 exists only after createTableModel has run, so this must not be called earlier.
     */
    public void setTenants(Vector vector) {
        tenants = vector;
        table4.setTenants(vector);
    }

    @Override
    public void onDeleteSelected() {
    }

    public void openSelectedTenant() {
        // A negative row means nothing is selected, so the user is told instead of a tenant being
        // opened.
        if (table4.getSelectedRow() < 0) {
            MessageDialogs.showMessage("You must first select which tenant to view", "No Tenant Selected");
            return;
        }
        // The selected row's tenant is held in its hidden column 5.
        Tenant tenant = (Tenant) table4.getSelectedValue(5);
        callback.showData((Object) tenant);
    }

    @Override
    public void newClicked() {
        onRefresh();
    }

    @Override
    public void viewClicked() {
        openSelectedTenant();
    }
}
