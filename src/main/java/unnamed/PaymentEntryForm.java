/*
 * Form for entering and editing one payment entry: due and paid dates, amounts, description,
 * account, payment type, status category, vendor, tenant, building, unit and comments. Two
 * read-only fields show the gap between the dates and the amount left, recomputed whenever either
 * source field changes. Edits notify a work area through a change tracker and a selection
 * listener, and the current PaymentEntry through updater listeners. loadRecord fills the form from
 * an entry with those listeners muted, initLayout copies the form back into the entry, and canSave
 * does that copy and then checks that tenant, building and unit agree.
 */
package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class PaymentEntryForm extends FormPanelBuilder {

    DatePickerField paidDateField;
    NullableTextField amountPaidField;
    private ContextMenuTextField descriptionField;
    private CategoryPanel paymentStatusSelector;
    TenantComboBox tenantSelector;
    private VendorComboBox vendorField;
    private PaymentTypeSelector accountSelector;
    BuildingUnitSelector buildingUnitSelector;
    private TextAreaPanel commentsField;
    CurrencyField amountDueField;
    DatePickerField dateDueField;
    private PaymentTypeComboPanel paymentTypeSelector;
    private JTextField discrepancyDateField;
    private JTextField remainingAmountField;
    /**
     * The record being edited; loadRecord replaces it and initLayout writes into it.
     */
    private PaymentEntry entry;
    private AccountingWorkArea dataSource;
    private SelectionListener recordChangeListener;
    private DocumentChangeListener6 changeTracker;
    private AutofillTenantListener buildingListener;
    private AutoFillListener tenantListener;
    /**
     * Keep discrepancyDateField and remainingAmountField current from the two date fields and the
     * two amount fields.
     */
    private DateDifferenceListener dueDateListener;
    private AmountListener amountListener;
    /**
     * loadRecord resets both to null before filling the form.
     */
    Object previousSelectionA;
    Object previousSelectionB;
    private DocumentChangeListener recordUpdater;
    private ComboSelectionListener2 recordRefresher;

    /**
     * Creates a new PaymentEntryForm.
     */
    public PaymentEntryForm() {
        paidDateField = new DatePickerField();
        amountPaidField = new NullableTextField();
        descriptionField = new ContextMenuTextField();
        paymentStatusSelector = new CategoryPanel(this);
        tenantSelector = new TenantComboBox(true);
        vendorField = new VendorComboBox();
        accountSelector = new PaymentTypeSelector();
        buildingUnitSelector = new BuildingUnitSelector();
        commentsField = new TextAreaPanel();
        amountDueField = new CurrencyField();
        dateDueField = new DatePickerField();
        paymentTypeSelector = new PaymentTypeComboPanel();
        discrepancyDateField = new JTextField();
        remainingAmountField = new JTextField();
        // Created before the listeners below, which are each bound to this entry instance.
        entry = new PaymentEntry();
        dueDateListener = new DateDifferenceListener(paidDateField, dateDueField, discrepancyDateField);
        amountListener = new AmountListener(amountPaidField, amountDueField, remainingAmountField);
        recordUpdater = new DocumentChangeListener(entry);
        recordRefresher = new ComboSelectionListener2(entry);
        // Must run last: it lays out and registers listeners on every component created above.
        initLayout2();
    }

    private void initLayout2() {
        // Both derived fields are display-only; their text comes from the date and amount
        // listeners.
        discrepancyDateField.setEditable(false);
        remainingAmountField.setEditable(false);
        remainingAmountField.setHorizontalAlignment(JTextField.RIGHT);
        amountDueField.setHorizontalAlignment(SwingConstants.RIGHT);
        amountPaidField.setHorizontalAlignment(SwingConstants.RIGHT);
        // Row order here is the on-screen field order.
        addSpannedRow("Date Due/Owed", dateDueField);
        nextLine();
        addSpannedRow("Date Paid", paidDateField);
        nextLine();
        addLabeledRow("Date Discrepency", discrepancyDateField);
        nextLine();
        addRowAndBreak("Description", descriptionField);
        addLabeledRow("Amount Due/Owed", amountDueField);
        nextLine();
        addLabeledRow("Amount Paid", amountPaidField);
        nextLine();
        addLabeledRow("Amount Remaining", remainingAmountField);
        nextLine();
        addComboRow("Account", accountSelector.getCombo(), accountSelector.getAddButton());
        nextLine();
        addComboRow("Type of Payment", paymentTypeSelector.getTypeComboBox(), paymentTypeSelector.getEditButton());
        nextLine();
        addCategory(paymentStatusSelector);
        nextLine();
        addNarrowRow("Vendor", vendorField);
        nextLine();
        addRowAndBreak("Tenant", tenantSelector);
        addNarrowRow("Building", buildingUnitSelector.getBuildingCombo());
        addNarrowRow("Unit", buildingUnitSelector.getUnitCombo());
        addGrowingRow("Comments", commentsField);
        buildPanel();
        // addListeners registers the change-tracking and autofill listeners; the derived-field
        // listeners follow below.
        addListeners();
        amountPaidField.addFocusListener(new SearchFieldFocusListener(this));
        paidDateField.getTextField().addFocusListener(new FocusFillListener(this));
        // Registered on both amounts so the remaining amount updates whichever one is edited.
        amountPaidField.getDocument().addDocumentListener(amountListener);
        amountDueField.getDocument().addDocumentListener(amountListener);
        // Likewise both dates feed the discrepancy field.
        paidDateField.getDocument().addDocumentListener(dueDateListener);
        dateDueField.getDocument().addDocumentListener(dueDateListener);
    }

    /**
     * Registers the change-tracking, record-updating and auto-fill listeners.
     */
    private void addListeners() {
        // dataSource is still null when the constructor reaches this point, so the tracker and the
        // selection listener start with no target until setDataSource or setChangeTarget points
        // them somewhere.
        changeTracker = new DocumentChangeListener6(dataSource);
        paidDateField.getDocument().addDocumentListener(changeTracker);
        dateDueField.getDocument().addDocumentListener(changeTracker);
        amountPaidField.getDocument().addDocumentListener(changeTracker);
        amountDueField.getDocument().addDocumentListener(changeTracker);
        descriptionField.getDocument().addDocumentListener(changeTracker);
        commentsField.getDocument().addDocumentListener(changeTracker);
        // Combo and selector changes reach the work area through this listener, while document
        // edits use changeTracker above.
        recordChangeListener = new SelectionListener(dataSource);
        tenantSelector.addActionListener(recordChangeListener);
        vendorField.addActionListener(recordChangeListener);
        paymentTypeSelector.getTypeComboBox().addActionListener(recordChangeListener);
        buildingUnitSelector.getBuildingCombo().addActionListener(recordChangeListener);
        buildingUnitSelector.getUnitCombo().addActionListener(recordChangeListener);
        paymentStatusSelector.getComboBox().addActionListener(recordChangeListener);
        accountSelector.addSelectionListener(recordChangeListener);
        // Replaces the instance made in the constructor, so only this one is registered and later
        // muted and re-pointed by loadRecord.
        recordUpdater = new DocumentChangeListener(entry);
        paidDateField.getDocument().addDocumentListener(recordUpdater);
        dateDueField.getDocument().addDocumentListener(recordUpdater);
        amountPaidField.getDocument().addDocumentListener(recordUpdater);
        amountDueField.getDocument().addDocumentListener(recordUpdater);
        descriptionField.getDocument().addDocumentListener(recordUpdater);
        commentsField.getDocument().addDocumentListener(recordUpdater);
        recordRefresher = new ComboSelectionListener2(entry);
        tenantSelector.addActionListener(recordRefresher);
        vendorField.addActionListener(recordRefresher);
        paymentTypeSelector.getTypeComboBox().addActionListener(recordRefresher);
        buildingUnitSelector.getBuildingCombo().addActionListener(recordRefresher);
        buildingUnitSelector.getUnitCombo().addActionListener(recordRefresher);
        paymentStatusSelector.getComboBox().addActionListener(recordRefresher);
        accountSelector.addSelectionListener(recordRefresher);
        // These two listeners receive this form and are the ones loadRecord detaches while it
        // populates the selectors, so filling a record sends them no events.
        buildingListener = new AutofillTenantListener(this);
        buildingUnitSelector.getBuildingCombo().addActionListener(buildingListener);
        buildingUnitSelector.getUnitCombo().addActionListener(buildingListener);
        tenantListener = new AutoFillListener(this);
        tenantSelector.addActionListener(tenantListener);
    }

    /**
     * Sets the DataSource attribute
     *
     * @param dataSource the new DataSource value
     */
    public void setDataSource(AccountingWorkArea dataSource) {
        // Both listeners created in addListeners are re-pointed here, so this may be called any
        // time after construction.
        this.dataSource = dataSource;
        changeTracker.setTarget(this.dataSource);
        recordChangeListener.setListener(this.dataSource);
    }

    /**
     * Points the change tracking at a work area other than the accounting one.
     */
    void setChangeTarget(CardPanel target) {
        // Same retargeting as setDataSource, but the dataSource field itself keeps its previous
        // value.
        changeTracker.setTarget(target);
        recordChangeListener.setListener(target);
    }

    /**
     * Copies every field into the entry. An id of -1 is stored if no building or unit is selected.
     */
    public void initLayout() {
        entry.setDatePaid(paidDateField.getDate());
        // Amounts are stored as the raw field text, not parsed here.
        entry.setAmountPaid(amountPaidField.getText());
        entry.setDescription(descriptionField.getText());
        entry.setComment(commentsField.getText());
        entry.setTenantId(tenantSelector.getSelectedTenantId());
        entry.setVendorId(vendorField.getSelectedVendorId());
        Building building = (Building) buildingUnitSelector.getBuildingCombo().getSelectedItem();
        entry.setBuildingId(building == null ? -1 : building.getId());
        BuildingUnit unit = buildingUnitSelector.getSelectedUnit();
        entry.setUnitId(unit == null ? -1 : unit.getId());
        entry.setCategoryId(paymentStatusSelector.getSelectedCategoryId());
        entry.setAccountId(accountSelector.getSelectedId());
        entry.setAmountDue(amountDueField.getText());
        entry.setDueDate(dateDueField.getDate());
        entry.setPaymentTypeId(paymentTypeSelector.getSelectedTypeId());
    }

    /**
     * Copies the form into the entry and checks that tenant, building and unit agree.
     *
     * @return whether the entry may be saved
     */
    public boolean canSave() {
        // Runs before validation so the entry reflects the form even when false is returned.
        initLayout();
        return ConsistencyValidator.validateSelection(tenantSelector.getSelectedTenantId(),
                buildingUnitSelector.getSelectedBuilding(), buildingUnitSelector.getSelectedUnit());
    }

    public void loadRecord(PaymentEntry entry) {
        // The four listeners are switched to mode 1 here and back to 0 in the finally block,
        // bracketing every programmatic field update below.
        changeTracker.setMode(1);
        recordChangeListener.setSuppressed(1);
        recordUpdater.setIgnoreMode(1);
        recordRefresher.setMode(1);
        // The autofill listeners are detached for the same span, so the selections of the stored
        // tenant, building and unit made below do not reach them.
        tenantSelector.removeActionListener(tenantListener);
        buildingUnitSelector.getBuildingCombo().removeActionListener(buildingListener);
        buildingUnitSelector.getUnitCombo().removeActionListener(buildingListener);
        // The form now edits the given entry; the updater and refresher are pointed at it only in
        // finally, after the fields are filled.
        this.entry = entry;
        previousSelectionB = null;
        previousSelectionA = null;
        paidDateField.setDate(entry.getDatePaid());
        dateDueField.setDate(entry.getDueDate());
        amountDueField.setText(entry.getAmountDueFormatted());
        amountPaidField.setText(entry.getAmountPaidFormatted());
        descriptionField.setText(entry.getDescription());
        commentsField.setText(entry.getComment());
        // The derived fields take the entry's own figures.
        discrepancyDateField.setText(entry.getDaysOutstandingNow());
        remainingAmountField.setText(entry.getBalance());
        try {
            // Each list is reloaded from the database before its stored id is selected, so items
            // added since the last load can be found.
            tenantSelector.loadTenants();
            vendorField.reloadVendors();
            tenantSelector.selectTenantById(entry.getTenantId());
            vendorField.selectVendorById(entry.getVendorId());
            paymentTypeSelector.reloadItems();
            paymentTypeSelector.selectTypeById(entry.getPaymentTypeId());
            paymentStatusSelector.reloadCategories();
            paymentStatusSelector.selectCategory(entry.getCategoryId());
            accountSelector.reloadPaymentTypes();
            accountSelector.selectById(entry.getAccountId());
            buildingUnitSelector.selectBuildingAndUnit(entry.getBuildingId(), entry.getUnitId());
            return;
        } catch (DatabaseException e) {
            ErrorLog.log(e);
            ErrorReporter.reportExceptionWithMessage("Error loading information from the database", e);
            return;
        } finally {
            // Runs on success, on failure and after the returns above, so the form is not left
            // with listeners muted or autofill detached.
            recordUpdater.attach(entry);
            recordRefresher.setTarget(entry);
            recordUpdater.setIgnoreMode(0);
            recordRefresher.setMode(0);
            changeTracker.setMode(0);
            recordChangeListener.setSuppressed(0);
            tenantSelector.addActionListener(tenantListener);
            buildingUnitSelector.getBuildingCombo().addActionListener(buildingListener);
            buildingUnitSelector.getUnitCombo().addActionListener(buildingListener);
        }
    }

    /**
     * Autofill from tenant to building and unit; a tenant id of -1 means no real tenant is chosen,
     * so nothing changes.
     */
    void selectUnitForTenant() {
        Tenant tenant = tenantSelector.getSelectedTenant();
        if (tenant.getId() == -1) {
            return;
        }
        // Any exception from the lookup or the selection is swallowed, leaving the selection as it
        // was when the error occurred.
        try {
            BuildingUnit unit = BuildingUnitDao.findById(tenant.getGraceDays());
            buildingUnitSelector.selectBuildingAndUnit(unit.getBedroomCount(), unit.getId());
        } catch (Exception exception) {
        }
    }

    /**
     * Autofill from building or unit to tenant. A single-unit building is matched by building;
     * otherwise the selected unit is used, with id -1 meaning no unit. When no tenant is found the
     * tenant selection is left alone, and database errors propagate to the caller.
     */
    void selectTenantForUnit() throws DatabaseException {
        if (buildingUnitSelector.getSelectedBuilding().isSingleUnit()) {
            Tenant tenant = TenantDao.getTenantOfBuilding(buildingUnitSelector.getSelectedBuilding());
            if (tenant == null) {
                return;
            }
            tenantSelector.selectTenantById(tenant.getId());
            return;
        }
        if (buildingUnitSelector.getSelectedUnit().getId() == -1) {
            return;
        }
        Tenant tenant = TenantDao.getTenantByUnit(buildingUnitSelector.getSelectedUnit().getId());
        if (tenant == null) {
            return;
        }
        tenantSelector.selectTenantById(tenant.getId());
    }
}
