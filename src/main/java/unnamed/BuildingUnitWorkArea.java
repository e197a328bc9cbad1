/*
 * Edits one building unit in a tabbed form. The header form from createHeaderPanel holds the unit
 * and its building and tenant choices, and six tabs show lists taken from the same BuildingUnit.
 * setUnit is the central step: it stores the unit, hands it to the header form and refills every
 * tab through refreshSubPanels. saveUnitDetails ends edits in the tabs, writes the unit, relinks
 * tenants, reloads the children and pushes the fresh lists back into the tabs. saveUnit reloads
 * the shown unit instead, or starts a new one when the unit has never been stored (id -1).
 */
package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;

import java.io.File;
import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * Implements a tabbed pane to display various information about a unit.
 */
public class BuildingUnitWorkArea extends TabbedFormPanel {

    /**
     * Header form; it is assigned in createHeaderPanel, not in this class's constructor, and most
     * methods read the selected building and tenant from it.
     */
    private BuildingUnitForm unitPanel;

    private DataSelectionTab appliancesPanel;

    private WorkOrderWorkArea workOrdersPanel;

    private ListWorkarea notesPanel;

    private VendorEditor vendorsPanel;

    private ItemListEditor accountingPanel;

    private ItemListPanel picturesPanel;

    /**
     * Owning workarea; it receives change events from the header form and handles the card switch
     * in returnToList.
     */
    private UnitWorkarea host;

    /**
     * Unit shown in every tab; createHeaderPanel, newUnit and setUnit replace it, and
     * saveUnitDetails writes it back.
     */
    private BuildingUnit unit = new BuildingUnit();

    //--------------------------------------------------------------------
    /**
     * Initializes this object.
     */
    public BuildingUnitWorkArea(UnitWorkarea host) {
        // unitPanel must already exist here, because the only place that assigns it is
        // createHeaderPanel.
        unitPanel.setChangeListener(host);
        this.host = host;
        appliancesPanel = new DataSelectionTab(host);

        workOrdersPanel = new WorkOrderWorkArea(host);

        notesPanel = new ListWorkarea(host);

        vendorsPanel = new VendorEditor(host);

        accountingPanel = new ItemListEditor(host);

        picturesPanel = new ItemListPanel(host, 2);

        addTab("Accounting", accountingPanel);
        addTab("Appliances", appliancesPanel);
        addTab("Notes", notesPanel);
        addTab("Pictures", picturesPanel);
        addTab("Workorders", workOrdersPanel);
        addTab("Vendors", vendorsPanel);

    }

    public Building getBuilding() {
        return unitPanel.getSelectedBuilding();
    }

    /**
     * Pushes each list of the current unit into its tab; the notes tab takes the whole unit, and
     * the pictures tab gets the photos plus the unit as context.
     */
    private void refreshSubPanels() {
        appliancesPanel.setItems(unit.getCharges());
        workOrdersPanel.setItems(unit.getDocuments());
        notesPanel.setRecord(unit);
        vendorsPanel.setVendors(unit.getHistory());
        accountingPanel.setItems(unit.getNotices());
        picturesPanel.setItems(unit.getPhotos(), unit);
    }

    /**
     * With no building chosen, an error dialog is shown and false is returned; otherwise it
     * returns true without a dialog.
     */
    public boolean validateUnit() {
        if (unitPanel.isBuildingSelected()) {
            return true;
        } else {
            MessageDialogs.showMessage("Cannot save unit without first assigning to it a building", "Error saving unit");
            return false;
        }
    }

    @Override
    public JPanel createHeaderPanel() {
        // Starts with a fresh, empty unit so the header form always has one to bind to.
        unit = new BuildingUnit();
        unitPanel = new BuildingUnitForm();
        unitPanel.setUnit(unit);
        return unitPanel;
    }

    /**
     * Leaves the entry view: it selects the unit list card, lets the host drop the unit, turns
     * saving off and shows the list.
     */
    private void returnToList() {
        host.selectCard("unitList");
        host.deleteUnit();
        host.setSaveEnabled(false);
        host.showCard("unitList");
    }

    //--------------------------------------------------------------------
    /**
     * Reloads the displayed unit from the database.
     */
    public void saveUnit() {
        // A hidden work area skips the reload.
        if (!isVisible()) {
            return;
        }
        // An id of -1 marks a unit that was never stored, so there is nothing to load; a new unit
        // is started on the chosen building instead, replacing the current one.
        if (getUnit().getId() == -1) {
            Building building = unitPanel.getSelectedBuilding();
            newUnit(building);
            return;
        }

        try {
            // Reloads the unit's child lists; if the unit is then flagged as deleted the view goes
            // back to the list, but setUnit still runs and refreshes the tabs.
            BuildingUnitDao.loadChildren(getUnit());
            if (getUnit().isDeleted()) {
                returnToList();
            }
            setUnit(getUnit());

        } catch (ReportException2 ex) {
            // A failure is logged and reported to the user without rethrowing, so the panel keeps
            // whatever it was showing.
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error connecting to database to update the building unit information", ex, false);
        }
    }

