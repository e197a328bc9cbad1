/*
 * Lets the user pick a building and unit in a BuildingUnitSelector and fills the report hooks of
 * BuildingAccountingReportPanel with unit-based choices. These are the entries for the unit and
 * dates, a comparator over the category and date columns, unit properties on the report and a pie
 * chart drawn from the kept entries. A unit id of -1 stands for no choice and makes the base class
 * show the no-selection message.
 */
package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;

import java.awt.image.BufferedImage;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

/**
 * Accounting entries of one building unit in a date range, grouped by category, with a pie
 * chart. Subclasses pick the entries in loadEntries and name their template in graphTypeKey.
 */
public class CategoryAccountingReportPanel extends BuildingAccountingReportPanel {

  /**
   * Model with no rows, returned when no unit is chosen; the same instance is reused each time.
   */
  private final SubtotalTableModel3 emptyModel = new SubtotalTableModel3(new String[0][]);
  private CategoryCellRenderer renderer = new CategoryCellRenderer(5, 3, 4, 6);
  private CategoryDateComparator2 categoryComparator = new CategoryDateComparator2(3, 0);
  /**
   * Assigned by createSelector while the base constructor runs.
   */
  private BuildingUnitSelector selector;

  public CategoryAccountingReportPanel(RefreshListener refreshListener,
      DocumentChangeListener3 documentListener, ReportPanel parent) {
    super(refreshListener, documentListener, parent);
  }

  protected void createSelector(RefreshListener refreshListener) {
    selector = new BuildingUnitSelector(1);
    selector.getBuildingCombo().addActionListener(refreshListener);
    selector.getUnitCombo().addActionListener(refreshListener);
  }

  protected void addSelectorRows(FormPanelBuilder builder) {
    builder.addNarrowRow("Building", selector.getBuildingCombo());
    builder.addNarrowRow("Unit", selector.getUnitCombo());
  }

  public String getReportName() {
    return "Accounting entries grouped by category for one building unit";
  }

  protected String graphTypeKey() {
    return "AccountingEntriesByCategoryForOneBuildingUnit.xml";
  }

  /**
   * -1 when no unit is chosen.
   */
  protected int getUnitId() {
    // With no building chosen, the result is -1 whatever the unit combo holds.
    if (selector.getBuildingCombo().getSelectedItem() == null)
      return -1;
    BuildingUnit unit = selector.getSelectedUnit();
    return unit == null ? -1 : unit.getId();
  }

  protected boolean isNothingSelected() {
    return getUnitId() == -1;
  }

  protected String getNoSelectionMessage() {
    return "A building unit must first be selected before the report can be generated";
  }

  protected Building getSelectedBuilding() {
    return selector.getSelectedBuilding();
  }

  protected Comparator getRowComparator() {
    return categoryComparator;
  }

  /**
   * Loads the entries of the unit and keeps them for the chart.
   */
  protected ReportTableModel loadEntries() throws ReportException2 {
    // The entries are kept through setSelectedEntries so that createPieChartImage charts the same
    // rows the table shows.
    setSelectedEntries(AccountEntryQuery.findByUnitInRange(getUnitId(), getStartDate(), getEndDate()));
    return (ReportTableModel) ReportTableModels.summaryByCrew(getSelectedEntries());
  }

  public TableModel createEmptyModel() {
    return emptyModel;
  }

  protected void applyUnitProperties(JFreeReport report) {
    BuildingUnit unit = selector.getSelectedUnit();
    // Called by createReport after the building properties are set; the unit is read again from
    // the selector here.
    report.setProperty("report.unit.name", unit.getName());
    report.setProperty("report.unit.description", unit.getDescription());
  }

  public TableCellRenderer getCellRenderer() {
    return renderer;
  }

  public void configureTable(JTable table) {
    // Sets pixel widths for columns 0 to 6, with column 2 the widest.
    setColumnWidth(table, 0, 75);
    setColumnWidth(table, 1, 75);
    setColumnWidth(table, 2, 250);
    setColumnWidth(table, 3, 100);
    setColumnWidth(table, 4, 75);
    setColumnWidth(table, 5, 75);
    setColumnWidth(table, 6, 75);
  }

  public BufferedImage createPieChartImage() {
    // Charts the entries of the last load, not a fresh query.
    return ChartReports.createCategoryPairPie(getSelectedEntries(), false, false);
  }

  public void onRefresh() {
    try {
      // Called with -1 for both building and unit; a database failure is only logged, so the graph
      // type is still refreshed.
      selector.selectBuildingAndUnit(-1, -1);
    } catch (ReportException2 e) {
      Logger.logException(e);
    }
    refreshGraphType();
  }
}
