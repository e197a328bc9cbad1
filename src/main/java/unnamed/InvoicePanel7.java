/*
 * Edit form for an Invoice: initLayout lays out the rows and wires four listeners to the fields
 * and combos, setInvoice loads an invoice with those listeners switched off, and readInvoice
 * copies the fields back into the same Invoice object. initLayout must run before setSession or
 * setInvoice, since both use the listeners it creates. Two listeners report changes to the
 * CardPanel session; the other two are given the invoice.
 */
package unnamed;

public class InvoicePanel7 extends FormPanelBuilder {
    private Invoice invoice;
    private ContextMenuTextField invoiceNumberField = new ContextMenuTextField(false, false, false, false);
    private DatePickerField invoiceDateField = new DatePickerField();
    private DatePickerField rentStartField = new DatePickerField();
    private DatePickerField rentEndField = new DatePickerField();
    private TenantComboBox tenantCombo = new TenantComboBox();
    private LandlordComboBox landlordCombo = new LandlordComboBox();
    private ContextMenuTextField totalField = new ContextMenuTextField(false, false, false, false);
    private CardPanel session;
    private DocumentChangeListener6 totalListener;
    private SelectionListener tenantListener;
    private DocumentChangeListener summaryUpdater;
    private ComboSelectionListener2 detailUpdater;
    private boolean showTenant = false;
    private boolean showLandlord = false;

    public InvoicePanel7(CardPanel session) {
        this(session, false, false);
    }

    public InvoicePanel7(CardPanel session, boolean includeTenantField, boolean includeLandlordField) {
        // The landlord and tenant flags must be set before initLayout, which reads them.
        super(true);
        this.session = session;
        this.showLandlord =  includeLandlordField;
        this.showTenant =  includeTenantField;
    }

    public void initLayout() {
        // Invoice number and total are display-only.
        invoiceNumberField.setEnabled(false);
        invoiceNumberField.setEditable(false);
        totalField.setEnabled(false);
        totalField.setEditable(false);
        addLabeledRow("Invoice #", invoiceNumberField);
        nextLine();
        addSpannedRow("Invoice Date", invoiceDateField);
        // Landlord and tenant rows appear only when requested, but both combos are wired to
        // listeners either way.
        if (showLandlord) {
            nextLine();
            addNarrowRow("Landlord", landlordCombo);
        }
        if (showTenant) {
            nextLine();
            addNarrowRow("Tenant", tenantCombo);
        }
        nextLine();
        addSpannedRow("Rent Start Date", rentStartField);
        addSpannedRow("Rent End Date", rentEndField);
        nextLine();
        addNarrowRow("Total Rental Payments", totalField);
        buildPanel();

        totalListener = new DocumentChangeListener6(session);
        totalField.getDocument().addDocumentListener(totalListener);
        invoiceDateField.getDocument().addDocumentListener(totalListener);
        rentStartField.getDocument().addDocumentListener(totalListener);
        rentEndField.getDocument().addDocumentListener(totalListener);
        tenantListener = new SelectionListener(session);
        tenantCombo.addActionListener(tenantListener);
        landlordCombo.addActionListener(tenantListener);
        // Built with whatever invoice the field holds at layout time; setInvoice later points this
        // listener and detailUpdater at the loaded invoice.
        summaryUpdater = new DocumentChangeListener(invoice);
        totalField.getDocument().addDocumentListener(summaryUpdater);
        invoiceDateField.getDocument().addDocumentListener(summaryUpdater);
        rentStartField.getDocument().addDocumentListener(summaryUpdater);
        rentEndField.getDocument().addDocumentListener(summaryUpdater);
        detailUpdater = new ComboSelectionListener2(invoice);
        tenantCombo.addActionListener(detailUpdater);
        landlordCombo.addActionListener(detailUpdater);
    }

    /**
     * Re-targets the two session listeners so later edits are reported to the new session.
     */
    public void setSession(CardPanel session) {
        this.session = session;
        totalListener.setTarget(session);
        tenantListener.setListener(session);
    }

    public Invoice getInvoice() {
        return readInvoice();
    }

    public Invoice readInvoice() {
        // The mapping mirrors setInvoice: invoice date to end date, rent start to paid date, rent
        // end to date, tenant id to index and landlord id to type id.
        invoice.setEndDate(invoiceDateField.getDate());
        invoice.setPaidDate(rentStartField.getDate());
        invoice.setDate(rentEndField.getDate());
        invoice.setIndex(tenantCombo.getSelectedTenantId());
        invoice.setTypeId(landlordCombo.getSelectedId());
        // The tenant and landlord objects are looked up from the ids just stored; on a database
        // error the ids stay updated, any lookup not yet done keeps its old object, and the error
        // is logged and reported.
        try {
            invoice.setTenant(TenantDao.getTenant(invoice.getIndex()));
            invoice.setOwner(LandlordDao.findLandlordById(invoice.getTypeId()));
        } catch (ReportException2 e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error getting full tenant display information from the database", e, false);
        }
        return invoice;
    }

    public void setInvoice(Invoice invoice) throws ReportException2 {
        this.invoice = invoice;
        // listeners ignore the field updates made while loading the invoice
        totalListener.setMode(1);
        tenantListener.setSuppressed(1);
        summaryUpdater.setIgnoreMode(1);
        detailUpdater.setMode(1);

        invoiceNumberField.setText(Integer.toString(invoice.getId()));
        invoiceDateField.setDate(invoice.getEndDate());
        rentStartField.setDate(invoice.getPaidDate());
        rentEndField.setDate(invoice.getDate());
        totalField.setText(invoice.computeTotal());
        // Each combo is reloaded before selecting by id, so the id is looked up in the current
        // list.
        tenantCombo.loadTenants();
        tenantCombo.selectTenantById(invoice.getIndex());
        landlordCombo.loadItems();
        landlordCombo.selectById(invoice.getTypeId());

        // The invoice-bound listeners are pointed at the new invoice before being re-enabled, so
        // later edits reach it and not the previous one.
        summaryUpdater.attach(invoice);
        detailUpdater.setTarget(invoice);
        summaryUpdater.setIgnoreMode(0);
        detailUpdater.setMode(0);
        totalListener.setMode(0);
        tenantListener.setSuppressed(0);
    }

    /**
     * Copies the form into the invoice being edited.
     */
    public void refresh() {
        // Skipped until an invoice is set, because readInvoice writes into that field.
        if (invoice != null)
            readInvoice();
    }
}
