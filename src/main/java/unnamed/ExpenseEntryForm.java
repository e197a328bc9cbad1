/*
 * Form for entering and editing one expense entry (IndexRange), with date, amount and description
 * fields and combos for payment type, category, account, vendor, tenant, building and unit.
 * setEntry loads an entry into the fields and keeps it, and buildEntry writes the fields back into
 * that same object. Listeners on the tenant, building and unit combos call autofillUnitForTenant
 * and autofillTenantForUnit, so choosing a tenant can fill in the building and unit, and the
 * reverse. initLayout refreshes the combo contents without losing the current choices.
 */
package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;

public class ExpenseEntryForm extends FormPanelBuilder
{
    private DatePickerField dateDue=new DatePickerField();
    private DatePickerField datePaid=new DatePickerField();
    private CurrencyField amountDue =new CurrencyField();
    private NullableTextField amountPaid=new NullableTextField();
    private ContextMenuTextField description=new ContextMenuTextField();
    private CategoryPanel paymentType= new CategoryPanel(this);
    TenantComboBox tenantField =new TenantComboBox(true);
    private VendorComboBox vendorField=new VendorComboBox();
    private PaymentTypeSelector accountField=new PaymentTypeSelector();
    BuildingUnitSelector buildingUnitField =new BuildingUnitSelector();
    private PaymentTypeComboPanel paymentCategory =new PaymentTypeComboPanel();
    private IndexRange entry;

    /**
     * Both are cleared to null each time setEntry loads an entry.
     */
    Object lastTenant;
    Object lastUnit;
    private UnitAutofillListener buildingListener;
    private TenantAutofillListener tenantListener;

    /**
     * Builds the rows in display order, makes the selection combos non-editable, and then attaches
     * the autofill listeners: one shared listener on both the building and unit combos, and one on
     * the tenant combo.
     */
    public ExpenseEntryForm(EntryTabPanel2 parent)
    {
        super(2);
        addSpannedRow("Date Due",dateDue);
        addSpannedRow("Date Paid",datePaid);
        nextLine();
        addRowAndBreak("Description",description);
        addLabeledRow("Amount Due",amountDue);
        addLabeledRow("Amount Paid", amountPaid);
        addComboRow("Type of Payment", paymentCategory.getTypeComboBox(), paymentCategory.getEditButton());
        addCategory(paymentType);

        addComboRow("Account",accountField.getCombo(),accountField.getAddButton());
        addNarrowRow("Vendor",vendorField );
        nextLine();
        addRowAndBreak("Tenant",tenantField);
        addNarrowRow("Building",buildingUnitField.getBuildingCombo());
        addNarrowRow("Unit",buildingUnitField.getUnitCombo());
        buildPanel();
        
        paymentType.getComboBox().setEditable(false);
        tenantField.setEditable(false);
        vendorField.setEditable(false);
        buildingUnitField.getBuildingCombo().setEditable(false);
        buildingUnitField.getUnitCombo().setEditable(false);

        buildingListener=new UnitAutofillListener(this);
        buildingUnitField.getBuildingCombo().addActionListener(buildingListener);
        buildingUnitField.getUnitCombo().addActionListener(buildingListener);
        tenantListener=new TenantAutofillListener(this);
        tenantField.addActionListener(tenantListener);

    }

    /**
     * Keeps the given entry as the object that buildEntry later writes into. The listeners are
     * detached first so that filling the combos here does not fire the autofill handlers, and they
     * are reattached at the end even if loading failed, because the catch block does not return.
     */
    public void setEntry(IndexRange entry)
    {
        this.entry=entry;
        tenantField.removeActionListener(tenantListener);
        // The listener is detached from both the building combo and the unit combo.
        buildingUnitField.getBuildingCombo().removeActionListener(buildingListener);
        buildingUnitField.getUnitCombo().removeActionListener(buildingListener);
        dateDue.setDate(entry.getDateDue());
        datePaid.setDate(entry.getDatePaid());
        amountDue.setText(entry.getAmountDue());
        amountPaid.setText(entry.getAmountPaid());
        description.setText(entry.getDescription());
        // Each combo is reloaded before its selection is made; a ReportException2 from any step
        // skips the remaining selections and is logged and reported.
        try
        {
            tenantField.loadTenants();
            tenantField.selectTenantById(entry.getTenantId());

            vendorField.reloadVendors();
            vendorField.selectVendorById(entry.getUnitId());

            accountField.reloadPaymentTypes();
            accountField.selectById(entry.getAccountId());
            paymentType.reloadCategories();
            paymentType.selectCategory(entry.getCategoryId());
            paymentCategory.reloadItems();
            paymentCategory.selectTypeById( entry.getPaymentTypeId());
            buildingUnitField.selectBuildingAndUnit(entry.getBuildingId(),entry.getUnitId());
        } catch (ReportException2 e)
        {
            Logger.logException(e);
            ErrorReporter.reportException(e,false);
        }
        lastUnit=lastTenant=null;
        tenantField.addActionListener(tenantListener);
        buildingUnitField.getBuildingCombo().addActionListener(buildingListener);
        buildingUnitField.getUnitCombo().addActionListener(buildingListener);
    }

