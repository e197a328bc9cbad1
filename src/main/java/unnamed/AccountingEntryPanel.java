package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;

/**
 * Form for editing a scheduled accounting entry.
 */
public class AccountingEntryPanel extends FormPanelBuilder {
    private CurrencyField amountField = new CurrencyField();
    private ContextMenuTextField descriptionField = new ContextMenuTextField();
    private CategoryPanel paymentTypeCombo = new CategoryPanel(this);
    TenantComboBox tenantCombo = new TenantComboBox(true);   
    private VendorComboBox vendorCombo = new VendorComboBox();
    private PaymentTypeSelector accountCombo = new PaymentTypeSelector();
    BuildingUnitSelector locationPicker = new BuildingUnitSelector();
    
    private ItemComboBox repeatCombo = new ItemComboBox();
    private ChoiceComboBox advanceNoticeCombo = new ChoiceComboBox(); 
    private DatePickerField startingDatePicker = new DatePickerField();
    private PaymentTypeComboPanel typeOfPaymentCombo = new PaymentTypeComboPanel();

    private ScheduledAccountEntry entry; 
    private ComboChangeListener changeListener;
    private DocumentChangeNotifier dirtyListener;
    
    Object pendingSelection;
    Object lastSelection;
    private TenantSelectionListener locationListener;
    private BuildingUnitAutofillListener tenantSelectionListener;
 
    
    /**
     * Builds the form first, then attaches the listeners, so filling the fields during
     * construction sends no change notices.
     */
    public AccountingEntryPanel(AccountingEntryListArea listArea) {
        super(2);
        addRowAndBreak("Description", descriptionField);
        addLabeledRow("Amount", amountField);
        addEmptyRow();
        addComboRow("Type of Payment", typeOfPaymentCombo.getTypeComboBox(), typeOfPaymentCombo.getEditButton());
        nextLine();
        addCategory(paymentTypeCombo);
        addComboRow("Account", accountCombo.getCombo(), accountCombo.getAddButton());

        addNarrowRow("Vendor", vendorCombo);
        nextLine();               
        addRowAndBreak("Tenant", tenantCombo);
        addNarrowRow("Building", locationPicker.getBuildingCombo());
        addNarrowRow("Unit", locationPicker.getUnitCombo());
        nextLine();
        addLabeledRow("Repeat", repeatCombo);
        addLabeledRow("Starting", startingDatePicker);
        addLabeledRow("Advance Notice", advanceNoticeCombo);
        buildPanel();

        // notifies the list area whenever the text fields change
        this.dirtyListener = new DocumentChangeNotifier(listArea);
        amountField.getDocument().addDocumentListener(dirtyListener);
        descriptionField.getDocument().addDocumentListener(dirtyListener);
        startingDatePicker.getDocument().addDocumentListener(dirtyListener);
          
        // notifies the list area whenever the combobox selections change
        this.changeListener = new ComboChangeListener(listArea);
        paymentTypeCombo.getComboBox().addActionListener(changeListener);
        tenantCombo.addActionListener(changeListener);
        vendorCombo.addActionListener(changeListener);
        accountCombo.setChangeListener(changeListener);
        typeOfPaymentCombo.getTypeComboBox().addActionListener(changeListener);
        locationPicker.getBuildingCombo().addActionListener(changeListener);
        locationPicker.getUnitCombo().addActionListener(changeListener);
        
        repeatCombo.addActionListener(changeListener);
        advanceNoticeCombo.addActionListener(changeListener);
                
        // listens to tenant to location changes and vice versa
        this.locationListener = new TenantSelectionListener(this);
        locationPicker.getBuildingCombo().addActionListener(locationListener);
        locationPicker.getUnitCombo().addActionListener(locationListener);
        
        this.tenantSelectionListener = new BuildingUnitAutofillListener(this);
        tenantCombo.addActionListener(tenantSelectionListener);
        
        // disabling editing any combobox
        paymentTypeCombo.getComboBox().setEditable(false);
        tenantCombo.setEditable(false);
        vendorCombo.setEditable(false);
        locationPicker.getBuildingCombo().setEditable(false);
        locationPicker.getUnitCombo().setEditable(false);
        repeatCombo.setEditable(false);
        advanceNoticeCombo.setEditable(false);  
    }
    
