/*
 * Builds a report of one building's accounting entries between the start and end dates, grouped by
 * unit, with a pie chart. The building combo box drives it: its selection gives the building id
 * the query uses, and its action listener asks for a refresh. loadEntries stores the fetched
 * entries before it builds the table model, and createPieChartImage later draws from those stored
 * entries, so the chart shows the rows last loaded.
 */
package unnamed;

import com.drarara.data.Building;

import java.awt.image.BufferedImage;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Accounting entries of one building in a date range, grouped by unit, with a pie chart.
 * Subclasses pick the entries in loadEntries and name their template in graphTypeKey.
 */
public class UnitAccountingReportPanel extends BuildingAccountingReportPanel {

  /**
   * Zero rows, and the same object is returned by every call to createEmptyModel.
   */
  private final GroupedTotalsTableModel emptyModel = new GroupedTotalsTableModel(new String[0][]);
  private CategoryCellRenderer renderer = new CategoryCellRenderer(6, 4, 5, 7);
  private VectorFirstColumnComparator unitComparator = new VectorFirstColumnComparator();
  private BuildingComboBox buildingCombo;

  public UnitAccountingReportPanel(RefreshListener refreshListener,
      DocumentChangeListener3 documentListener, ReportPanel parent) {
    super(refreshListener, documentListener, parent);
  }

  protected void createSelector(RefreshListener refreshListener) {
    buildingCombo = new BuildingComboBox(0);
    buildingCombo.addActionListener(refreshListener);
  }

  protected void addSelectorRows(FormPanelBuilder builder) {
    builder.addNarrowRow("Building", buildingCombo);
  }

  public String getReportName() {
    return "Accounting entries grouped by unit for one building";
  }

  protected String graphTypeKey() {
    return "AccountingEntriesByUnitForOneBuilding.xml";
  }

  protected int getBuildingId() {
    return buildingCombo.getSelectedBuildingId();
  }

  protected boolean isNothingSelected() {
    // An id of -1 from the combo box counts as nothing selected.
    return getBuildingId() == -1;
  }

  protected String getNoSelectionMessage() {
    return "A building must first be selected before the report can be generated";
  }

  protected Building getSelectedBuilding() {
    return buildingCombo.getSelectedBuilding();
  }

  protected Comparator getRowComparator() {
    return unitComparator;
  }

  /**
   * Loads the entries of the building and keeps them for the chart.
   */
  protected ReportTableModel loadEntries() throws ReportException2 {
    // The entries are stored first; itemsByName then reads them back through getSelectedEntries,
    // so the table and the chart use the same list.
    setSelectedEntries(AccountEntryQuery.findExpenseByBuildingSorted(getBuildingId(), getStartDate(), getEndDate()));
    return (ReportTableModel) ReportTableModels.itemsByName(getSelectedEntries());
  }

  public TableModel createEmptyModel() {
    return emptyModel;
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

  /**
   * Draws from whatever loadEntries last stored.
   */
  public BufferedImage createPieChartImage() {
    return ChartReports.createUnitPairPie(getSelectedEntries(), false);
  }

  /**
   * The combo box's buildings are reloaded before the graph type is refreshed.
   */
  public void onRefresh() {
    buildingCombo.loadBuildings();
    refreshGraphType();
  }
}