    //--------------------------------------------------------------------
    /**
     * Saves the unit information to the database.
     */
    public void saveUnitDetails() throws ReportException2 {
        // Every tab is taken out of editing, and the pictures are deselected, before
        // saveWithRelations reads the unit; the same tabs are refilled from the reloaded unit
        // afterwards.
        unitPanel.initLayout();
        appliancesPanel.stopEditing();
        workOrdersPanel.stopEditing();
        notesPanel.stopEditing();
        vendorsPanel.stopEditing();
        accountingPanel.stopEditing();
        picturesPanel.deselectAll();

        // Tenant links are updated after the unit is saved, so that a new unit has its id.
        BuildingUnitDao.saveWithRelations(unit);
        updateTenants();
        // Reloading after the save makes the tabs show what is now stored rather than the edited
        // copies.
        BuildingUnitDao.loadChildren(unit);
        appliancesPanel.setItems(unit.getCharges(), false);
        workOrdersPanel.setItemsAndRefresh(unit.getDocuments(), false);
        notesPanel.setRecord(unit, false);
        vendorsPanel.setVendorList(unit.getHistory(), false);
        accountingPanel.setItemsAndRefresh(unit.getNotices(), false);

        // markSaved follows the refill of each tab; the pictures tab uses setItems and reset
        // instead.
        appliancesPanel.markSaved();
        notesPanel.markSaved();
        workOrdersPanel.markSaved();
        vendorsPanel.markSaved();
        accountingPanel.markSaved();
        picturesPanel.setItems(unit.getPhotos(), unit);
        picturesPanel.reset();
    }

    //--------------------------------------------------------------------
    private void updateTenants() throws ReportException2 {
        // The tenant currently linked to this unit is reset first: its lease months, grace days,
        // ledger total and state are overwritten and it is saved. A tenant with id -1 was never
        // stored and is left alone.
        Tenant tenant = TenantDao.getTenantByUnit(unit.getId());
        if (tenant != null) {
            if (tenant.getId() != -1) {
                tenant.setLeaseMonths(-1);
                tenant.setGraceDays(-1);
                tenant.setLedgerTotal(4);
                tenant.setState(1);
                TenantDao.saveTenant(tenant);
            }
        }

        // The tenant chosen in the header form gets the unit id through setGraceDays and the
        // building id through setLeaseMonths, and is saved, unless its id is -1.
        Tenant newTenant = unitPanel.getSelectedTenant();

        if (newTenant.getId() != -1) {
            newTenant.setGraceDays(unit.getId());
            newTenant.setLeaseMonths(unitPanel.getSelectedBuilding().getId());
            newTenant.setLedgerTotal(0);
            newTenant.setState(1);
            // The address question is asked only when a different tenant was linked before; with
            // no earlier tenant, or the same one, the address stays as it is. Choice 0 is the
            // "Update Address" button.
            if (tenant != null && tenant.getId() != newTenant.getId()) {
                int choice = MessageDialogs.showConfirmWithLabels("Would you like to update the tenants address information\n"
                        + "to this building unit's automatically", "Update Tenant Address Information", "Update Address", "No");
                if (choice == 0) {
                    newTenant.setAddressFromBuilding(unitPanel.getSelectedBuilding());
                }
            }
            TenantDao.saveTenant(newTenant);
        }
    }

    //--------------------------------------------------------------------
    public void newUnit(Building building) {
        // Builds an empty unit, shows it through setUnit, and then selects the given building in
        // the header form.
        unit = new BuildingUnit();
        setUnitAndBuilding(unit, building);
    }

    //--------------------------------------------------------------------
    /**
     * Returns the unit currently displayed in this panel.
     */
    public BuildingUnit getUnit() {
        return unit;
    }

    //--------------------------------------------------------------------
    /**
     * Sets the unit displayed by this panel.
     *
     */
    public void setUnit(BuildingUnit unit) {
        this.unit = unit;
        unitPanel.setUnit(unit);
        refreshSubPanels();
    }

    //--------------------------------------------------------------------
    public void setUnitAndBuilding(BuildingUnit unit, Building building) {
        setUnit(unit);
        unitPanel.selectBuilding(building);
    }

    //--------------------------------------------------------------------
    public void printUnitReport() {
        // The report file, an empty table model and the parameters from buildReportData go to the
        // previewer; a database failure is logged and reported instead of being shown.
        File path = ReportFiles.getReportFile("Unit.xml");
        UnitDescriptionTableModel table = new UnitDescriptionTableModel(new String[0][]);
        try {
            ReportPreviewer.preview(this, path, table, buildReportData());
        } catch (ReportException2 ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error retrieving the data from the database", ex, false);
        }
    }

    //--------------------------------------------------------------------
    private Hashtable buildReportData() throws ReportException2 {
        // Report parameters are keyed strings: the unit's name, tenant display name, description
        // and unit code, then the building's name, address, "city, state", zip and country. The
        // building is fetched with the value of unit.getBedroomCount(), and the tenant name comes
        // from unit.getCurrentRent().
        Hashtable reportParams = new Hashtable<>();
        Building building = BuildingRepository.getBuilding(unit.getBedroomCount());
        reportParams.put("report.unit.name", unit.getName());
        reportParams.put("report.unit.tenant", DisplayNames.tenantName(unit.getCurrentRent()));
        reportParams.put("report.unit.description", unit.getDescription());
        reportParams.put("report.unit.classifiedAd", unit.getUnitCode());

        reportParams.put("report.building.name", building.getName());
        reportParams.put("report.building.address", building.getAddress());
        reportParams.put("report.building.cityAndState", building.getCity() + ", " + building.getState());
        reportParams.put("report.building.zip", building.getZip());
        reportParams.put("report.building.country", building.getCountry());
        return reportParams;
    }
}
