package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;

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
 * Accounting entries of one building unit in a date range, grouped by category, with a pie
 * chart. Subclasses pick the entries in loadEntries and name their template in graphTypeKey.
 */
public class CategoryAccountingReportPanel extends ReportPanel2 {

  private final SubtotalTableModel3 emptyModel = new SubtotalTableModel3(new String[0][]);
  private CategoryCellRenderer renderer = new CategoryCellRenderer(4, 3, 5, 6);
  private CategoryDateComparator2 categoryComparator = new CategoryDateComparator2(3, 0);
  private ReportTableModel tableModel;
  private Vector selectedEntries;
  private BuildingUnitSelector selector;
  private DatePickerField startDateField;
  private DatePickerField endDateField;
  private JPanel panel;

  public CategoryAccountingReportPanel(RefreshListener refreshListener,
      DocumentChangeListener3 documentListener, ReportPanel parent) {
    super(refreshListener, documentListener, parent);
    selector = new BuildingUnitSelector(1);
    startDateField = new DatePickerField();
    endDateField = new DatePickerField();
    selector.getBuildingCombo().addActionListener(refreshListener);
    selector.getUnitCombo().addActionListener(refreshListener);
    startDateField.getDocument().addDocumentListener(documentListener);
    endDateField.getDocument().addDocumentListener(documentListener);

    FormPanelBuilder builder = new FormPanelBuilder(0);
    builder.addNarrowRow("Building", selector.getBuildingCombo());
    builder.addNarrowRow("Unit", selector.getUnitCombo());
    builder.nextLine();
    builder.addSpannedRow("Start date", startDateField);
    builder.addSpannedRow("End date", endDateField);
    builder.nextLine();
    builder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshListener));
    panel = builder.getBuilder().getPanel();
  }

  public String getReportName() {
    return "Accounting entries grouped by category for one building unit";
  }

  protected String graphTypeKey() {
    return "AccountingEntriesByCategoryForOneBuildingUnit.xml";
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

  /**
   * -1 when no unit is chosen.
   */
  protected int getUnitId() {
    if (selector.getBuildingCombo().getSelectedItem() == null)
      return -1;
    BuildingUnit unit = selector.getSelectedUnit();
    return unit == null ? -1 : unit.getId();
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
   * Loads the entries of the unit and keeps them for the chart.
   */
  protected ReportTableModel loadEntries() throws ReportException2 {
    setSelectedEntries(AccountEntryQuery.findByUnitInRange(getUnitId(), getStartDate(), getEndDate()));
    return (ReportTableModel) ReportTableModels.summaryByCrew(getSelectedEntries());
  }

  public TableModel createEmptyModel() {
    return emptyModel;
  }

  public TableModel createTableModel() throws ReportException2 {
    if (getUnitId() == -1) {
      MessageDialogs.showReportError("A building unit must first be selected before the report can be generated");
      setDirty(true);
      return createEmptyModel();
    }
    tableModel = loadEntries();
    updateNoRows(tableModel);
    // Rows of one category must be next to each other for the category subtotals.
    tableModel.setComparator(categoryComparator);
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
    Building b = selector.getSelectedBuilding();
    BuildingUnit unit = selector.getSelectedUnit();
    report.setProperty("report.building.name", b.getName());
    report.setProperty("report.building.address", b.getAddress());
    report.setProperty("report.building.cityAndState", b.getCity() + ", " + b.getState());
    report.setProperty("report.building.country", b.getCountry());
    report.setProperty("report.building.zip", b.getZip());
    report.setProperty("report.unit.name", unit.getName());
    report.setProperty("report.unit.description", unit.getDescription());
    applyGraphProperty(report);
    ReportFiles.applyLogo(report);
    applyTitleProperty(report);
    return report;
  }

  public TableCellRenderer getCellRenderer() {
    return renderer;
  }

  public void configureTable(JTable table) {
    setColumnWidth(table, 0, 75);
    setColumnWidth(table, 1, 75);
    setColumnWidth(table, 2, 250);
    setColumnWidth(table, 3, 100);
    setColumnWidth(table, 4, 75);
    setColumnWidth(table, 5, 75);
    setColumnWidth(table, 6, 75);
  }

  public String[] graphTypeOptions() {
    return new String[] { "None", "Pie Chart" };
  }

  public BufferedImage createPieChartImage() {
    return ChartReports.createCategoryPairPie(getSelectedEntries(), false, false);
  }

  public void onRefresh() {
    try {
      selector.selectBuildingAndUnit(-1, -1);
    } catch (ReportException2 e) {
      Logger.logException(e);
    }
    refreshGraphType();
  }
}