    /**
     * Checks the selected tenant against the selected building and unit.
     */
    public boolean initLayout() {
        return ConsistencyValidator.validateSelection(tenantCombo.getSelectedTenantId(),
                                     locationPicker.getSelectedBuilding(), locationPicker.getSelectedUnit());
    }
        
  /**
   * Refreshes the panel content to the most current values from the database.
   */
  public void refreshForm() {
      // prevent loading if this entry panel is not visible at the moment
    if (isVisible() == false) {
      return;
    }
    
    // store original values 
    int tempBlockListeners = changeListener.getMode();
      // Mode 1 is set while reloading and the previous mode is restored in finally, so reselecting
      // the values is not reported as an edit.
      changeListener.setMode(1); 
    int categoryId = paymentTypeCombo.getSelectedCategoryId();
    
    int tenant2Id = tenantCombo.getSelectedTenantId();
    int vendor2Id = vendorCombo.getSelectedVendorId();
    int account2Id = accountCombo.getSelectedId();
    
    int building2Id = locationPicker.getSelectedBuildingId();
    // An id of -1 is kept if no unit is selected.
    BuildingUnit selectedUnit = locationPicker.getSelectedUnit();
    int unit2Id = selectedUnit == null ? -1 : selectedUnit.getId();
    int type2Id = typeOfPaymentCombo.getSelectedTypeId();
    
    try { 
        // An id of -1 marks an unsaved entry, which has nothing to reload.
        if (entry.getId() != -1) { // only reload entries already saved
            entry = ScheduledAccountEntryDao.getEntry(entry.getId());
        }
        paymentTypeCombo.reloadCategories();
        paymentTypeCombo.selectCategory(categoryId);
        tenantCombo.loadTenants();
        tenantCombo.selectTenantById(tenant2Id);
        vendorCombo.reloadVendors();
        vendorCombo.selectVendorById(vendor2Id);
        accountCombo.reloadPaymentTypes();
        accountCombo.selectById(account2Id);
        typeOfPaymentCombo.reloadItems();
        typeOfPaymentCombo.selectTypeById(type2Id);
        locationPicker.selectBuildingAndUnit(building2Id, unit2Id);
    } catch (DatabaseException ex) { 
        Logger.logException(ex);
        ErrorReporter.reportException(ex, false);
    }
     finally {
        changeListener.setMode(tempBlockListeners);
    }    
  }
  
    /**
     * Loads the given entry into the edit fields.
     */
    public void initLayout(ScheduledAccountEntry entry) {
        this.entry = entry;
        
        // the listeners will be set at the end of this method
        tenantCombo.removeActionListener(this.tenantSelectionListener);
        tenantCombo.removeActionListener(this.changeListener);
        locationPicker.getBuildingCombo().removeActionListener(this.locationListener);
        locationPicker.getUnitCombo().removeActionListener(this.locationListener);
        locationPicker.getBuildingCombo().removeActionListener(this.changeListener);
        locationPicker.getUnitCombo().removeActionListener(this.changeListener);
        
        
        // copy the entry values into the fields
        
        amountField.setText(entry.getAmount());
        descriptionField.setText(entry.getDescription());
        repeatCombo.setSelectedItem(entry.getNotes());
        // The advance notice index holds the entry's frequency; readEntry writes it back the same
        // way.
        advanceNoticeCombo.setSelectedIndex(entry.getFrequency());
        startingDatePicker.setDate(entry.getStartDate());
            
        try {
            tenantCombo.loadTenants();
            tenantCombo.selectTenantById(entry.getTenantId());
            vendorCombo.reloadVendors();
            vendorCombo.selectVendorById(entry.getVendorId());
            accountCombo.reloadPaymentTypes();
            accountCombo.selectById(entry.getAccountId());
            paymentTypeCombo.reloadCategories();
            paymentTypeCombo.selectCategory(entry.getCategoryId());
            typeOfPaymentCombo.reloadItems();
            typeOfPaymentCombo.selectTypeById(entry.getTypeId());
            locationPicker.selectBuildingAndUnit(entry.getBuildingId(), entry.getUnitId());
        } catch (DatabaseException ex) {
            Logger.logException(ex);
            ErrorReporter.reportException(ex, false);
        }
        
        // disabling editable fields for existing entries
        if (entry.getId() != -1) {
            startingDatePicker.setFieldEnabled(false);
            repeatCombo.setEnabled(false);
            advanceNoticeCombo.setEnabled(false);
        }
        else {
            startingDatePicker.setFieldEnabled(true);
            repeatCombo.setEnabled(true);
            advanceNoticeCombo.setEnabled(true);
        }

        // Clears the selection tracking so the first tenant pick after loading still autofills.
        lastSelection = null;
        pendingSelection = null;
        
        // location selection listeners
        tenantCombo.addActionListener(this.tenantSelectionListener); // detect when a new tenant is selected and then auto-fills the building and unit
  
        // re-assigning listeners for change which were unassigned at the begging of the method
        tenantCombo.addActionListener(this.changeListener);
        locationPicker.getBuildingCombo().addActionListener(this.locationListener); // detects when a building is selected then auto-fill the tenant
        locationPicker.getUnitCombo().addActionListener(this.locationListener); // detects when a unit is selected then auto-fill the tenant
      
        locationPicker.getBuildingCombo().addActionListener(this.changeListener); // detects modifications in the building
        locationPicker.getUnitCombo().addActionListener(this.changeListener); // detects modifications in the unit
    }
    
    
    public void loadEntry(ScheduledAccountEntry entry) {
        initLayout(entry);
    }

