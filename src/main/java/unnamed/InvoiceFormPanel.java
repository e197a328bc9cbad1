/*
 * Shows one Invoice in a form and copies edits back into it: setInvoiceData fills the fields,
 * initLayout writes them into the same Invoice, and showTotal redisplays its total. setInvoice
 * wires listeners that tell the work area about edits. Both setInvoice and setInvoiceData mute
 * those listeners while they change fields themselves, so only user edits count. setInvoiceData
 * must run before showTotal or initLayout, which use the stored invoice.
 */
package unnamed;

/**
 * Form of the Invoices work area: number, dates, landlord, tenant, item lines, total and notes.
 * Choosing a tenant sets whose accounting entries the items panel offers.
 */
public class InvoiceFormPanel extends FormPanelBuilder
{
    /**
     * The invoice last given to setInvoiceData; initLayout writes into this same object.
     */
    private Invoice invoice;
    private ContextMenuTextField invoiceNumberField = new ContextMenuTextField(false, false, false, false);
    private DatePickerField invoiceDateField = new DatePickerField();
    private DatePickerField rentStartField = new DatePickerField();
    private DatePickerField rentEndField = new DatePickerField();
    private LandlordComboBox landlordCombo = new LandlordComboBox();
    TenantComboBox tenantCombo = new TenantComboBox();
    ListEditPanel itemsPanel = new ListEditPanel();
    private ContextMenuTextField totalField = new ContextMenuTextField(false, false, false, false);
    private TextAreaPanel notesField = new TextAreaPanel(5);
    private DocumentChangeListener6 changeListener;
    private SelectionListener selectionListener;

    public InvoiceFormPanel()
    {
        super(2);
        invoiceNumberField.setEditable(false);
        totalField.setEditable(false);
        addLabeledRow("Invoice #", invoiceNumberField);
        nextLine();
        addSpannedRow("Invoice Date", invoiceDateField);
        nextLine();
        addNarrowRow("Landlord", landlordCombo);
        nextLine();
        addRowAndBreak("Tenant", tenantCombo);
        addSpannedRow("Rent Start Date", rentStartField);
        addSpannedRow("Rent End Date", rentEndField);
        nextLine();
        addCommentRow("Items", itemsPanel);
        nextLine();
        nextLine();
        nextLine();
        addLabeledRow("Total", totalField);
        nextLine();
        addCommentRow("Notes", notesField);
        buildPanel();
        tenantCombo.addActionListener(new SelectionActionListener2(this));
    }

    /**
     * Edits made in the form mark the work area as needing a save.
     */
    public void setInvoice(InvoiceWorkArea owner)
    {
        changeListener = new DocumentChangeListener6(owner);
        selectionListener = new SelectionListener(owner);
        // The listeners are muted while they are attached and re-enabled at the end, the same 1
        // then 0 pairing setInvoiceData uses.
        changeListener.setMode(1);
        selectionListener.setSuppressed(1);
        invoiceDateField.getDocument().addDocumentListener(changeListener);
        rentStartField.getDocument().addDocumentListener(changeListener);
        rentEndField.getDocument().addDocumentListener(changeListener);
        notesField.getDocument().addDocumentListener(changeListener);
        tenantCombo.addActionListener(selectionListener);
        landlordCombo.addActionListener(selectionListener);
        itemsPanel.setWorkarea(owner);
        changeListener.setMode(0);
        selectionListener.setSuppressed(0);
    }

    /**
     * Loads the invoice into the form without counting it as an edit.
     */
    public void setInvoiceData(Invoice invoice) throws ReportException2
    {
        this.invoice = invoice;
        // changeListener is null until setInvoice has run, so an invoice can be loaded before the
        // listeners exist.
        if (changeListener != null)
        {
            changeListener.setMode(1);
            selectionListener.setSuppressed(1);
        }
        try
        {
            // An id of -1 marks an invoice not yet saved, which has no number to show.
            invoiceNumberField.setText(invoice.getId() == -1 ? "Number not yet available" : Integer.toString(invoice.getId()));
            invoiceDateField.setDate(invoice.getEndDate());
            rentStartField.setDate(invoice.getPaidDate());
            rentEndField.setDate(invoice.getDate());
            notesField.setText(invoice.getNote());
            totalField.setText(invoice.computeTotal());
            // The tenant list is reloaded before selecting by id so the invoice's tenant is among
            // the choices; the landlord combo follows the same order.
            tenantCombo.loadTenants();
            tenantCombo.selectTenantById(invoice.getIndex());
            landlordCombo.loadItems();
            landlordCombo.selectById(invoice.getTypeId());
            itemsPanel.setItems(invoice);
            itemsPanel.setTenantId(invoice.getIndex());
        }
        finally
        {
            // Done in finally so the listeners are re-enabled even when loading throws
            // ReportException2.
            if (changeListener != null)
            {
                changeListener.setMode(0);
                selectionListener.setSuppressed(0);
            }
        }
    }

    public void showTotal()
    {
        totalField.setText(invoice.computeTotal());
    }

    /**
     * Copies the form into the invoice; the item lines are edited in place.
     */
    public void initLayout()
    {
        invoice.setEndDate(invoiceDateField.getDate());
        invoice.setPaidDate(rentStartField.getDate());
        invoice.setDate(rentEndField.getDate());
        invoice.setIndex(tenantCombo.getSelectedTenantId());
        invoice.setTypeId(landlordCombo.getSelectedId());
        invoice.setNote(notesField.getText());
        // The total is recomputed from the invoice after the copy, not read from the form.
        totalField.setText(invoice.computeTotal());
    }
}
