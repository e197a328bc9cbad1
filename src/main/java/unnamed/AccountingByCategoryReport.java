/*
 * Builds a table report of one building's accounting entries over a date range, with an optional
 * pie chart. The constructor connects the building box and date fields to the listeners and lays
 * out the options panel. createTableModel checks that a building is selected, then loadData
 * queries the entries, keeps the raw Vector in results and returns a summarized model that is
 * stored in tableModel. createReport and createPieChartImage read those two fields, so they rely
 * on createTableModel having loaded data first.
 */
package unnamed;

import com.drarara.data.Building;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

/**
 * Reports accounting entries grouped by category for one building,
 * optionally charted as a pie chart.
 */
public class AccountingByCategoryReport extends ReportPanel2 {
  private ReportTableModel tableModel;
  /**
   * One shared placeholder built from an empty array; it is returned both as the initial model and
   * whenever no building is selected.
   */
  private final AccountingEntryTableModel2 emptyModel = new AccountingEntryTableModel2(new String[0][0]);
  /**
   * Despite its name this is a comparator; createTableModel attaches it to each newly loaded
   * model.
   */
  private CategoryDateComparator2 tableRenderer = new CategoryDateComparator2();
  private CategoryCellRenderer cellRenderer = new CategoryCellRenderer();
  /**
   * Raw query rows from the latest loadData; the pie chart is drawn from these, not from the
   * summarized table.
   */
  private Vector results;
  private JPanel optionsPanel;
  private DatePickerField startDateField = new DatePickerField();
  private DatePickerField endDateField = new DatePickerField();
  private BuildingComboBox buildingBox = new BuildingComboBox();

  /**
   * Edits to either date field are reported to c, and building selection changes to b.
   */
  public AccountingByCategoryReport(RefreshListener b, DocumentChangeListener3 c, ReportPanel d) {
    super(b, c, d);
    startDateField.getDocument().addDocumentListener(c);
    endDateField.getDocument().addDocumentListener(c);
    buildingBox.addActionListener(b);

    // Create the panel containing the building, start and end dates
    FormPanelBuilder pb = new FormPanelBuilder(0);
    pb.addNarrowRow("Building", buildingBox);
    pb.nextLine();
    pb.addSpannedRow("Start date", startDateField);
    pb.addSpannedRow("End date", endDateField);
    pb.nextLine();
    pb.addNarrowRow("Chart Type", createGraphTypeCombo(b));

    optionsPanel = pb.getBuilder().getPanel();
  }

  @Override
  public boolean isTableReport() {
    return true;
  }

  @Override
  public TableModel createEmptyModel() {
    return emptyModel;
  }

  @Override
  public TableCellRenderer getCellRenderer() {
    return cellRenderer;
  }

  @Override
  public String getReportName() {
    return "Accounting entries grouped by category for one building";
  }

  protected String getReportFile() {
    return "AccountingEntriesByCategoryForOneBuilding.xml";
  }

  @Override
  public JFreeReport createReport() {
    File digestFile = ReportFiles.locate(getReportFile());
    JFreeReport report = ReportGenerator.getInstance().parseReport(digestFile);
    // The cast requires tableModel to be a ConfigurableTableModel at runtime; the report receives
    // that model through withoutLastRow, not the model itself.
    report.setDataFactory(new TableDataFactory("default",
                                               withoutLastRow((ConfigurableTableModel) tableModel)));
    report.setQuery("default");
    report.setProperty("report.startDate", this.startDateField.formatDate());
    report.setProperty("report.endDate", this.endDateField.formatDate());

    // Get the data about the building
    Building b = this.buildingBox.getSelectedBuilding();
    // Each building field becomes a report property; city "X" and state "Y" give "X, Y".
    report.setProperty("report.building.name", b.getName());
    report.setProperty("report.building.address", b.getAddress());
    report.setProperty("report.building.cityAndState",
                       b.getCity() + ", " + b.getState());
    report.setProperty("report.building.country", b.getCountry());
    report.setProperty("report.building.zip", b.getZip());

    // Graph, configuration and title are applied in this order, after the data and building
    // properties.
    applyGraphProperty(report);
    ReportFiles.configureReport(report);
    applyTitleProperty(report);
    return report;
  }

  @Override
  public JPanel getPanel2() {
    return optionsPanel;
  }

  /**
   * Returns the ID of the selected building.
   */
  protected int graphTypeKey() {
    // Returns the selected building's ID; getBuildingId simply delegates here.
    return buildingBox.getSelectedBuildingId();
  }

  protected int getBuildingId() {
    return graphTypeKey();
  }

  protected Date getStartDate() {
    return startDateField.getDate();
  }

  protected Date getEndDate() {
    return endDateField.getDate();
  }

  public Vector getResults() {
    return results;
  }

  public void setResults(Vector newResults) {
    this.results = newResults;
  }

  protected ReportTableModel loadData() throws ReportException2 {
    // Queries entries for the selected building between the two picker dates, stores them through
    // setResults, then summarizes that same Vector.
    setResults(AccountEntryQuery.
               findByBuildingInRange(buildingBox.getSelectedBuildingId(),
                                     startDateField.getDate(),
                                     endDateField.getDate()));
    return (ReportTableModel) ReportTableModels.summaryByCrew(getResults());
  }

  @Override
  public TableModel createTableModel() throws ReportException2 {
    // An ID of -1 means no building is chosen: the error is shown, the panel is marked dirty, and
    // tableModel and results keep their previous values.
    if (buildingBox.getSelectedBuildingId() == -1) {
      MessageDialogs.showReportError("A building must first be selected");
      setDirty(true);
      return emptyModel;
    }
    this.tableModel = loadData();
    updateNoRows(this.tableModel);
    this.tableModel.setComparator(tableRenderer);
    return this.tableModel;
  }

  @Override
  public void onRefresh() {
    // Reload the building list
    try {
      // loadBuildings declares no checked exception; this keeps the catch clause valid
      if (false) {
        throw (ReportException2) null;
      }
      buildingBox.loadBuildings();
      refreshGraphType();
    } catch (ReportException2 e) {
      Logger.logException(e);
    }
  }

  @Override
  public void configureTable(JTable table) {
    // Widths for seven columns, indexes 0 to 6; column 2 is the widest at 250.
    setColumnWidth(table, 0, 75);
    setColumnWidth(table, 1, 75);
    setColumnWidth(table, 2, 250);
    setColumnWidth(table, 3, 100);
    setColumnWidth(table, 4, 75);
    setColumnWidth(table, 5, 75);
    setColumnWidth(table, 6, 75);
  }

  /**
   * Returns the list of charts this generates.
   */
  @Override
  public String[] graphTypeOptions() {
    // defaultGraphType must match one of these strings; "Pie Chart" is the second entry.
    return new String[] {
        "None",
        "Pie Chart"
    };
  }

  @Override
  public String defaultGraphType() {
    return "Pie Chart";
  }

  @Override
  public BufferedImage createPieChartImage() {
    // The pie chart is built from the raw query results, with both flags false.
    return ChartReports.createCategoryPairPie(this.getResults(), false, false);
  }
}
