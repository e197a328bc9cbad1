/*
 * Lists one tenant's ledger entries between two dates as a sortable table and turns that table
 * into a JFreeReport headed with the tenant's name and address. The tenant combo is filled through
 * graphTypeKey at construction, on refresh and each time the filter panel is requested.
 * createTableModel stores its result in tableModel, which createReport reads. A table therefore
 * has to be built before a report is made.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Tenant;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class InvoiceListReport extends ReportPanel2 {

  /**
   * Set only by a successful createTableModel, and null until then.
   */
  private SortableTableModel tableModel;

  private TenantComboBox tenantSelector;
  private JPanel filterPanel;

  private DatePickerField startDatePicker;
  private DatePickerField endDatePicker;

  /**
   * Static, so one zero-row model is shared by every instance.
   */
  private static final InvoiceTableModel emptyModel =
          new InvoiceTableModel(new String[0][]);

  private TotalRowRenderer2 cellRenderer =
          new TotalRowRenderer2(3);

  private VectorIdComparator rowComparator = new VectorIdComparator();

  public InvoiceListReport(RefreshListener refreshListener, DocumentChangeListener3 changeListener,
          ReportPanel reportPanel) {
    super(refreshListener, changeListener, reportPanel);

    FormPanelBuilder builder = new FormPanelBuilder(0);
    startDatePicker = new DatePickerField();
    endDatePicker = new DatePickerField();
    startDatePicker.getDocument().addDocumentListener(changeListener);
    endDatePicker.getDocument().addDocumentListener(changeListener);

    tenantSelector = new TenantComboBox(true);
    tenantSelector.addActionListener(refreshListener);

    // Fills the tenant combo before the filter panel is first built.
    graphTypeKey();

    builder.addNarrowRow("Select Tenant", tenantSelector);
    builder.nextLine();
    builder.addSpannedRow("Start date", startDatePicker);
    builder.addSpannedRow("End date", endDatePicker);

    filterPanel = builder.getBuilder().getPanel();
  }

  @Override
  public TableCellRenderer getCellRenderer() {
    return cellRenderer;
  }

  @Override
  public TableModel createEmptyModel() {
    return emptyModel;
  }

  @Override
  public String getReportName() {
    return "List all invoices for one tenant";
  }

  @Override
  public JFreeReport createReport() {
    File file = ReportFiles.findReportFile("InvoiceListForOneTenant.xml");
    JFreeReport report =
            ReportGenerator.getInstance().parseReport(file);
    // The table passes through withoutLastRow and is registered under the name "default", which
    // setQuery then selects.
    report.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel)));
    report.setQuery("default");
    // Header values come from the tenant selected at this moment. City and state are joined as
    // "City, State".
    Tenant tenant = tenantSelector.getSelectedTenant();
    report.setProperty("report.tenant.name", tenant.getFullName());
    report.setProperty("report.tenant.address", tenant.getAddress());
    report.setProperty("report.tenant.cityAndState", tenant.getCity() +
            ", " + tenant.getState());
    report.setProperty("report.tenant.country", tenant.getCountry());
    report.setProperty("report.tenant.zip", tenant.getZip());
    report.setProperty("report.startDate", startDatePicker.formatDate());
    report.setProperty("report.endDate", endDatePicker.formatDate());
    ReportFiles.applyLogo(report);
    applyTitleProperty(report);
    return report;
  }

  /**
   * Reloads the tenant combo through loadTenants. A failure is logged and reported to the user
   * with a fixed message, and it is not rethrown.
   */
  private void graphTypeKey() {
    try {
      tenantSelector.loadTenants();
    } catch (ReportException2 ex) {
      Logger.logException(ex);
      ErrorReporter.reportExceptionWithMessage("Error loading tenant list from database", ex, false);
    }
  }

  @Override
  public boolean isPreviewable() {
    return true;
  }

  @Override
  public TableModel createTableModel()
          throws ReportException2 {
    int tenantId = tenantSelector.getSelectedTenantId();
    // -1 means no tenant is chosen. The user is told, the panel is marked dirty, and the shared
    // empty model is returned while tableModel keeps its old value.
    if (tenantId == -1) {
      MessageDialogs.showReportError
              ("No tenant has been selected");
      setDirty(true);
      return emptyModel;
    }
    // Fetches the tenant's ledger rows for the picked date range and sorts them with
    // rowComparator. The rows are then wrapped in a ReportSortableModel, and that wrapper is what
    // gets stored and returned.
    ReportTableModel model =
            (ReportTableModel)
            LedgerTableModels.ledgerModelForAccountType(tenantId,
                    startDatePicker.getDate(),
                    endDatePicker.getDate());
    updateNoRows(model);

    model.sortRows(rowComparator);
    tableModel = new ReportSortableModel(model);
    return tableModel;
  }

  @Override
  public void onRefresh() {
    graphTypeKey();
  }

  @Override
  public void configureTable(JTable table) {
    // Widths for the four columns 0 to 3.
    setColumnWidth(table, 0, 50);
    setColumnWidth(table, 1, 50);
    setColumnWidth(table, 2, 200);
    setColumnWidth(table, 3, 50);
  }

  @Override
  public JPanel getPanel2() {
    // Every request for the filter panel reloads the tenant list first.
    graphTypeKey();
    return filterPanel;
  }
}
