package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;

/**
 * Form panel for editing a tenant's name, building/unit, address, phone numbers,
 * e-mail, status and date of birth.
 */
public class TenantEditPanel2 extends FormPanelBuilder {
    private ContextMenuTextField firstName = new ContextMenuTextField();
    private ContextMenuTextField lastName = new ContextMenuTextField();
    private ContextMenuTextField address = new ContextMenuTextField();
    private ReloadingComboBox city = new ReloadingComboBox();
    private PopulatedComboBox province = new PopulatedComboBox();
    private ContextMenuTextField postalCode = new ContextMenuTextField();
    private OwnerComboBox country = new OwnerComboBox();
    private ContextMenuTextField homePhone = new ContextMenuTextField();
    private ContextMenuTextField cellPhone = new ContextMenuTextField();
    private ContextMenuTextField workPhone = new ContextMenuTextField();
    private ContextMenuTextField email = new ContextMenuTextField();
    private DatePickerField dateOfBirth = new DatePickerField();
    private BuildingUnitSelector buildingSelector = new BuildingUnitSelector();
    private TenantComboBox2 statusBox = new TenantComboBox2();
    TenantWorkArea parent;
    private SelectionListener actionHandler;
    private Tenant tenant;

    Object pendingValue;

    /**
     * @param tenant the tenant being edited
     */
    public TenantEditPanel2(Tenant tenant) {
        // The tenant must be set before the fields exist, because loadSavedValues and saveToTenant
        // read and write this object.
        this.tenant = tenant;
        dateOfBirth.setBackground(ColorPalette.lightBlue);
        // Rows are added in display order. The building and unit combos come from one selector, so
        // they stay linked.
        addNarrowRow("First name", firstName);
        addNarrowRow("Last name", lastName);
        addNarrowRow("Building", buildingSelector.getBuildingCombo());
        addNarrowRow("Unit", buildingSelector.getUnitCombo());
        addRowAndBreak("Address", address);
        addNarrowRow("City", city);
        addNarrowRow("Province/State", province);
        addNarrowRow("Postal Code/Zip", postalCode);
        addNarrowRow("Country", country);
        addNarrowRow("Home Phone", homePhone);
        addNarrowRow("Cell Phone", cellPhone);
        addNarrowRow("Work Phone", workPhone);
        addNarrowRow("E-mail", email);
        addNarrowRow("Status", statusBox);
        addNarrowRow("Date of Birth", dateOfBirth);
        // buildPanel runs after all rows are added and before the listeners, so building the
        // layout fires no change events.
        buildPanel();
        // addListeners creates actionHandler, so setParent must not be called before this
        // constructor finishes.
        addListeners();
    }

    /**
     * Saves the fields to the tenant, then validates the building/unit selection
     * and the status.
     *
     * @return false if the validation failed
     */
    public boolean initLayout() {
        // The fields are copied into the tenant before validation, so the tenant holds the edited
        // values even when this returns false.
        saveToTenant();
        // The building/unit check runs first. A failure there stops the flow before the status
        // dialog can appear.
        if (!validateBuildingUnit()) {
            return false;
        }
        if (!validateStatus()) {
            return false;
        }
        return true;
    }

    /**
     * Offers to set the status to current when a building is selected but the
     * status is not current.
     *
     * @return always true
     */
    private boolean validateStatus() {
        Building building = buildingSelector.getSelectedBuilding();
        if (building == null) {
            //They've selected not to use a building, so validation ok.
            return true;
        }
        // An id of -1 marks the "no building" entry in the combo, which is treated like no
        // building at all.
        if (building.getId() == -1) {
            return true;
        }
        String message =
                "The status for this tenant is not set to current although\n"
                        + "a building and/or unit is selected. Do you wish to change the status to current ?";
        // Index 0 is the "current" status. The dialog only opens when another status is selected,
        // and choosing the first button (result 0) switches to current.
        if (statusBox.getSelectedIndex() != 0
                && MessageDialogs.showConfirmWithLabels(
                message,
                "Error validating tenant",
                "Set Status to Current",
                "Continue")
                == 0) {
            statusBox.setSelectedIndex(0);
        }
        return true;
    }

