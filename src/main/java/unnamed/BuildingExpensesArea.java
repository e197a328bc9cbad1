/*
 * Expense report for one building over a date range, driven by a building combo and two date
 * pickers whose changes feed the refresh and change listeners. createTableModel queries the
 * expenses, groups them with ReportTableModels.amountsByAccount and wraps them in a sortable
 * model. The same query rows feed the pie, bar and line chart images. createReport renders the
 * stored model through a JFreeReport definition file, so it depends on createTableModel having run
 * first. onRefresh reloads the building list and the chart type.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Building;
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

public class BuildingExpensesArea extends ReportPanel2 {

   /**
    * Set by createTableModel and read by createReport; null until the first table load.
    */
   private SortableTableModel tableModel;
   /**
    * Rows from the latest query, shared by the three chart-image methods.
    */
   private Vector rows;

   /**
    * Shared zero-row model handed out by createEmptyModel.
    */
   private final AccountingEntryTableModel2 emptyTableModel = new AccountingEntryTableModel2(
         new String[][] {});

   private DateVectorComparator3 formatter = new DateVectorComparator3();
   private JPanel panel46;
   private DatePickerField startDateField;
   private DatePickerField endDateField;
   private BuildingComboBox buildingBox;
   private CategoryCellRenderer renderer = new CategoryCellRenderer(0);

   public BuildingExpensesArea(RefreshListener listener,
         DocumentChangeListener3 changeListener, ReportPanel panel) {
      super(listener, changeListener, panel);
      buildingBox = new BuildingComboBox();
      startDateField = new DatePickerField();
      endDateField = new DatePickerField();

      // listen to the date changes
      startDateField.getDocument().addDocumentListener(changeListener);
      endDateField.getDocument().addDocumentListener(changeListener);

      // listen to the building changes
      buildingBox.addActionListener(listener);

      FormPanelBuilder builder = new FormPanelBuilder(0);
      builder.addNarrowRow("Building", buildingBox);
      builder.nextLine();
      builder.addSpannedRow("Start date", startDateField);
      builder.addSpannedRow("End date", endDateField);
      builder.nextLine();
      builder.addNarrowRow("Chart Type", createGraphTypeCombo(listener));
      panel46 = builder.getBuilder().getPanel();
   }

   public TableModel createEmptyModel() {
      return emptyTableModel;
   }

   public String getReportName() {
      return "Expenses for a building";
   }

   public JFreeReport createReport() {
      // create the report
      File defns = ReportFiles
            .locate("AccountingExpensesForOneBuilding.xml");
      JFreeReport report = ReportGenerator.getInstance()
            .parseReport(defns);

      // set the data factory
      report.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel)));
      report.setQuery("default");

      // Null when no building is selected; the building properties are then left unset.
      Building building = (Building) buildingBox.getSelectedItem();
      if (building != null) {
         report.setProperty("report.building.name", building.getName());
         report.setProperty("report.building.address", building.getAddress());
         // City and state go into one property, joined by a comma and a space.
         report.setProperty("report.building.cityAndState", building
               .getCity()
               + ", " + building.getState());
         report
               .setProperty("report.building.country", building.getCountry());
         report.setProperty("report.building.zip", building.getZip());
      }
      // report dates
      report.setProperty("report.startDate", startDateField.formatDate());
      report.setProperty("report.endDate", endDateField.formatDate());
      // Common customisation runs after the building and date properties, and the title and graph
      // settings follow it.
      ReportFiles.customize(report);
      applyTitleProperty(report);
      applyGraphProperty(report);
      return report;
   }

   public boolean isTableReport() {
      return true;
   }

   public JPanel getPanel2() {
      return panel46;
   }

   public TableCellRenderer getCellRenderer() {
      return renderer;
   }

   public boolean isPreviewable() {
      return true;
   }

   public TableModel createTableModel() throws ReportException2 {
      // create the table model
      rows = AccountEntryQuery
            .findExpensesByBuilding(buildingBox.getSelectedBuildingId(),
                  startDateField.getDate(), endDateField.getDate());

      ReportTableModel tm = (ReportTableModel) ReportTableModels
            .amountsByAccount(rows);
      // The comparator is set on the inner report model before that model is wrapped for sorting.
      updateNoRows(tm);
      // update the sorting
      tm.setComparator(formatter);
      tableModel = new ConfigurableSortableTableModel(tm);
      return tableModel;
   }

   public void onRefresh() {
      // update the building box
      try {
         buildingBox.loadBuildings();
         refreshGraphType();
      } catch (ReportException2 x) {
         // A failed building load is only logged, and refreshGraphType is then skipped because it
         // comes after the load in the try.
         Logger.logException(x);
      }
   }

   public void configureTable(JTable table) {
      // Pixel widths for the seven columns; column 2 is the widest at 250.
      setColumnWidth(table, 0, 75);
      setColumnWidth(table, 1, 75);
      setColumnWidth(table, 2, 250);
      setColumnWidth(table, 3, 100);
      setColumnWidth(table, 4, 75);
      setColumnWidth(table, 5, 75);
      setColumnWidth(table, 6, 75);
   }

   public BufferedImage createPieChartImage() {
      return ChartReports.createCategoryPie(rows, "Expenses", false,
            false);
   }

   public BufferedImage createBarChartImage() {
      return ChartReports.createEntriesChart(rows, Category.EXPENSE, false,
            false);
   }

   public BufferedImage createLineGraphImage() {
      return ChartReports.createExpenseLineChart(rows, Category.EXPENSE,
            false, false);
   }
}