    public ScheduledAccountEntry getEntry() {
        return readEntry();
    }
    
    
    /**
     * Checks to see if any required field is blank.
     */
    protected boolean hasRequiredFields() {
        // check the repeat field has a selection
        if (repeatCombo.getSelectedIndex() < 1) {
            return false;
        }
        
        // check valid syncStartDate has been entered
        if (DateUtil.isBeforeMinDate(startingDatePicker.getDate())) {
            return false;
        }
        
        return true;
    }
  
    
    public ScheduledAccountEntry readEntry() {
        // copy the field values into the entry
        entry.setAmount(amountField.getText());
        entry.setDescription(descriptionField.getText());
        entry.setTenantId(tenantCombo.getSelectedTenantId());        
        entry.setVendorId(vendorCombo.getSelectedVendorId());
        entry.setAccountId(accountCombo.getSelectedId());
        entry.setTypeId(typeOfPaymentCombo.getSelectedTypeId());
        // Throws if no building is selected; an id of -1 is stored if no unit is selected.
        Building building = (Building)locationPicker.getBuildingCombo().getSelectedItem();
        entry.setBuildingId(building.getId());
        BuildingUnit unit = locationPicker.getSelectedUnit();
        entry.setUnitId(unit == null ? -1 : unit.getId());      
        entry.setCategoryId(paymentTypeCombo.getSelectedCategoryId()); 
        entry.setNotes2(repeatCombo.getSelectedItem().toString());
        entry.setFrequency(advanceNoticeCombo.getSelectedIndex());
        entry.setStartDate(startingDatePicker.getDate());
        return entry;
    }
    
    /**
     * Selects the building and unit of the selected tenant.
     */
     void syncUnitFromTenant() {
        
        Tenant tenant = tenantCombo.getSelectedTenant();
        if (tenant.getId() == -1) {
            return;
        }
        
        try {
            // Looks up the unit through the tenant's getGraceDays value and selects the building
            // through the unit's getBedroomCount value. Any failure is ignored and leaves the
            // selector unchanged.
            BuildingUnit unit = BuildingUnitDao.findById(tenant.getGraceDays());
            locationPicker.selectBuildingAndUnit(unit.getBedroomCount(), unit.getId());
        } catch (Exception ex) {
            // do nothing, if there is an error the selector would not follow the tenant combo
        }
        
    }
    
    /**
     * Selects the tenant of the selected building or unit.
     */
    void syncTenantFromLocation() throws DatabaseException {
        
        BuildingUnit unit = (BuildingUnit)locationPicker.getUnitCombo().getSelectedItem();
        
        Tenant tenant = null;
        // A single-unit building picks its tenant from the building alone, whatever unit is
        // selected.
        if (locationPicker.getSelectedBuilding().isSingleUnit()) {
            tenant = TenantDao.getTenantOfBuilding(locationPicker.getSelectedBuilding());
            if (tenant == null) {
                return;
            }
            tenantCombo.selectTenantById(tenant.getId());
            return;
        }
        // A missing unit or one with id -1 leaves the tenant unchanged.
        if (unit == null || unit.getId() == -1) {
            return;
        }
        tenant = TenantDao.getTenantByUnit(unit.getId());
        if (tenant == null) {
            return;
        }
        tenantCombo.selectTenantById(tenant.getId());
    }
}
