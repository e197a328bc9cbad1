/*
 * Form for a scheduled receipt covering landlord, tenant, payment items, repeat period, start date
 * and advance notice. load copies a DatePeriod into the fields and locks the schedule fields of a
 * record that is already saved. fillReceipt writes the fields back into that same DatePeriod, so
 * load must be called before fillReceipt or getReceipt. Field changes reach the invoice panel
 * given to the constructor through one shared combo listener and one document listener.
 * refreshItems reloads the tenant and landlord lists and keeps the current selections.
 */
package unnamed;

import java.util.Vector;

public class ScheduledReceiptForm extends FormPanelBuilder {

    private TenantComboBox tenantField = new TenantComboBox(
            true);

    private LandlordComboBox landlordField = new LandlordComboBox();

    private PaymentsPanel itemsField;

    private ItemComboBox repeatBox = new ItemComboBox();

    private ChoiceComboBox noticeBox = new ChoiceComboBox();

    private DatePickerField startField = new DatePickerField();

    private DatePeriod receipt;

    private ComboSelectionListener actionHandler;

    private ChangeNotifyingDocumentListener itemsListener;

    public ScheduledReceiptForm(InvoicePanel3 listener) {
        super(2);
        itemsField = new PaymentsPanel(false, listener);
        new PaymentsPanel(false, listener);
        addNarrowRow("Landlord", landlordField);
        nextLine();
        addRowAndBreak("Tenant", tenantField);
        addCommentRow("Items", itemsField);
        nextLine();
        nextLine();
        nextLine();
        addLabeledRow("Repeat", repeatBox);
        addSpannedRow("Starting", startField);
        addLabeledRow("Advance Notice", noticeBox);
        buildPanel();
        itemsListener = new ChangeNotifyingDocumentListener(listener);
        actionHandler = new ComboSelectionListener(listener);
        tenantField.addActionListener(actionHandler);
        landlordField.addActionListener(actionHandler);
        startField.getDocument().addDocumentListener(itemsListener);
        repeatBox.addActionListener(actionHandler);
        noticeBox.addActionListener(actionHandler);
        // Repeat and notice accept only choices from their lists.
        repeatBox.setEditable(false);
        noticeBox.setEditable(false);
    }

    public void refreshItems() {
        // The combo listener's mode is set to 1 for the reload and restored in finally, even when
        // loading throws.
        int originalMode = actionHandler.getMode();
        actionHandler.setMode(1);
        try {
            // The current selections are read before the lists reload, so they can be reselected
            // by id afterwards.
            int tenantId = tenantField.getSelectedTenantId();
            int landlordId = landlordField.getSelectedId();
            tenantField.loadTenants();
            landlordField.loadItems();
            tenantField.selectTenantById(tenantId);
            landlordField.selectById(landlordId);
        } catch(ReportException2 e) {
            ErrorLogger.logException(e);
            String msg = "Error updating information from the database";
            ErrorReporter.reportExceptionWithMessage(msg, e, false);
        } finally {
            actionHandler.setMode(originalMode);
        }
    }

    public void load(DatePeriod period) {
        this.receipt = period;
        repeatBox.setSelectedItem(period.getRepeatName());
        noticeBox.setSelectedIndex(period.getNoticeIndex());
        startField.setDate(period.getStartDate());
        // A database error is logged and reported and the rest of this block is skipped, but the
        // enable state below is still applied.
        try {
            tenantField.loadTenants();
            tenantField.selectTenantById(period.getTenantId());
            landlordField.loadItems();
            landlordField.selectById(period.getLandlordId());
            itemsField.setPayments(period.getItems());
        } catch(ReportException2 e) {
            ErrorLogger.logException(e);
            ErrorReporter.reportException(e, false);
        }
        // An id of -1 marks a schedule not yet saved; only then can start date, repeat and notice
        // be edited.
        if (period.getId() != -1) {
            startField.setFieldEnabled(false);
            repeatBox.setEnabled(false);
            noticeBox.setEnabled(false);
        } else {
            startField.setFieldEnabled(true);
            repeatBox.setEnabled(true);
            noticeBox.setEnabled(true);
        }
    }

    /**
     * Reloads the tenant and landlord lists.
     */
    public void initLayout() {
        refreshItems();
    }

    public DatePeriod getReceipt() {
        return fillReceipt();
    }

    public boolean hasRequiredValues() {
        // Index 0 of the repeat box counts as no choice, and the start date must not fall before
        // the minimum date.
        if (repeatBox.getSelectedIndex() < 1) { return false; }
        if (DateUtil.isBeforeMinDate(startField.getDate())) { return false; }
        return true;
    }

    public DatePeriod fillReceipt() {
        // Writes into the DatePeriod given to load, so the returned object is that same instance.
        receipt.setTenantId(tenantField.getSelectedTenantId());
        receipt.setLandlordId(landlordField.getSelectedId());
        receipt.setItems(toItems(itemsField.getPayments()));
        // The repeat box's selected text is stored as the name.
        receipt.setName(repeatBox.getSelectedItem().toString());
        receipt.setNoticeIndex(noticeBox.getSelectedIndex());
        receipt.setStartDate(startField.getDate());
        return receipt;
    }

    /**
     * Converts each AccountEntry into a SelectedIndexModel in order, copying status as the action
     * along with id, description and amount text.
     */
    private Vector toItems(Vector payments) {
        Vector items = new Vector();
        SelectedIndexModel item = null;
        AccountEntry payment = null;
        for (int i = 0; i < payments.size(); i++) {
            payment = (AccountEntry) payments.elementAt(i);
            item = new SelectedIndexModel();
            item.setAction(payment.getStatus());
            item.setId(payment.getId());
            item.setDescription(payment.getDescription());
            item.setAmount(payment.getAmountText());
            items.add(item);
        }
        return items;
    }
}
