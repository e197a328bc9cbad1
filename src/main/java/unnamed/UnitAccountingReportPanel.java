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
 * Accounting entries of one building in a date range, grouped by unit, with a pie chart.
 * Subclasses pick the entries in loadEntries and name their template in graphTypeKey.
 */
public class UnitAccountingReportPanel extends ReportPanel2 {

  private final GroupedTotalsTableModel emptyModel = new GroupedTotalsTableModel(new String[0][]);
  private CategoryCellRenderer renderer = new CategoryCellRenderer(5, 4, 6, 7);
  private VectorFirstColumnComparator unitComparator = new VectorFirstColumnComparator();
  private ReportTableModel tableModel;
  private Vector selectedEntries;
  private BuildingComboBox buildingCombo;
  private DatePickerField startDateField;
  private DatePickerField endDateField;
  private JPanel panel;

  public UnitAccountingReportPanel(RefreshListener refreshListener,
      DocumentChangeListener3 documentListener, ReportPanel parent) {
    super(refreshListener, documentListener, parent);
    buildingCombo = new BuildingComboBox(0);
    startDateField = new DatePickerField();
    endDateField = new DatePickerField();
    buildingCombo.addActionListener(refreshListener);
    startDateField.getDocument().addDocumentListener(documentListener);
    endDateField.getDocument().addDocumentListener(documentListener);

    FormPanelBuilder builder = new FormPanelBuilder(0);
    builder.addNarrowRow("Building", buildingCombo);
    builder.nextLine();
    builder.addSpannedRow("Start date", startDateField);
    builder.addSpannedRow("End date", endDateField);
    builder.nextLine();
    builder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshListener));
    panel = builder.getBuilder().getPanel();
  }

  public String getReportName() {
    return "Accounting entries grouped by unit for one building";
  }

  protected String graphTypeKey() {
    return "AccountingEntriesByUnitForOneBuilding.xml";
  }

  public JPanel getPanel2() {
    return panel;
  }

  public boolean isTableReport() {
    return true;
  }

  public boolean isPreviewable() {
    return true;
  }

  protected int getBuildingId() {
    return buildingCombo.getSelectedBuildingId();
  }

  protected Date getStartDate() {
    return startDateField.getDate();
  }

  protected Date getEndDate() {
    return endDateField.getDate();
  }

  protected Vector getSelectedEntries() {
    return selectedEntries;
  }

  protected void setSelectedEntries(Vector entries) {
    this.selectedEntries = entries;
  }

  /**
   * Loads the entries of the building and keeps them for the chart.
   */
  protected ReportTableModel loadEntries() throws ReportException2 {
    setSelectedEntries(AccountEntryQuery.findByBuildingInRange(getBuildingId(), getStartDate(), getEndDate()));
    return (ReportTableModel) ReportTableModels.itemsByName(getSelectedEntries());
  }

  public TableModel createEmptyModel() {
    return emptyModel;
  }

  public TableModel createTableModel() throws ReportException2 {
    if (getBuildingId() == -1) {
      MessageDialogs.showReportError("A building must first be selected before the report can be generated");
      setDirty(true);
      return createEmptyModel();
    }
    tableModel = loadEntries();
    updateNoRows(tableModel);
    // Rows of one unit must be next to each other for the unit subtotals.
    tableModel.setComparator(unitComparator);
    return tableModel;
  }

  public JFreeReport createReport() {
    File file = ReportFiles.findReportFile(graphTypeKey());
    if (file == null)
      return null;
    JFreeReport report = ReportGenerator.getInstance().parseReport(file);
    report.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel)));
    report.setQuery("default");
    report.setProperty("report.startDate", startDateField.formatDate());
    report.setProperty("report.endDate", endDateField.formatDate());
    Building b = buildingCombo.getSelectedBuilding();
    report.setProperty("report.building.name", b.getName());
    report.setProperty("report.building.address", b.getAddress());
    report.setProperty("report.building.cityAndState", b.getCity() + ", " + b.getState());
    report.setProperty("report.building.country", b.getCountry());
    report.setProperty("report.building.zip", b.getZip());
    applyGraphProperty(report);
    ReportFiles.applyLogo(report);
    applyTitleProperty(report);
    return report;
  }

  public TableCellRenderer getCellRenderer() {
    return renderer;
  }

  public void configureTable(JTable table) {
    setColumnWidth(table, 0, 100);
    setColumnWidth(table, 1, 75);
    setColumnWidth(table, 2, 75);
    setColumnWidth(table, 3, 200);
    setColumnWidth(table, 4, 100);
    setColumnWidth(table, 5, 75);
    setColumnWidth(table, 6, 75);
    setColumnWidth(table, 7, 75);
  }

  public String[] graphTypeOptions() {
    return new String[] { "None", "Pie Chart" };
  }

  public BufferedImage createPieChartImage() {
    return ChartReports.createUnitPairPie(getSelectedEntries(), false);
  }

  public void onRefresh() {
    buildingCombo.loadBuildings();
    refreshGraphType();
  }
}
