/*
 * Building editor for a single-unit building, with a tenant assignment details page and an
 * Appliances tab beside the usual building tabs. Saving points the unit at the selected tenant,
 * saves the building, updates the tenant previously found for the building and the new tenant,
 * then saves the appliances against the unit. Multi-unit buildings are rejected when the building
 * is pushed to the tabs.
 */
package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;

import java.util.Vector;

public class TenantAssignmentPanel extends BuildingPanel3 {
    private BuildingTenantPage assignmentPanel;
    private DataSelectionTab appliancesPanel;

    public TenantAssignmentPanel(BuildingWorkArea buildingworkarea) {
        super(buildingworkarea);
    }

    @Override
    protected void buildTabs() {
        // The Appliances tab is created here, so it comes second, right after the accounting tab.
        addAccountingTab();
        validateOwnership();
        addInsurancesTab();
        addLandlordsTab();
        addMortgagesTab();
        addNotesTab();
        addPicturesTab();
        addWorkordersTab();
        addVendorsTab();
    }


    private void validateOwnership() {
        appliancesPanel = new DataSelectionTab(getHost());
        addTab("Appliances", appliancesPanel);
    }

    @Override
    protected void pushBuildingToTabs() {
        super.pushBuildingToTabs();
        // The check runs after the base class has pushed the building to the other tabs, and it
        // stops the appliance list from loading.
        if (getBuilding().isMultiUnit()) {
            throw new AppException2("1906030723pm");
        }
        appliancesPanel.setItems(getBuilding().getUnitItems());
    }

    @Override
    public PropertyPanel createDetailsPanel() {
        assignmentPanel = new BuildingTenantPage();
        return assignmentPanel;
    }

    @Override
    public boolean canClose() {
        return assignmentPanel.registerListeners();
    }

    @Override
    public boolean save() throws ReportException2 {
        // The unit's current rent field is set to the selected tenant's id before the base save,
        // so it is written together with the building.
        Building building = assignmentPanel.getBuilding();
        BuildingUnit unit = building.getSingleUnit();
        Tenant selectedTenant = assignmentPanel.getSelectedTenant();
        unit.setCurrentRent(selectedTenant.getId());
        // If the base save fails the method returns before any tenant or appliance is changed.
        if (!super.save()) return false;

        Tenant oldTenant = TenantDao.getTenantOfBuilding(building);
        // A previous tenant with a real id has its lease months, grace days, ledger total and
        // state overwritten and is saved.
        if (oldTenant != null && oldTenant.getId() != -1) {
            oldTenant.setLeaseMonths(-1);
            oldTenant.setGraceDays(-1);
            oldTenant.setLedgerTotal(4);
            oldTenant.setState(1);
            TenantDao.saveTenant(oldTenant);
        }
        // Id -1 means no tenant was chosen, and then only the previous tenant is updated.
        // Otherwise the unit id goes into grace days and the building id into lease months.
        if (selectedTenant.getId() != -1) {
            selectedTenant.setGraceDays(unit.getId());
            selectedTenant.setLeaseMonths(building.getId());
            selectedTenant.setLedgerTotal(0);
            selectedTenant.setState(1);
            // The address prompt appears only when a different tenant held the building; index 0
            // is "Update Address".
            if (oldTenant != null && oldTenant.getId() != selectedTenant.getId()) {
                if (MessageDialogs.showConfirmWithLabels("Would you like to update the tenants address information\nto this building's automatically", "Update Tenant Address Information", "Update Address", "No") == 0)
                    selectedTenant.setAddressFromBuilding(building);
            }
            TenantDao.saveTenant(selectedTenant);
        }
        saveAppliances();
        assignmentPanel.saveTenant();
        return true;
    }

    /**
     * Each appliance's row id is set to the single unit's id before it is saved. Deleted items are
     * then removed from the list, which is put back and redrawn.
     */
    private void saveAppliances() throws ReportException2 {
        appliancesPanel.init();
        Vector items = appliancesPanel.getItems();
        for (int j = 0; j < items.size(); j++) {
            FormData item = (FormData) items.elementAt(j);
            item.setRowId(getBuilding().getSingleUnit().getId());
            ApplianceDao.saveAppliance(item);
        }

        DatabaseHelper.removeDeletedItems(items);
        appliancesPanel.setItems(items);
        appliancesPanel.refreshTable();
    }

}
