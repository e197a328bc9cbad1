/*
 * Provides a date-range report of accounting entries grouped by account, with a table, a
 * JFreeReport export built from an XML template and an optional pie chart. createTableModel calls
 * the overridable buildTableModel, which loads the entries, stores them with setRows and returns
 * the grouped model kept in tableModel. createReport and createPieChartImage then read that stored
 * state, so both need an earlier createTableModel. Subclasses change the query, the grouping and
 * the pie by overriding buildTableModel and createPieChartImage.
 */
package unnamed;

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

public class GroupedAccountReport extends ReportPanel2 {
  /**
   * Labels for the two chart choices; defaultGraphType returns the same text as R_PIE.
   */
  private static final String R_NONE = "None";
  private static final String R_PIE = "Pie Chart";

  /**
   * Model from the last createTableModel; createReport casts it to ConfigurableTableModel, so
   * every buildTableModel must return that kind of model.
   */
  private ReportTableModel tableModel;
  private final AccountTableModel emptyModel = new AccountTableModel(new String[][]{});
  /**
   * Entries from the last query, set in buildTableModel and read by the pie chart through getRows.
   */
  private Vector rows;

  private JPanel panel;
  private DatePickerField startDate;
  private DatePickerField endDate;
  private CategoryCellRenderer renderer = new CategoryCellRenderer(6, 4, 5,7);
  /**
   * Create and layout the fields for the grouped accounting entries report panel
   */
  public GroupedAccountReport(RefreshListener refreshTarget,
        DocumentChangeListener3 changeTarget, ReportPanel parent) {
    super(refreshTarget, changeTarget, parent);
    startDate = new DatePickerField();
    endDate   = new DatePickerField();
    // Date edits notify the change listener; only the chart type combo receives refreshTarget.
    startDate.getDocument().addDocumentListener(changeTarget);
    endDate.getDocument().addDocumentListener(changeTarget);
    FormPanelBuilder builder = new FormPanelBuilder(0);
    builder.addSpannedRow("Start date", startDate);
    builder.addSpannedRow("End date", endDate);
    builder.nextLine();
    builder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshTarget));
    panel = builder.getBuilder().getPanel();
  }

  @Override
  public boolean isTableReport() {
    return true;
  }

  @Override
  public TableModel createEmptyModel() {
    return emptyModel;
  }

  public Vector getRows() {
    return rows;
  }

  public void setRows(Vector rows) {
    this.rows = rows;
  }

  @Override
  public String getReportName() {
    return "Accounting entries grouped by account";
  }

  @Override
  public JFreeReport createReport() {
    File templateFile = ReportFiles.getFile("AccountingEntriesByAccount.xml");
    JFreeReport report =
        ReportGenerator.getInstance().parseReport(templateFile);
    report.setDataFactory(
          new TableDataFactory("default", withoutLastRow((ConfigurableTableModel)tableModel)));
    report.setQuery("default");
    report.setProperty("report.startDate", startDate.formatDate());
    report.setProperty("report.endDate", endDate.formatDate());
    applyGraphProperty(report);
    ReportFiles.configureReport(report);
    applyTitleProperty(report);
    return report;
  }

  @Override
  public JPanel getPanel2() {
    return panel;
  }

  @Override
  public TableCellRenderer getCellRenderer() {
    return renderer;
  }

  protected Date getStartDate() {
    return startDate.getDate();
  }

  protected Date getEndDate() {
    return endDate.getDate();
  }

  /**
   * Subclasses override this to change the query and grouping; each version calls setRows so that
   * the pie uses the same entries as the table.
   */
  protected ReportTableModel buildTableModel() throws ReportException2 {
    setRows(AccountEntryQuery.findEntriesWithAccount(
        startDate.getDate(), endDate.getDate()));
    return (ReportTableModel)ReportTableModels.costsByVendor(getRows());
  }

  @Override
  public TableModel createTableModel() throws ReportException2 {
    // Rebuilds and stores the model on every call, then passes it to updateNoRows.
    tableModel = buildTableModel();
    updateNoRows(tableModel);
    return tableModel;
  }

  @Override
  public void configureTable(JTable table) {
    setColumnWidth(table, 0, 100);
    setColumnWidth(table, 1, 75);
    setColumnWidth(table, 2, 75);
    setColumnWidth(table, 3, 150);
    setColumnWidth(table, 4, 100);
    setColumnWidth(table, 5, 75);
    setColumnWidth(table, 6, 75);
    setColumnWidth(table, 7, 75);
    // Column 8 stays in the model but is hidden from the on-screen table.
    hideColumn(table, 8);
  }

  @Override
  public String[] graphTypeOptions() {
    // Only none and pie chart are offered here.
    return new String[] { R_NONE, R_PIE };
  }

  @Override
  public String defaultGraphType() {
    return "Pie Chart";
  }

  /**
   * Builds a pie chart image  of this data that can be used in a published report
   */
  @Override
  public BufferedImage createPieChartImage() {
    return ChartReports.createAccountPairPie(getRows(), false);
  }

  @Override
  public void onRefresh() {
    // Refresh only updates the chart type; the data stays until the next createTableModel.
    refreshGraphType();
  }
}
