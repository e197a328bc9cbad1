/*
 * Form showing one receipt: receipt, start and end dates, tenant, landlord and a panel of payment
 * items. loadReceipt fills the fields from a receipt and keeps it, while buildReceipt and
 * getReceipt write the current field values back into that same object and return it, so
 * loadReceipt must come first.
 */
package unnamed;

public class ReceiptEntryForm extends FormPanelBuilder {

    private DatePickerField receiptDateField;
    private DatePickerField startDateField;
    private DatePickerField endDateField;
    private TenantComboBox tenantField;
    private LandlordComboBox landlordField;
    private PaymentPanel itemsPanel;
    private SelectionState receipt;

    public ReceiptEntryForm(ReceiptTabPanel receipttabpanel) {
        super(2);
        receiptDateField = new DatePickerField();
        startDateField = new DatePickerField();
        endDateField = new DatePickerField();
        tenantField = new TenantComboBox(true);
        landlordField = new LandlordComboBox();
        itemsPanel = new PaymentPanel(true, receipttabpanel);
        addSpannedRow("Receipt Date", receiptDateField);
        nextLine();
        addNarrowRow("Landlord", landlordField);
        nextLine();
        addRowAndBreak("Tenant", tenantField);
        addSpannedRow("Start Date", startDateField);
        addSpannedRow("End Date", endDateField);
        nextLine();
        addCommentRow("Items", itemsPanel);
        buildPanel();
        // The combos are not editable, so only listed tenants and landlords can be chosen.
        tenantField.setEditable(false);
        landlordField.setEditable(false);
    }

    /**
     * Always reports true; no field is checked.
     */
    public boolean initLayout() {

        return true;
    }

    public void loadReceipt(SelectionState receiptstate) {
        receipt = receiptstate;
        receiptDateField.setDate(receiptstate.getReceiptDate());
        startDateField.setDate(receiptstate.getStartDate());
        endDateField.setDate(receiptstate.getEndDate());
        itemsPanel.loadReceipt(receiptstate);
        // Lists are reloaded before selecting the stored ids; a database error is logged and
        // reported, leaving the dates and items already loaded.
        try {
            tenantField.loadTenants();
            tenantField.selectTenantById(receiptstate.getTenantId());
            landlordField.loadItems();
            landlordField.selectById(receiptstate.getLandlordId());
        }
        catch (DatabaseException databaseexception) {
            ErrorLog.log(databaseexception);
            ErrorReporter.reportException(databaseexception, false);
        }
    }

    public SelectionState getReceipt() {
        return buildReceipt();
    }

    /**
     * Reloads the tenant and landlord lists while keeping the current choices: ids are saved first
     * and reselected after the reload, even if it failed. A hidden form skips the reload entirely.
     */
    public void refreshPreservingSelection() {
        if (!isVisible()) {
            return;
        }
        int i = tenantField.getSelectedTenantId();
        int j = landlordField.getSelectedId();
        try {
            tenantField.loadTenants();
            landlordField.loadItems();
        }
        catch (DatabaseException databaseexception) {
            ErrorLog.log(databaseexception);
            ErrorReporter.reportException(databaseexception, false);
        }
        tenantField.selectTenantById(i);
        landlordField.selectById(j);
    }

    /**
     * Mutates and returns the receipt given to loadReceipt rather than creating a new one.
     */
    public SelectionState buildReceipt() {
        receipt.setReceiptDate(receiptDateField.getDate());
        receipt.setStartDate(startDateField.getDate());
        receipt.setEndDate(endDateField.getDate());
        receipt.setTenantId(tenantField.getSelectedTenantId());
        receipt.setLandlordId(landlordField.getSelectedId());
        receipt.setPayments(itemsPanel.getPayments());
        return receipt;
    }
}