    /**
     * The combo lists are reloaded before each value is selected, so the tenant's saved text can
     * match an item from the latest database list.
     */
    public void loadSavedValues() throws ReportException2 {
        city.reloadItems();
        city.setSelectedText(tenant.getCity());
        country.refreshItems();
        country.setSelectedText(tenant.getCountry());
        province.reloadTenants();
        province.setSelectedText(tenant.getState());
    }

    /**
     * A single-unit building needs no unit. Otherwise a real unit must be selected.
     */

    private boolean validateBuildingUnit() {
        // getSelectedBuilding is dereferenced directly here, so a building, or the -1 entry, must
        // always be selected.
        if (buildingSelector.getSelectedBuilding().isSingleUnit()) {
            return true;
        }

        BuildingUnit unit = buildingSelector.getSelectedUnit();
        // if a unit is selected and is not the dummy record, validation succeeded
        if (unit != null && unit.getId() != -1) {
            return true;
        }
        MessageDialogs.showMessage(
                "A multi-unit building was selected without a specified unit.\n"
                        + "Please select or create a unit in order to save the tenant",
                "Error Validating Information");
        return false;
    }

    /**
     * Sets the parent and passes it to the action listener.
     *
     * @param parent
     */
    public void setParent(TenantWorkArea parent) {
        this.parent = parent;
        // actionHandler was created in addListeners with a null parent, so the real parent is
        // handed to it here.
        actionHandler.setListener(parent);
    }

    /**
     * Adds listeners to each of the components including:
     * doc listeners - react when any field is modified
     * action listeners - react when a combo box's selection changes
     */
    private void addListeners() {
        // One shared listener reacts to edits in any text field or editable combo editor.
        ReportDocumentListener documentListener = new ReportDocumentListener(this);
        firstName.getDocument().addDocumentListener(documentListener);
        lastName.getDocument().addDocumentListener(documentListener);
        address.getDocument().addDocumentListener(documentListener);

        // The editable combos expose their editor document, so typed text is noticed as well as
        // selections.
        city.getDocument().addDocumentListener(documentListener);
        province.getDocument().addDocumentListener(documentListener);

        postalCode.getDocument().addDocumentListener(documentListener);
        homePhone.getDocument().addDocumentListener(documentListener);
        cellPhone.getDocument().addDocumentListener(documentListener);
        workPhone.getDocument().addDocumentListener(documentListener);
        email.getDocument().addDocumentListener(documentListener);
        country.getDocument().addDocumentListener(documentListener);
        dateOfBirth.getDocument().addDocumentListener(documentListener);

        // -- Action listeners
        actionHandler = new SelectionListener(parent);
        statusBox.addActionListener(actionHandler);
        buildingSelector.getBuildingCombo().addActionListener(actionHandler);
        buildingSelector.getUnitCombo().addActionListener(actionHandler);
        country.addActionListener(actionHandler);
        province.addActionListener(actionHandler);
        city.addActionListener(actionHandler);

        // This second listener is attached only to the building and unit combos. It receives
        // selection changes in addition to actionHandler.
        ComboBoxSelectionListener selectionListener = new ComboBoxSelectionListener(this);
        buildingSelector.getBuildingCombo().addActionListener(selectionListener);
        buildingSelector.getUnitCombo().addActionListener(selectionListener);
    }

    /**
     * Fills the address fields from the selected building and unit.
     */
    void fillAddressFromBuilding() {
        //Set up the fields by reading directly from the selected building
        Building selectedBuilding = (Building) buildingSelector.getBuildingCombo().getSelectedItem();
        BuildingUnit selectedUnit = (BuildingUnit) buildingSelector.getUnitCombo().getSelectedItem();
        address.setText(buildAddress(selectedBuilding, selectedUnit));
        // City, province, postal code and country always come from the building, even when a unit
        // is selected.
        city.setSelectedText(selectedBuilding.getCity());
        province.setSelectedText(selectedBuilding.getState());
        postalCode.setText(selectedBuilding.getZip());
        country.setSelectedText(selectedBuilding.getCountry());
    }

