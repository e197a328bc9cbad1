/*
 * Lists workorders between the dates picked in two date fields and prints them through a
 * JFreeReport template. The constructor builds the form with any subclass fields first and the two
 * dates after. createTableModel fetches the rows for those dates and keeps them through setModel,
 * and createReport later hands that kept model, or the shared empty model if no rows have been
 * fetched yet, to the parsed template along with the formatted dates. Subclasses change the
 * template name, the extra fields and the rows.
 */
package unnamed;

import java.io.File;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

/**
 * Lists all workorders in a date range. Subclasses add their own fields in addExtraFields, name
 * their report template in graphTypeKey and narrow the rows in createTableModel.
 */
public class WorkorderListReport extends ReportPanel2 {

  /**
   * A single empty model with no rows, shared by every instance, so a report printed before any
   * fetch still has a data source.
   */
  private static final WorkorderTableModel4 emptyModel = new WorkorderTableModel4(new String[0][]);

  private DatePickerField startDateField;
  private DatePickerField endDateField;
  private JPanel panel;
  private TableModel model;

  public WorkorderListReport(RefreshListener refreshListener,
      DocumentChangeListener3 documentListener, ReportPanel parent) {
    super(refreshListener, documentListener, parent);
    startDateField = new DatePickerField();
    endDateField = new DatePickerField();
    // Typing in either date notifies the listener the caller passed in, the same one handed to
    // addExtraFields.
    startDateField.getDocument().addDocumentListener(documentListener);
    endDateField.getDocument().addDocumentListener(documentListener);

    FormPanelBuilder builder = new FormPanelBuilder(0);
    // This runs inside the superclass constructor, before a subclass's own field initializers and
    // constructor body, so an override must not rely on fields the subclass sets there.
    addExtraFields(builder, refreshListener, documentListener);
    builder.addSpannedRow("Start date", startDateField);
    builder.addSpannedRow("End date", endDateField);
    // The panel is built once here, and getPanel2 returns this same instance every time.
    panel = builder.getBuilder().getPanel();
  }

  /**
   * Hook for the fields that come before the dates.
   */
  protected void addExtraFields(FormPanelBuilder builder, RefreshListener refreshListener,
      DocumentChangeListener3 documentListener) {
  }

  public String getReportName() {
    return "List all workorders";
  }

  /**
   * The report template's file name.
   */
  protected String graphTypeKey() {
    return "WorkorderList.xml";
  }

  public JPanel getPanel2() {
    return panel;
  }

  protected Date getStartDate() {
    return startDateField.getDate();
  }

  protected Date getEndDate() {
    return endDateField.getDate();
  }

  /**
   * Keeps the model that the printed report shows.
   */
  protected void setModel(TableModel model) {
    this.model = model;
  }

  public TableModel createEmptyModel() {
    return emptyModel;
  }

  public TableModel createTableModel() throws ReportException2 {
    // The factory's result is cast, so a model that is not a ReportTableModel ends in a
    // ClassCastException.
    ReportTableModel m = (ReportTableModel) TableModelFactory2.summaryModel(getStartDate(), getEndDate());
    updateNoRows(m);
    // The fetched rows are kept so that createReport prints the same rows the table showed.
    setModel(m);
    return m;
  }

  public boolean isPreviewable() {
    return true;
  }

  protected void setReportProperties(JFreeReport report) {
    report.setProperty("report.startDate", startDateField.formatDate());
    report.setProperty("report.endDate", endDateField.formatDate());
    ReportFiles.applyLogo(report);
    applyTitleProperty(report);
  }

  public JFreeReport createReport() {
    // If no template file is found for graphTypeKey, no report is built and the caller gets null.
    File file = ReportFiles.findReportFile(graphTypeKey());
    if (file == null)
      return null;
    JFreeReport report = ReportGenerator.getInstance().parseReport(file);
    // model stays null until createTableModel or a subclass calls setModel, so the empty model
    // fills in. The data factory's name "default" must match the query set on the next line.
    report.setDataFactory(new TableDataFactory("default", model == null ? createEmptyModel() : model));
    report.setQuery("default");
    // Adds the two dates as formatted text, the logo and the title to the report's properties.
    setReportProperties(report);
    return report;
  }

  public TableCellRenderer createRenderer() {
    // The super call reaches the inherited renderer directly; calling this class's getCellRenderer
    // here would recurse without end.
    return super.getCellRenderer();
  }

  public TableCellRenderer getCellRenderer() {
    // Routing through createRenderer lets a subclass change the renderer by overriding that one
    // method.
    return createRenderer();
  }

  public void configureTable(JTable table) {
    // Sets fixed widths for the first five columns, from 75 for column 0 to 150 for column 4.
    setColumnWidth(table, 0, 75);
    setColumnWidth(table, 1, 250);
    setColumnWidth(table, 2, 80);
    setColumnWidth(table, 3, 100);
    setColumnWidth(table, 4, 150);
  }
}
