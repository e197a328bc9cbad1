/*
 * Reports security deposits grouped by building for one landlord over a date range. The
 * constructor builds a filter panel with the landlord and start and end dates. createTableModel
 * queries with those filters and keeps the sortable model, which createReport later turns into a
 * report with landlord and date properties, so createTableModel must run before createReport.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class SecurityDepositByBuildingReport extends ReportPanel2 {
   
   private SortableTableModel tableModel;
   /**
    * One empty model is shared by every instance as the placeholder table.
    */
   private static final BuildingSubtotalModel EMPTY_MODEL = new BuildingSubtotalModel(new String[0][]);
   private BuildingVectorComparator formatter = new BuildingVectorComparator();
   private TotalRowRenderer cellRenderer16 = new TotalRowRenderer(7);
   private JPanel filterPanel;
   private DatePickerField startDatePicker;
   private DatePickerField endDatePicker;
   private LandlordComboBox landlordCombo = new LandlordComboBox();

   public SecurityDepositByBuildingReport(RefreshListener window, DocumentChangeListener3 changeNotifier,
		ReportPanel workArea)
   {
      super(window, changeNotifier, workArea);
      this.startDatePicker = new DatePickerField();
      this.endDatePicker = new DatePickerField();
      // Date edits notify the change listener, while landlord choices notify the window directly.
      startDatePicker.getDocument().addDocumentListener(changeNotifier);
      endDatePicker.getDocument().addDocumentListener(changeNotifier);
      landlordCombo.addActionListener(window);
      FormPanelBuilder builder = new FormPanelBuilder(0);
      builder.addNarrowRow("Landlord", landlordCombo);
      builder.nextLine();
      builder.addLabeledRow("Start date", startDatePicker);
      builder.addLabeledRow("End date", endDatePicker);
      filterPanel = builder.getBuilder().getPanel();
   }

   @Override
   public TableCellRenderer getCellRenderer() {
      return cellRenderer16;
   }

   @Override
   public String getReportName() {
      return "List of security deposits grouped by building for one landlord";
   }

   @Override
   public TableModel createEmptyModel() {
      return EMPTY_MODEL;
   }

   @Override
   public JPanel getPanel2() {
      return filterPanel;
   }

   @Override
   public void onRefresh() {
      try {
         // If reloading the landlord list fails, the error is only logged and not shown to the
         // user.
         landlordCombo.loadItems();
      } catch (ReportException2 ex) {
         Logger.logException(ex);
      }
   }

   @Override
   public JFreeReport createReport() {
		File file = ReportFiles.getFile("SecurityDepositListByBuildingForOneLandlord.xml");
      JFreeReport report = ReportGenerator.getInstance().parseReport(file);
      // Uses the table model kept by createTableModel, passed through withoutLastRow, as the
      // report's default query data.
      report.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel))); //NON-NLS
      report.setQuery("default"); //NON-NLS
      // The landlord properties need a selected landlord; city and state are joined as "City,
      // State".
      ContactInfo landlord = landlordCombo.getSelectedLandlord();
      report.setProperty("report.landlord.name", landlord.getDisplayName());
      report.setProperty("report.landlord.address", landlord.getAddress());
      report.setProperty("report.landlord.cityAndState", landlord.getCity() + ", " + landlord.getState());
      report.setProperty("report.landlord.country", landlord.getCountry());
      report.setProperty("report.landlord.zip", landlord.getZip());
      report.setProperty("report.startDate", startDatePicker.formatDate());
      report.setProperty("report.endDate", endDatePicker.formatDate());
      ReportFiles.applyDefaults(report);
      applyTitleProperty(report);
      return report;
   }

   @Override
   public boolean isPreviewable() {
      // This report is not offered for preview.
      return false;
   }

   @Override
   public TableModel createTableModel() throws ReportException2 {
      ReportTableModel model = (ReportTableModel) ReportTables.ownerAddressByBuildingModel(landlordCombo.getSelectedId(), startDatePicker
              .getDate(), endDatePicker.getDate());
      applyData(model);
      // Sets the building comparator on the raw model, then wraps it and keeps the wrapper in
      // tableModel for createReport.
      model.setComparator(formatter);
      tableModel = new ColumnComparatorTableModel3(model);
      return tableModel;
   }
}