    /**
     * Builds the address from the building address, followed by " #" and the
     * unit name when the unit has one.
     *
     * @param building
     * @param unit
     * @return the address of the unit
     */
    private String buildAddress(Building building, BuildingUnit unit) {
        String address;
        address = building.getAddress();
        // For example, address "12 Main St" with unit "3B" gives "12 Main St #3B". A null unit or
        // empty unit name leaves the address unchanged.
        if (unit != null && !StringUtil.isEmpty(unit.getName())) {
            address += (" #" + unit.getName());
        }
        return address;
    }

    /**
     * Loads the tenant's building from the database.
     *
     * @throws ReportException2
     */
    private void refreshPrimary() throws ReportException2 {
        // The building id is stored in the tenant's leaseMonths property. The fetched building is
        // not kept.
        int buildingId = tenant.getLeaseMonths();
        BuildingRepository.getBuilding(buildingId);
    }

    /**
     * Loads the tenant's building from the database.
     *
     * @throws ReportException2
     */
    private void refreshSecondary() throws ReportException2 {
        int buildingId = tenant.getLeaseMonths();
        BuildingRepository.getBuilding(buildingId);
    }

    /**
     * Update the tenant with information from this panel
     */
    public void saveToTenant() {
        // The building id goes into leaseMonths and the unit id into graceDays, which loadTenant
        // reads back in the same way.
        int buildingId = ((Building) buildingSelector.getBuildingCombo().getSelectedItem()).getId();
        tenant.setLeaseMonths(buildingId);
        if (buildingId != -1) {
            // When a building other than -1 is selected but no unit is chosen, the unit is stored
            // as -1.
            BuildingUnit unit = buildingSelector.getSelectedUnit();
            tenant.setGraceDays(unit != null ? unit.getId() : -1);
        } else {
            // With the -1 "no building" entry, the unit is also stored as -1.
            tenant.setGraceDays(-1);
        }

        // The status combo index is stored as a number in ledgerTotal, and loadTenant restores the
        // same index.
        tenant.setLedgerTotal(statusBox.getSelectedIndex());
        tenant.setFirstName(firstName.getText());
        tenant.setLastName(lastName.getText());
        tenant.setAddress(address.getText());
        tenant.setCity(city.getEditorText());
        tenant.setState(province.getEditorText());
        tenant.setZip(postalCode.getText());
        tenant.setCountry(country.getEditorText());
        // Each text field is paired with a specific tenant setter. loadTenant uses the same
        // pairing with the matching getters, so a value round-trips to the same field.
        tenant.setHomePhone(homePhone.getText());
        tenant.setCellPhone(cellPhone.getText());
        tenant.setBusinessPhone(workPhone.getText());
        tenant.setEmailAddress(email.getText());
        tenant.setMoveInDate(dateOfBirth.getDate());
    }

    /**
     * Loads another tenant into this form by synchronizing the combo boxes and
     * filling in the other fields.
     *
     * @param tenant
     */
    public void loadTenant(Tenant tenant) {
        // Clears any value left from the previous tenant before the new one is loaded.
        pendingValue = null;
        this.tenant = tenant;
        try {
            refreshSecondary();
            refreshPrimary();

            // The building and unit are selected before the address fields are set. Listeners on
            // the building combos may react to this selection, and the tenant's own address is
            // then written over them.
            buildingSelector.selectBuildingAndUnit(tenant.getLeaseMonths(), tenant.getGraceDays());
            statusBox.setSelectedIndex(tenant.getLedgerTotal());
            firstName.setText(tenant.getFirstName());
            lastName.setText(tenant.getLastName());
            address.setText(tenant.getAddress());
            city.reloadItems();
            city.setSelectedText(tenant.getCity());
            province.reloadTenants();
            province.setSelectedText(tenant.getState());
            postalCode.setText(tenant.getZip());
            country.refreshItems();
            country.setSelectedText(tenant.getCountry());
            homePhone.setText(tenant.getHomePhone());
            cellPhone.setText(tenant.getCellPhone());
            workPhone.setText(tenant.getBusinessPhone());
            email.setText(tenant.getEmailAddress());
            dateOfBirth.setDate(tenant.getMoveInDate());
        } catch (ReportException2 ex) {
            Logger.logException(ex);
            MessageDialogs.showDatabaseError("Error retrieving information from the database.");
        }
    }

    protected String getEmail() {
        return email.getText();
    }
}
