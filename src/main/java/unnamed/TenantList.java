/*
 * Card panel that shows a list of tenants both as a table and in a detail panel, creating both
 * through its factory methods. setTenants hands the same Vector to both panels and, by default,
 * switches to the table view. showData selects the given tenant.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.util.Arrays;
import java.util.Vector;

public class TenantList extends CardTablePanel {
    private TenantListPanel2 tableModel;
    private TenantListScreen detailModel;
    private Vector tenants;

    public TenantList(CardPanel owner) {
        super(owner);
        // tableModel has no field initializer, so a value that createDataPanel assigns while the
        // super constructor runs is not reset afterwards.
        tableModel.setFilter(owner);
    }

    @Override
    public void setData(DatabaseRecord data) {
        // This panel takes tenants through setTenants, not as a single record, so this call always
        // throws.
        throw new AppException2("0705030007am");
    }

    @Override
    public void showData(Object object) {
        super.showData(object);
        tableModel.selectTenant((Tenant) object);
    }

    public void setTenants(Vector tenants) {
        setTenantsAndRefresh(tenants, true);
    }

    public void setTenantsAndRefresh(Vector tenants, boolean refreshTable) {
        this.tenants = tenants;
        detailModel.setTenants(tenants);
        tableModel.setItems(tenants);
        if (refreshTable) {
            showTable();
        }
    }

    public Vector getTenants() {
        return tenants;
    }

    public void setTenantArray(Tenant[] tenants) {
        if (tenants == null) {
            setTenants(new Vector());
        } else {
            // Copying the fixed-size Arrays.asList view into a new Vector gives a list that can
            // grow and is separate from the array.
            setTenants(new Vector(Arrays.asList(tenants)));
        }
    }

    @Override
    public TabbedEntryPanel createDataPanel() {
        tableModel = new TenantListPanel2(this, getContext());
        return tableModel;
    }

    @Override
    public AbstractReportPanel createTablePanel() {
        detailModel = new TenantListScreen(this, getContext().getName());
        return detailModel;
    }
}
