/*
 * Form for one invoice: invoice date, landlord, tenant, start and end dates, and a payments table.
 * loadInvoice copies an invoice into the fields, and readInvoice writes the fields back into that
 * same object and returns it, so a load must come first. refreshFields reloads the tenant and
 * landlord lists while keeping their selections.
 */
package unnamed;

public class InvoicePanel8 extends FormPanelBuilder {

  private DatePickerField   invoiceDate = new DatePickerField();
  private DatePickerField   startDate = new DatePickerField();
  private DatePickerField   endDate = new DatePickerField();
  private TenantComboBox    tenantField = new TenantComboBox(true);
  private LandlordComboBox  landlordField = new LandlordComboBox();

  private PaymentsPanel   itemsTable;
  private IndexedRow      invoice;

  public InvoicePanel8(InvoicePanel2 owner) {
    super(2);
    itemsTable = new PaymentsPanel(true, owner);
    addLabeledRow("Invoice Date", invoiceDate);
    nextLine();

    addNarrowRow("Landlord", landlordField);
    nextLine();

    addRowAndBreak("Tenant", tenantField);

    addLabeledRow("Start Date", startDate);
    addLabeledRow("End Date", endDate);
    nextLine();

    addCommentRow("Items", itemsTable);
    buildPanel();

    tenantField.setEditable(false);
    landlordField.setEditable(false);
  }

  public boolean initLayout() {
    return true;
  }

  public void loadInvoice(IndexedRow invoice) {
    this.invoice = invoice;
    this.invoiceDate.setDate(invoice.getInvoiceDate());
    this.startDate.setDate(invoice.getStartDate());
    this.endDate.setDate(invoice.getEndDate());
    this.itemsTable.setInvoice(invoice);
    try {
      // Each list is reloaded before selecting by id. If a load throws, the rest of this block is
      // skipped after the error is reported.
      this.tenantField.loadTenants();
      this.tenantField.selectTenantById(invoice.getTenantId());
      this.landlordField.loadItems();
      this.landlordField.selectById(invoice.getLandlordId());

    } catch (ReportException2 e) {
      Logger.logException(e);
      ErrorReporter.reportException(e, false);
    }
  }

  public IndexedRow getInvoice() {
    return readInvoice();
  }

  public void refreshFields() {
    // A hidden form is left untouched.
    if (!isVisible()) {
      return;
    }
    // Selections are saved before reloading and reapplied afterwards, even if a load failed.
    int tenantId = tenantField.getSelectedTenantId();
    int landlordId = landlordField.getSelectedId();
    try {
      this.tenantField.loadTenants();
      this.landlordField.loadItems();
    } catch (ReportException2 e) {
      Logger.logException(e);
      ErrorReporter.reportException(e, false);
    }
    this.tenantField.selectTenantById(tenantId);
    this.landlordField.selectById(landlordId);
  }

  /**
   * Updates and returns the object given to loadInvoice, not a copy; before any load that field is
   * null.
   */
  public IndexedRow readInvoice() {
    this.invoice.setInvoiceDate(this.invoiceDate.getDate());
    this.invoice.setStartDate(this.startDate.getDate());
    this.invoice.setEndDate(this.endDate.getDate());
    this.invoice.setTenantId(tenantField.getSelectedTenantId());
    this.invoice.setLandlordId(landlordField.getSelectedId());
    this.invoice.setPayments(itemsTable.getPayments());
    return this.invoice;
  }

}
