/*
 * Shows the revenue entries for one building unit between two dates as a sortable table, a
 * JFreeReport export and pie, bar or line charts. createTableModel queries the income entries for
 * the chosen unit and keeps them in rows for the charts. It then wraps a customer-grouped model in
 * a sortable model kept in sortedModel. createReport feeds that model to the
 * AccountingRevenuesForOneBuildingUnit template along with building, unit and date header
 * properties, so it depends on an earlier createTableModel.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.accountdata.Category;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

/**
 * For a given building unit, a list of all revenue account entries.
 */
public class BuildingUnitRevenueReport extends ReportPanel2 {
  private SortableTableModel sortedModel;
  /**
   * Raw income entries from the last query; all three chart builders read them, so the charts
   * match the table.
   */
  private Vector rows;
  /**
   * Shared empty model, returned before any query and whenever no unit is selected.
   */
  private final AccountingEntryTableModel2 emptyModel = new AccountingEntryTableModel2(new String[][]{});
  private DateVectorComparator3 comparator = new DateVectorComparator3();
  private JPanel panel;
  private BuildingUnitSelector unitPicker;
  private DatePickerField startDate;
  private DatePickerField endDate;
  private CategoryCellRenderer renderer = new CategoryCellRenderer();

  public BuildingUnitRevenueReport(RefreshListener refreshTarget,
      DocumentChangeListener3 changeTarget, ReportPanel parent) {
    super(refreshTarget, changeTarget, parent);
    unitPicker = new BuildingUnitSelector(1);
    startDate = new DatePickerField();
    endDate   = new DatePickerField();
    // Date edits go to the document change listener, while changing either combo fires
    // refreshTarget.
    startDate.getDocument().addDocumentListener(changeTarget);
    endDate.getDocument().addDocumentListener(changeTarget);
    unitPicker.getBuildingCombo().addActionListener(refreshTarget);
    unitPicker.getUnitCombo().addActionListener(refreshTarget);
    FormPanelBuilder builder = new FormPanelBuilder(0);
    builder.addNarrowRow("Building", unitPicker.getBuildingCombo());
    builder.addNarrowRow("Unit", unitPicker.getUnitCombo());
    builder.addSpannedRow("Start date", startDate);
    builder.addSpannedRow("End date", endDate);
    builder.nextLine();
    builder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshTarget));
    panel = builder.getBuilder().getPanel();
  }

  @Override
  public TableModel createEmptyModel() {
    return emptyModel;
  }

  @Override
  public String getReportName() {
    return "Revenues for a building unit";
  }

  @Override
  public JFreeReport createReport() {
    File templateFile = ReportFiles.getFile("AccountingRevenuesForOneBuildingUnit.xml");
    JFreeReport report =
        ReportGenerator.getInstance().parseReport(templateFile);
    // Feeds the model from the last createTableModel, passed through withoutLastRow, under the
    // query name default that the next line selects.
    report.setDataFactory(
          new TableDataFactory("default", withoutLastRow(sortedModel)));
    report.setQuery("default");
    Building building = unitPicker.getSelectedBuilding();
    BuildingUnit unit = unitPicker.getSelectedUnit();
    report.setProperty("report.building.name", building.getName());
    report.setProperty("report.building.address", building.getAddress());
    report.setProperty("report.building.cityAndState",
        building.getCity() + ", " + building.getState());
    report.setProperty("report.building.country", building.getCountry());
    report.setProperty("report.building.zip", building.getZip());
    report.setProperty("report.unit.name", unit.getName());
    report.setProperty("report.unit.description", unit.getDescription());
    report.setProperty("report.startDate", startDate.formatDate());
    report.setProperty("report.endDate", endDate.formatDate());
    ReportFiles.configureReport(report);
    applyTitleProperty(report);
    applyGraphProperty(report);
    return report;
  }

  @Override
  public boolean isTableReport() {
    return true;
  }

  @Override
  public boolean isPreviewable() {
    return true;
  }

  @Override
  public JPanel getPanel2() {
    return panel;
  }

  @Override
  public TableCellRenderer getCellRenderer() {
    return renderer;
  }

  @Override
  public TableModel createTableModel() throws ReportException2 {
    // An id of -1 means no unit is chosen: show an error, mark the report dirty and return the
    // empty model, leaving rows and sortedModel as they were.
    if (unitPicker.getSelectedUnit().getId() == -1) {
      MessageDialogs.showReportError("A building unit must first be selected");
      setDirty(true);
      return emptyModel;
    }
    rows = AccountEntryQuery.findIncomeByUnit(unitPicker.getSelectedUnit().getId(),
        startDate.getDate(), endDate.getDate());
    ReportTableModel unsorted = (ReportTableModel)
      ReportTableModels.amountsByCustomer(rows);
    updateNoRows(unsorted);
    // The date comparator is set on the unsorted model before it is wrapped for sorting.
    unsorted.setComparator(comparator);
    sortedModel = new ConfigurableSortableTableModel(unsorted);
    return sortedModel;
  }

  @Override
  public void onRefresh() {
    try {
      // Refresh asks the picker to select id -1, the same value createTableModel treats as no
      // unit; a picker error is only logged.
      unitPicker.selectById(-1);
      refreshGraphType();
    } catch (ReportException2 err) {
      Logger.logException(err);
    }
  }

  @Override
  public void configureTable(JTable table) {
    setColumnWidth(table, 0, 75);
    setColumnWidth(table, 1, 75);
    setColumnWidth(table, 2, 250);
    setColumnWidth(table, 3, 100);
    setColumnWidth(table, 4, 75);
    setColumnWidth(table, 5, 75);
    setColumnWidth(table, 6, 75);
  }

  @Override
  public BufferedImage createPieChartImage() {
    // Each chart is built from rows of the last successful query, not from the sorted table.
    return ChartReports.createCategoryPie(rows, "Revenues", false, false);
  }

  @Override
  public BufferedImage createBarChartImage() {
    return ChartReports.createEntriesChart(rows, Category.INCOME, false, false);
  }

  @Override
  public BufferedImage createLineGraphImage() {
    return ChartReports.createCategoryLine(rows, Category.REVENUE_LABEL, false, false);
  }
}
