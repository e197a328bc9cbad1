/*
 * Cashflow report for one landlord chosen in a combo box built by createFirstOption.
 * createTableModel refuses to run until a landlord is selected, and loadReportData fetches that
 * landlord's sorted entries between the start and end date fields. customizeReport copies the
 * landlord's contact details into report properties, and onRefresh reloads the landlord list
 * before the table.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

public class CashflowReport extends CashflowChartReport {
  public static String TITLE = "Cashflow for one landlord";
  /**
   * Has no initialiser: it is set by createFirstOption, which must already have run inside the
   * superclass constructor for the constructor's addActionListener call to work, and an
   * initialiser would reset it afterwards.
   */
  private LandlordComboBox landlordPicker;

  public CashflowReport(RefreshListener session, DocumentChangeListener3 settings, ReportPanel reportPanel) {
    super(session, settings, reportPanel);
    this.landlordPicker.addActionListener(session);
  }

  @Override
  public String getReportName() {
    return TITLE;
  }


  @Override
  public TableModel createTableModel() throws ReportException2 {
    // An id of -1 means no landlord is chosen: the user is told, the report is cancelled and an
    // empty model is returned without querying.
    if (this.landlordPicker.getSelectedId() == -1) {
      MessageDialogs.showReportError("A landlord must first be selected");
      setCancelled(true);
      return createEmptyModel();
    } else {
      return super.createTableModel();
    }
  }


  @Override
  protected String getReportFileName() {
    return "CashflowForOneLandlord.xml";
  }

  @Override
  public String getFirstLabel() {
    return "Landlord";
  }

  @Override
  public JComponent createFirstOption() {
    landlordPicker = new LandlordComboBox();
    return landlordPicker;
  }

  @Override
  public void onRefresh() {
    try {
      this.landlordPicker.loadItems();
      refreshTable();
    } catch (ReportException2 e) {
      Logger.logException(e);
    }
  }


  @Override
  protected ReportTableModel loadReportData() throws ReportException2 {
    setItems(DataQueries.findLandlordEntriesSorted(this.landlordPicker.getSelectedId(),
                                                   this.startDateField.getDate(),
                                                   this.endDateField.getDate()));
    return (ReportTableModel) ReportTableFactory2.createTable(getItems());
  }

  @Override
  protected void customizeReport(JFreeReport jFreeReport) {
    ContactInfo landlord = this.landlordPicker.getSelectedLandlord();
    jFreeReport.setProperty("report.landlord.name", landlord.getDisplayName());
    jFreeReport.setProperty("report.landlord.address", landlord.getAddress());
    // Joined as "City, State"; a null part appears as the text null.
    jFreeReport.setProperty("report.landlord.cityAndState", landlord.getCity() + ", " + landlord.getState());
    jFreeReport.setProperty("report.landlord.country", landlord.getCountry());
    jFreeReport.setProperty("report.landlord.zip", landlord.getZip());
  }

}
