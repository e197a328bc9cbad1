package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

/**
 * Lists the invoices of one landlord over a date range; the landlord list loads on construction,
 * on refresh and whenever the filter panel is fetched.
 */
public class LandlordInvoiceListReport extends ReportPanel2 {

  private SortableTableModel tableModel;

  private LandlordComboBox landlordSelector;
  private JPanel filterPanel;

  private DatePickerField startDatePicker;
  private DatePickerField endDatePicker;

  /**
   * Static, so every instance shares one empty model.
   */
  private static final InvoiceTablePanel2 emptyModel =
          new InvoiceTablePanel2(new String[0][]);

  private TotalRowRenderer2 cellRenderer = new TotalRowRenderer2();

  private VectorIdComparator rowComparator = new VectorIdComparator();

  public LandlordInvoiceListReport(RefreshListener refreshListener, DocumentChangeListener3 changeListener,
          ReportPanel reportPanel) {
    super(refreshListener, changeListener, reportPanel);

    FormPanelBuilder builder = new FormPanelBuilder(0);
    startDatePicker = new DatePickerField();
    endDatePicker = new DatePickerField();
    startDatePicker.getDocument().addDocumentListener(changeListener);
    endDatePicker.getDocument().addDocumentListener(changeListener);

    landlordSelector = new LandlordComboBox();
    landlordSelector.addActionListener(refreshListener);

    loadLandlords();

    builder.addNarrowRow("Select Landlord", landlordSelector);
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
    return "List all invoices for one landlord";
  }

  /**
   * Uses tableModel from the last createTableModel call, so it must run first; the last row is
   * left out. Assumes a landlord is selected.
   */
  @Override
  public JFreeReport createReport() {
    File file = ReportFiles.findReportFile("InvoiceListForOneLandlord.xml");
    if (file == null)
      return null;
    JFreeReport report =
            ReportGenerator.getInstance().parseReport(file);
    report.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel)));
    report.setQuery("default");
    ContactInfo landlord = landlordSelector.getSelectedLandlord();
    report.setProperty("report.landlord.name", landlord.getDisplayName());
    report.setProperty("report.landlord.address", landlord.getAddress());
    report.setProperty("report.landlord.cityAndState", landlord.getCity() +
            ", " + landlord.getState());
    report.setProperty("report.landlord.country", landlord.getCountry());
    report.setProperty("report.landlord.zip", landlord.getZip());
    report.setProperty("report.startDate", startDatePicker.formatDate());
    report.setProperty("report.endDate", endDatePicker.formatDate());
    ReportFiles.applyLogo(report);
    applyTitleProperty(report);
    return report;
  }

  private void loadLandlords() {
    Object selected = landlordSelector.getSelectedItem();
    try {
      landlordSelector.loadItems();
    } catch (ReportException2 ex) {
      Logger.logException(ex);
      ErrorReporter.reportExceptionWithMessage("Error loading landlord list from database", ex, false);
    }
    if (selected != null)
      landlordSelector.setSelectedItem(selected);
  }

  @Override
  public boolean isPreviewable() {
    return true;
  }

  /**
   * Landlord id -1 means none is chosen: the user is told, the panel stays dirty, and the shared
   * empty model is returned with tableModel unchanged.
   */
  @Override
  public TableModel createTableModel()
          throws ReportException2 {
    int landlordId = landlordSelector.getSelectedId();
    if (landlordId == -1) {
      MessageDialogs.showReportError
              ("No landlord has been selected");
      setDirty(true);
      return emptyModel;
    }
    ReportTableModel model =
            (ReportTableModel)
            LedgerTableModels.ledgerModelForAccount(landlordId,
                    startDatePicker.getDate(),
                    endDatePicker.getDate());
    updateNoRows(model);

    // Rows are sorted before wrapping so the sortable view starts in that order.
    model.sortRows(rowComparator);
    tableModel = new ReportSortableModel(model);
    return tableModel;
  }

  @Override
  public void onRefresh() {
    loadLandlords();
  }

  @Override
  public void configureTable(JTable table) {
    setColumnWidth(table, 0, 50);
    setColumnWidth(table, 1, 50);
    setColumnWidth(table, 2, 200);
    setColumnWidth(table, 3, 50);
  }

  /**
   * Reloads landlords every time the panel is requested, so the list reflects current data.
   */
  @Override
  public JPanel getPanel2() {
    loadLandlords();
    return filterPanel;
  }
}
