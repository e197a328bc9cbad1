package unnamed;

/**
 * Receipt form on a tenant's or landlord's receipts tab: number, dates, landlord, tenant, item
 * lines and comments. The landlord and tenant rows appear only when asked for.
 */
public class ReceiptPanel3 extends FormPanelBuilder
{
    /**
     * Starts as an empty entry, so readReceipt works before any setReceipt; afterwards readReceipt
     * writes into whatever object setReceipt gave, changing the caller's entry in place.
     */
    private ToDoEntry receipt = new ToDoEntry();
    private ContextMenuTextField receiptNumberField = new ContextMenuTextField(false, false, false, false);
    private DatePickerField receiptDateField = new DatePickerField();
    private DatePickerField startDateField = new DatePickerField();
    private DatePickerField endDateField = new DatePickerField();
    private TenantComboBox tenantBox = new TenantComboBox();
    private LandlordComboBox landlordBox = new LandlordComboBox();
    private ItemButtonsPanel itemsTable = new ItemButtonsPanel();
    private TextAreaPanel commentsField = new TextAreaPanel(5);
    /**
     * Reports date and comment edits to the data source given in the constructor or later in
     * setDataSource.
     */
    private DocumentChangeListener6 documentListener;
    private SelectionListener actionHandler;
    /**
     * Created without a target; setReceipt attaches it to each receipt it loads.
     */
    private DocumentChangeListener changeListener = new DocumentChangeListener(null);
    private ComboSelectionListener2 comboListener = new ComboSelectionListener2(null);
    /**
     * Read only while the constructor builds rows, so changing these later would not add or remove
     * the landlord or tenant row.
     */
    private boolean showTenant;
    private boolean showLandlord;

    public ReceiptPanel3(CardPanel dataSource)
    {
        // Builds the form with neither the tenant row nor the landlord row.
        this(dataSource, false, false);
    }

    public ReceiptPanel3(CardPanel dataSource, boolean includeTenant, boolean includeLandlord)
    {
        super(true);
        this.showTenant = includeTenant;
        this.showLandlord = includeLandlord;
        // The number only comes from the stored receipt, so the field is both disabled and not
        // editable.
        receiptNumberField.setEnabled(false);
        receiptNumberField.setEditable(false);
        addLabeledRow("Receipt #", receiptNumberField);
        nextLine();
        addSpannedRow("Receipt Date", receiptDateField);
        if (showLandlord)
        {
            nextLine();
            addNarrowRow("Landlord", landlordBox);
        }
        if (showTenant)
        {
            nextLine();
            addNarrowRow("Tenant", tenantBox);
        }
        nextLine();
        addSpannedRow("Start Date", startDateField);
        addSpannedRow("End Date", endDateField);
        nextLine();
        addCommentRow("Items", itemsTable);
        nextLine();
        nextLine();
        nextLine();
        addCommentRow("Comments", commentsField);
        buildPanel();

        // Both listeners may get a null data source here; setDataSource supplies one later.
        documentListener = new DocumentChangeListener6(dataSource);
        actionHandler = new SelectionListener(dataSource);
        // Edits are reported only once there is a work area to tell.
        documentListener.setMode(dataSource == null ? 1 : 0);
        actionHandler.setSuppressed(dataSource == null ? 1 : 0);
        // Each date and comment document is watched by both listeners, while the combo boxes reach
        // the same two targets through action listeners.
        receiptDateField.getDocument().addDocumentListener(documentListener);
        startDateField.getDocument().addDocumentListener(documentListener);
        endDateField.getDocument().addDocumentListener(documentListener);
        commentsField.getDocument().addDocumentListener(documentListener);
        receiptDateField.getDocument().addDocumentListener(changeListener);
        startDateField.getDocument().addDocumentListener(changeListener);
        endDateField.getDocument().addDocumentListener(changeListener);
        commentsField.getDocument().addDocumentListener(changeListener);
        tenantBox.addActionListener(actionHandler);
        landlordBox.addActionListener(actionHandler);
        tenantBox.addActionListener(comboListener);
        landlordBox.addActionListener(comboListener);
        // The item table reports its changes straight to the data source, which may still be null
        // at this point.
        itemsTable.setChangeListener(dataSource);
    }

