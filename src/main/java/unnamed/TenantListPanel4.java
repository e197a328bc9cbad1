/*
 * Building panel that adds a Tenants tab to the inherited tabs and loads that building's tenants
 * into it whenever the building is pushed to the tabs. After the base save succeeds, it saves the
 * edited tenant list. The tab is created in validateOwnership, which buildTabs calls between the
 * pictures and workorders tabs. So buildTabs must run before pushBuildingToTabs or save touches
 * tenantPanel.
 */
package unnamed;

import java.util.Vector;
import com.drarara.data.Tenant;

/**
 * Shows tenants.
 */
public class TenantListPanel4 extends BuildingPanel3
{
    private TenantList tenantPanel;

    public TenantListPanel4(BuildingWorkArea workarea)
    {
        super(workarea);
    }

    @Override
    protected void buildTabs()
    {
        addAccountingTab();
        addInsurancesTab();
        addLandlordsTab();
        addMortgagesTab();
        addNotesTab();
        addPicturesTab();
       validateOwnership();
        addWorkordersTab();
        addVendorsTab();
    }

    private void validateOwnership()
    {
        tenantPanel = new TenantList(getHost());
        addTab("Tenants", tenantPanel);
    }

    @Override
    protected void pushBuildingToTabs()
    {
        super.pushBuildingToTabs();
        try
        {
            // A database failure is logged and reported without rethrowing, and the tab's tenant
            // array is not updated by this call.
            Tenant[] tenants = TenantDao.getTenantsForBuilding(getBuilding().getId());
            tenantPanel.setTenantArray(tenants);
        }
        catch (ReportException2 ex)
        {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error loading information from the database", ex, false);
        }
    }


    @Override
    public boolean save() throws ReportException2
    {
        // Editing is stopped before getTenants reads the list. The list is saved only when
        // super.save() returns true.
        tenantPanel.stopEditing();
        Vector v = tenantPanel.getTenants();
        if (! super.save())
        {
            return false;
        }

        TenantDao.saveTenants(v);
        detailsPanel.refresh();
        return true;
    }
}
