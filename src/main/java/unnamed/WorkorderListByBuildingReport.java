/*
 * Lists the workorders for the start and end dates from TableModelFactory2, sorts them with the
 * building comparator and installs the model; the table has five columns.
 */
package unnamed;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * All workorders in the date range, grouped by building.
 */
public class WorkorderListByBuildingReport extends WorkorderListReport {

  /**
   * Static, so all these reports share one zero-row model.
   */
  private static final WorkorderTableModel3 emptyModel = new WorkorderTableModel3(new String[0][]);
  private VectorFirstColumnComparator buildingComparator = new VectorFirstColumnComparator();

  public WorkorderListByBuildingReport(RefreshListener refreshListener,
      DocumentChangeListener3 documentListener, ReportPanel parent) {
    super(refreshListener, documentListener, parent);
  }

  public String getReportName() {
    return "List all workorders grouped by building";
  }

  protected String graphTypeKey() {
    return "WorkorderListByBuilding.xml";
  }

  public TableModel createEmptyModel() {
    return emptyModel;
  }

  public TableModel createTableModel() throws ReportException2 {
    // The factory's model is cast, so it must be a ReportTableModel.
    ReportTableModel m = (ReportTableModel) TableModelFactory2.namedModel(getStartDate(), getEndDate());
    updateNoRows(m);
    // The comparator is set before setModel installs the model.
    m.setComparator(buildingComparator);
    setModel(m);
    return m;
  }

  public void configureTable(JTable table) {
    setColumnWidth(table, 0, 200);
    setColumnWidth(table, 1, 75);
    setColumnWidth(table, 2, 80);
    setColumnWidth(table, 3, 300);
    setColumnWidth(table, 4, 90);
  }
}