    /**
     * Gives the form its work area after construction and switches on the reporting that the
     * constructor leaves off when it got null.
     */
    public void setDataSource(CardPanel dataSource)
    {
        documentListener.setTarget(dataSource);
        actionHandler.setTarget(dataSource);
        documentListener.setMode(0);
        actionHandler.setSuppressed(0);
        itemsTable.setChangeListener(dataSource);
    }

    /**
     * Reloads the tenant and landlord lists while keeping their selection.
     */
    public void initLayout()
    {
        // A hidden form does not reload its lists.
        if (!isVisible())
            return;
        int tenantId = tenantBox.getSelectedTenantId();
        int landlordId = landlordBox.getSelectedId();
        // Reloading and reselecting fire action events on the combos; these two switches keep that
        // from counting as a user edit.
        actionHandler.setSuppressed(1);
        comboListener.setMode(1);
        try
        {
            tenantBox.loadTenants();
            landlordBox.loadItems();
        }
        catch (ReportException2 e)
        {
            Logger.logException(e);
            ErrorReporter.reportException(e, false);
        }
        // The ids read before the reload restore the selection in the new lists.
        tenantBox.selectTenantById(tenantId);
        landlordBox.selectById(landlordId);
        actionHandler.setSuppressed(0);
        comboListener.setMode(0);
    }

    public void setReceipt(ToDoEntry receipt) throws ReportException2
    {
        this.receipt = receipt;
        // All four listeners stay quiet until the finally block, so filling the fields records no
        // edit.
        documentListener.setMode(1);
        actionHandler.setSuppressed(1);
        // Edits mark this receipt changed, so the save stores it; filling the form does not.
        changeListener.setIgnoreMode(1);
        changeListener.attach(receipt);
        comboListener.setMode(1);
        comboListener.setTarget(receipt);
        try
        {
            // -1 means the receipt has not been saved yet.
            receiptNumberField.setText(receipt.getId() == -1 ? "Number not yet available" : Integer.toString(receipt.getId()));
            receiptDateField.setDate(receipt.getDueDate());
            // The start field reads getEndDate and the end field getBillDate; readReceipt writes
            // them back to the same pair, so both methods must change together.
            startDateField.setDate(receipt.getEndDate());
            endDateField.setDate(receipt.getBillDate());
            commentsField.setText(receipt.getNote());
            tenantBox.loadTenants();
            // The tenant id is kept in daysVacant and the landlord id in daysLate, matching the
            // setters in readReceipt; the item table also gets the tenant id as its selected
            // index.
            tenantBox.selectTenantById(receipt.getDaysVacant());
            landlordBox.loadItems();
            landlordBox.selectById(receipt.getDaysLate());
            itemsTable.loadItems(receipt);
            itemsTable.setSelectedIndex(receipt.getDaysVacant());
        }
        finally
        {
            documentListener.setMode(0);
            actionHandler.setSuppressed(0);
            changeListener.setIgnoreMode(0);
            comboListener.setMode(0);
        }
    }

    /**
     * Same as readReceipt, so reading the receipt also overwrites the held entry with the form's
     * values.
     */
    public ToDoEntry getReceipt()
    {
        return readReceipt();
    }

    /**
     * Copies the form into the current receipt and returns it.
     */
    public ToDoEntry readReceipt()
    {
        // Only the fields shown on the form are overwritten; the id and every other value of the
        // entry stay as loaded.
        receipt.setDueDate(receiptDateField.getDate());
        receipt.setEndDate(startDateField.getDate());
        receipt.setBillDate(endDateField.getDate());
        receipt.setDaysVacant(tenantBox.getSelectedTenantId());
        receipt.setDaysLate(landlordBox.getSelectedId());
        receipt.setItems(itemsTable.getItems());
        receipt.setNote(commentsField.getText());
        return receipt;
    }
}
