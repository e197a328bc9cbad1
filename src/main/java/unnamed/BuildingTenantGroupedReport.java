/*
 * Workorder list report whose rows come from TableModelFactory2.codedModel for the report's start
 * and end dates, ordered by a TenantRowComparator and drawn by a TenantCellRenderer. The shared
 * empty TenantTableModel is shown before any data is built, and the report offers no preview.
 */
package unnamed;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class BuildingTenantGroupedReport extends WorkorderListReport {
  /**
   * Static, so one zero-row model is shared by every instance of this report.
   */
  private static final TenantTableModel emptyModel =
      new TenantTableModel(new String[0][]);
  private TenantRowComparator tenantSelector;
  private TenantCellRenderer renderer;

  public BuildingTenantGroupedReport(RefreshListener refreshListener,
      DocumentChangeListener3 settings, ReportPanel controller) {
    super(refreshListener, settings, controller);

    this.tenantSelector = new TenantRowComparator();
    this.renderer = new TenantCellRenderer(this);
  }

  @Override
  public String getReportName() {
    return "List all workorders grouped by tenant";
  }

  @Override
  public TableModel createEmptyModel() {
    return emptyModel;
  }

  @Override
  public boolean isPreviewable() {
    return false;
  }

  @Override
  protected String graphTypeKey() {
    return "WorkorderListByTenant.xml";
  }

  @Override
  public TableCellRenderer createRenderer() {
    return this.renderer;
  }

  @Override
  public TableModel createTableModel() throws DatabaseException {
    ReportTableModel m =
        (ReportTableModel) TableModelFactory2.codedModel(
        getStartDate(), getEndDate());
    updateNoRows(m);
    // The comparator is attached before setModel, so the stored model already orders rows by
    // tenant.
    m.setRowComparator(this.tenantSelector);
    setModel(m);
    return m;
  }

  @Override
  public void configureTable(JTable table) {
    // Five columns, 0 to 4, are sized; any further column keeps its default width.
    setColumnWidth(table, 0, 200);
    setColumnWidth(table, 1, 75);
    setColumnWidth(table, 2, 80);
    setColumnWidth(table, 3, 300);
    setColumnWidth(table, 4, 90);
  }
}
