/*
 * Invoice list table showing number, date, tenant and formatted total, with each Invoice kept in
 * hidden column 4 for lookups. createRows asks InvoiceDao for invoices using the dateRange and
 * periodIndex fields, which callers set beforehand through loadPreference or setDateRange and
 * setPeriodIndex or setTenantId. Selection helpers use the row objects only for their ids and
 * fetch invoices again from the database. setOwner, setDateRange, setTenantId, getRowItem,
 * getSelectedInvoice and getSelectedItems each forward to one other method.
 */
package unnamed;

import javax.swing.table.TableModel;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Tenant;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class InvoiceFilterState extends SortableTablePanel {
  private InvoiceListPanel listener;

  public static final String[] columnNames =
      new String[] { "Invoice #", "Invoice Date", "Tenant", "Total Invoice Amount",
      "data" };

  private ColumnAlignRenderer totalRenderer = new ColumnAlignRenderer(3);

  private String dateRange = "+/- 1 month";

  /**
   * Stays -1 until set, and is passed as the second findByFilterAndTenant argument.
   */
  private int periodIndex = -1;

  public InvoiceFilterState() {
    super("2612051238am");
  }

  protected void setListener(InvoiceListPanel listener) {
    this.listener = listener;
  }

  @Override
  public void configureRenderers() {
    // The total column gets its renderer by index, while Date and Tenant renderers are chosen by
    // column class.
    getColumnModel2().getColumn(3).setCellRenderer(this.totalRenderer);
    getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
    getTable().setDefaultRenderer(Tenant.class, new TenantCellRenderer2());
  }

  @Override
  public Object[] createHeaders() {
    return columnNames;
  }

  @Override
  public void configureColumns() {
    hideColumn(4);
  }

  @Override
  public SortableTableModel createSortableModel(Object[][] rows, Object[] headers) {
    return new TypedSortableTableModel(this, new ObjectTableModel(rows, headers));
  }

  @Override
  public void loadData() {
    this.listener.viewSelected();
  }

  @Override
  public Object[][] createRows() {
    try {
      Vector list = InvoiceDao.findByFilterAndTenant(this.dateRange, this.periodIndex);
      Object[][] rows = new Object[list.size()][];
      int i = 0;
      for (Iterator localIterator = list.iterator(); localIterator.hasNext();) {
        Invoice invoice = (Invoice) localIterator.next();

        // The id becomes a String and the amount is pre-formatted by MoneyFormat, so both columns
        // hold text; e.g. an invoice with id 42 shows "42". The date column holds the invoice end
        // date.
        rows[(i++)] = new Object[] { Integer.toString(invoice.getId()), invoice.getEndDate(),
            invoice.getTenant(), MoneyFormat.format(invoice.getAmount()), invoice };
      }

      return rows;
    } catch (DatabaseException e) {
      Logger.logException(e);
      ErrorReporter.reportExceptionWithMessage("Error loading the invoices from the database : "
          + e.getMessage(), e);
    }
    // Reached only after a DatabaseException has been logged and reported.
    return (Object[][]) null;
  }

  public Invoice installHeaderListener() throws DatabaseException {
    // The row's Invoice supplies only its id; a copy is fetched by that id and its items are
    // attached before it is returned.
    Invoice invoice = InvoiceDao.findById(((Invoice) getTable().getModel().getValueAt(
        getTable().getSelectedRow(), 4)).getId());

    InvoiceDao.attachItems(invoice);
    return invoice;
  }

  protected Vector applyHeaderRenderer() throws DatabaseException {
    int[] rows = getTable().getSelectedRows();
    // No selection gives an empty Vector without any database call.
    if (rows.length <= 0) {
      return new Vector();
    }

    // Ids are gathered in selection order, e.g. selected rows 2 and 5 give the ids of those two
    // rows, and all are loaded in one findByIds call.
    int[] ids = new int[rows.length];
    for (int i = 0; i < rows.length; i++) {
      ids[i] = ((Invoice) getTable().getModel().getValueAt(rows[i], 4)).getId();
    }

    return InvoiceDao.findByIds(ids);
  }

  public Invoice getInvoiceAt(int row) {
    return (Invoice) getTable().getModel().getValueAt(row, 4);
  }

  public void loadPreference(String dateRange) {
    this.dateRange = dateRange;
  }

  public void setPeriodIndex(int periodIndex) {
    this.periodIndex = periodIndex;
  }

  public void setOwner(InvoiceListPanel owner) {
    setListener(owner);
  }

  public void setDateRange(String dateRange) {
    loadPreference(dateRange);
  }

  /**
   * Only this tenant's invoices are listed; -1 lists everyone's.
   */
  public void setTenantId(int tenantId) {
    setPeriodIndex(tenantId);
  }

  public Invoice getRowItem(int row) {
    return getInvoiceAt(row);
  }

  public Invoice getSelectedInvoice() throws DatabaseException {
    return installHeaderListener();
  }

  public Vector getSelectedItems() throws DatabaseException {
    return applyHeaderRenderer();
  }

  public TableModel getModel() {
    return getTableModel();
  }
}