     /**
      * Reloads the items of every combo while keeping the current choices: the ids are read before
      * reloading and selected again afterwards. Does nothing while the form is hidden.
      */
     public void initLayout()
     {
         if (!isVisible()) return;

         int tenantId=tenantField.getSelectedTenantId();
         int vendorId=vendorField.getSelectedVendorId();
         int accountId=accountField.getSelectedId();
         int categoryId=paymentType.getSelectedCategoryId();
         int buildingId=buildingUnitField.getSelectedBuildingId();
         // An id of -1 is kept if no unit is selected.
         BuildingUnit unit=buildingUnitField.getSelectedUnit();
         int unitId=unit==null ? -1 : unit.getId();
         int typeId=paymentCategory.getSelectedTypeId();
        try
        {
            tenantField.loadTenants();
            vendorField.reloadVendors();
            accountField.reloadPaymentTypes();
            paymentType.reloadCategories();
            paymentCategory.reloadItems();
             buildingUnitField.selectBuildingAndUnit(buildingId,unitId);
       } catch (ReportException2 e)
        {
            Logger.logException(e);
            ErrorReporter.reportException(e,false);
        }
        // These selections run even if the reload failed, restoring the ids read above.
        tenantField.selectTenantById(tenantId);
        vendorField.selectVendorById(vendorId);
         accountField.selectById(accountId);
        paymentType.selectCategory(categoryId);
        paymentCategory.selectTypeById( typeId);
    }

    /**
     * Delegates to ConsistencyValidator with the tenant id and the selected building and unit.
     */
    public boolean isEntryValid()
    {
        return ConsistencyValidator.validateSelection(tenantField.getSelectedTenantId(),
                buildingUnitField.getSelectedBuilding(), buildingUnitField.getSelectedUnit());
    }

    public IndexRange getEntry()
    {
        return buildEntry();
    }

    /**
     * Copies the fields into the entry given to setEntry and returns that same object, so setEntry
     * must have been called first.
     */
    public IndexRange buildEntry()
    {
        entry.setDueDate(dateDue.getDate());
        entry.setDatePaid(datePaid.getDate());
        entry.setDescription(description.getText());
        entry.setAmountPaid(amountPaid.getText());
        entry.setAmountDue(amountDue.getText());
        entry.setTenantId(tenantField.getSelectedTenantId());
        entry.setUnitId(vendorField.getSelectedVendorId());
        entry.setAccountId(accountField.getSelectedId());
        entry.setPaymentTypeId(paymentCategory.getSelectedTypeId());
        // Assumes a building is selected; an id of -1 is stored if no unit is selected.
        Building building=(Building) buildingUnitField.getBuildingCombo().getSelectedItem();
        entry.setBuildingId(building.getId());
        BuildingUnit unit= buildingUnitField.getSelectedUnit();
        entry.setUnitId(unit==null ? -1 : unit.getId());
        entry.setCategoryId(paymentType.getSelectedCategoryId());
        return entry;
    }



    /**
     * Selects a building and unit for the chosen tenant: the unit is found by the tenant's
     * getGraceDays value, and the building by the unit's getBedroomCount value. A tenant id of -1
     * does nothing, and any exception leaves the current selection unchanged.
     */
    void autofillUnitForTenant()
    {
        Tenant  tenant=tenantField.getSelectedTenant();
       if (tenant.getId()==-1) return;
        try {
            BuildingUnit unit= BuildingUnitDao.findById(tenant.getGraceDays());
            buildingUnitField.selectBuildingAndUnit(unit.getBedroomCount(),unit.getId());
        } catch (Exception e){}
    }
    /**
     * For a single-unit building the tenant is looked up by building, so no unit has to be chosen;
     * otherwise it is looked up by the selected unit. A missing unit, a unit id of -1 or no
     * matching tenant leaves the tenant combo unchanged.
     */
    void autofillTenantForUnit() throws ReportException2
    {
       BuildingUnit unit=(BuildingUnit)  buildingUnitField.getUnitCombo().getSelectedItem();
        if (buildingUnitField.getSelectedBuilding().isSingleUnit())
        {
            Tenant tenant= TenantDao.getTenantOfBuilding(buildingUnitField.getSelectedBuilding());
            if (tenant==null)
                return;
            tenantField.selectTenantById(tenant.getId());
            return;
        }

        if (unit==null || unit.getId()==-1) return;
        Tenant tenant= TenantDao.getTenantByUnit(unit.getId());
        if (tenant==null) return;
        tenantField.selectTenantById(tenant.getId());
    }

}
