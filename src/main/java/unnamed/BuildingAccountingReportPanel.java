/*
 * Builds a form with a selector supplied by the subclass, start and end date fields and a chart
 * type combo. From that form it produces a sortable table model and then a JFreeReport.
 * createReport reads the table model kept by the latest successful createTableModel call, so the
 * report shows the rows of the last load. When nothing is selected, createTableModel shows an
 * error and returns the empty model without loading. createReport sets the building, date and logo
 * properties and lets the subclass add its own through applyUnitProperties.
 */
package unnamed;

import com.drarara.data.Building;

import java.io.File;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

/**
 * Accounting entries of a building or unit chosen in a selector, in a date range, with a pie chart.
 * Subclasses pick the entries in loadEntries and name their template in graphTypeKey.
 */
public abstract class BuildingAccountingReportPanel extends ReportPanel2 {

  /**
   * Replaced on each load in createTableModel; the no-selection path leaves the previous model in
   * place.
   */
  private ReportTableModel tableModel;
  /**
   * Entries the subclass keeps from loadEntries so other output, such as a chart, can use the same
   * rows.
   */
  private Vector selectedEntries;
  private DatePickerField startDateField;
  private DatePickerField endDateField;
  private JPanel panel;

  public BuildingAccountingReportPanel(RefreshListener refreshListener,
      DocumentChangeListener3 documentListener, ReportPanel parent) {
    super(refreshListener, documentListener, parent);
    // Runs inside this constructor, before the date fields exist and before any subclass field
    // initialisers have run.
    createSelector(refreshListener);
    startDateField = new DatePickerField();
    endDateField = new DatePickerField();
    // Date edits are reported to the given document listener.
    startDateField.getDocument().addDocumentListener(documentListener);
    endDateField.getDocument().addDocumentListener(documentListener);

    FormPanelBuilder builder = new FormPanelBuilder(0);
    // The subclass's selector rows are added first, so they sit above the date rows in the form.
    addSelectorRows(builder);
    builder.nextLine();
    builder.addSpannedRow("Start date", startDateField);
    builder.addSpannedRow("End date", endDateField);
    builder.nextLine();
    builder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshListener));
    panel = builder.getBuilder().getPanel();
  }

  /**
   * Called from the constructor: subclasses keep the selector in a field without initialiser and
   * add the refresh listener to it.
   */
  protected abstract void createSelector(RefreshListener refreshListener);

  protected abstract void addSelectorRows(FormPanelBuilder builder);

  protected abstract boolean isNothingSelected();

  protected abstract String getNoSelectionMessage();

  protected abstract Building getSelectedBuilding();

  protected abstract Comparator getRowComparator();

  protected abstract ReportTableModel loadEntries() throws ReportException2;

  protected abstract String graphTypeKey();

  /**
   * Report properties of the selection beyond the building's.
   */
  protected void applyUnitProperties(JFreeReport report) {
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

  public TableModel createTableModel() throws ReportException2 {
    if (isNothingSelected()) {
      MessageDialogs.showReportError(getNoSelectionMessage());
      setDirty(true);
      // tableModel is not updated on this path, so a later createReport still sees the previous
      // load.
      return createEmptyModel();
    }
    tableModel = loadEntries();
    updateNoRows(tableModel);
    // Rows of one group must be next to each other for the group subtotals.
    tableModel.setComparator(getRowComparator());
    return tableModel;
  }

  public JFreeReport createReport() {
    // Looks up the subclass's template by name; when none is found the method returns null without
    // parsing anything.
    File file = ReportFiles.findReportFile(graphTypeKey());
    if (file == null)
      return null;
    JFreeReport report = ReportGenerator.getInstance().parseReport(file);
    // The data handed over is withoutLastRow applied to the model kept by createTableModel,
    // registered under the name that the next line queries.
    report.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel)));
    report.setQuery("default");
    report.setProperty("report.startDate", startDateField.formatDate());
    report.setProperty("report.endDate", endDateField.formatDate());
    // Building properties come from the current selection at report time, which may differ from
    // the one the table was loaded for if the selector changed since.
    Building b = getSelectedBuilding();
    report.setProperty("report.building.name", b.getName());
    report.setProperty("report.building.address", b.getAddress());
    // City and state are joined with a comma, e.g. "Toronto, ON".
    report.setProperty("report.building.cityAndState", b.getCity() + ", " + b.getState());
    report.setProperty("report.building.country", b.getCountry());
    report.setProperty("report.building.zip", b.getZip());
    // Subclass properties are set after the building's and before the graph, logo and title
    // settings.
    applyUnitProperties(report);
    applyGraphProperty(report);
    ReportFiles.applyLogo(report);
    applyTitleProperty(report);
    return report;
  }

  public String[] graphTypeOptions() {
    return new String[] { "None", "Pie Chart" };
  }
}
