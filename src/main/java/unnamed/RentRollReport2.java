/*
 * Builds the rent roll for one landlord over a date range. createTableModel asks ReportTables for
 * lease rows grouped by building and keeps the result in tableModel. createReport fills the
 * RentRollByBuildingForOneLandlord template with that stored table, the selected landlord's
 * contact fields and the two formatted dates, so it relies on an earlier createTableModel. It sets
 * no chart property and is not previewable.
 */
package unnamed;

import java.io.File;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class RentRollReport2 extends ReportPanel2 {
  private static final int[] highlightColumns = new int[] { 6, 7, 5 };

  private ReportTableModel tableModel;
  /**
   * Static, so every instance returns the same empty model.
   */
  private static final TotalsTableModel emptyModel = new TotalsTableModel(new String[][]{}, false);
  private HighlightedCellRenderer renderer = new HighlightedCellRenderer(highlightColumns, 7);

  private JPanel panel;
  private DatePickerField startDate = new DatePickerField();
  private DatePickerField endDate = new DatePickerField();
  private LandlordComboBox landlordPicker = new LandlordComboBox();

  public RentRollReport2(RefreshListener refreshTarget, DocumentChangeListener3 changeTarget, ReportPanel parent) {
    super(refreshTarget, changeTarget, parent);
    startDate.getDocument().addDocumentListener(changeTarget);
    endDate.getDocument().addDocumentListener(changeTarget);
    // Picking a landlord fires refreshTarget; the date fields only notify the change listener.
    landlordPicker.addActionListener(refreshTarget);
    FormPanelBuilder builder = new FormPanelBuilder(0);
    builder.addNarrowRow("Landlord", landlordPicker);
    builder.nextLine();
    builder.addSpannedRow("Start date", startDate);
    builder.addSpannedRow("End date", endDate);
    panel = builder.getBuilder().getPanel();
  }

  @Override
  public String getReportName() {
    return "Rent roll grouped by building for a landlord";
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
  public TableModel createEmptyModel() {
    return emptyModel;
  }

  @Override
  public JFreeReport createReport() {
    File templateFile = ReportFiles.getFile("RentRollByBuildingForOneLandlord.xml");
    JFreeReport report =
        ReportGenerator.getInstance().parseReport(templateFile);
    report.setDataFactory(new TableDataFactory("default",
        withoutLastRow(tableModel)));
    report.setQuery("default");
    ContactInfo landlord = landlordPicker.getSelectedLandlord();
    report.setProperty("report.landlord.name", landlord.getDisplayName());
    report.setProperty("report.landlord.address", landlord.getAddress());
    report.setProperty("report.landlord.cityAndState", landlord.getCity() + ", " + landlord.getState());
    report.setProperty("report.landlord.country", landlord.getCountry());
    report.setProperty("report.landlord.zip", landlord.getZip());
    report.setProperty("report.startDate", startDate.formatDate());
    report.setProperty("report.endDate", endDate.formatDate());
    ReportFiles.configureReport(report);
    applyTitleProperty(report);
    return report;
  }

  protected Date getStartDate() {
    return startDate.getDate();
  }

  protected Date getEndDate() {
    return endDate.getDate();
  }

  @Override
  public boolean isPreviewable() {
    // Not previewable, unlike the building unit revenue report.
    return false;
  }

  @Override
  public TableModel createTableModel() throws ReportException2 {
    // -1 means no landlord is chosen: show an error, mark the report dirty and return the shared
    // empty model without touching tableModel.
    if (landlordPicker.getSelectedId() == -1) {
      MessageDialogs.showReportError("A landlord must first be selected before generating this report");
      setDirty(true);
      return createEmptyModel();
    }
    // Rows arrive from ReportTables already grouped by building for the chosen landlord and dates.
    tableModel = (ReportTableModel)ReportTables.leaseModelByBuilding(landlordPicker.getSelectedId(), getStartDate(), getEndDate());
    updateNoRows(tableModel);
    return tableModel;
  }

  @Override
  public void onRefresh() {
    try {
      // Refresh reloads the landlord list; a failure here is only logged.
      landlordPicker.loadItems();
    } catch (ReportException2 err) {
      Logger.logException(err);
    }
  }
}
