/*
 * Lists the workorders returned for the start and end dates, one row each. createTableModel turns
 * each workorder into five text cells, passes the model to updateNoRows, sets the vendor
 * comparator and installs the model.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * All workorders in the date range that have a vendor, grouped by vendor.
 */
public class VendorWorkorderReport extends WorkorderListReport {

  /**
   * Static, so every report of this kind shares the one zero-row model.
   */
  private static final VendorRowsModel emptyModel = new VendorRowsModel(new String[0][]);
  private VectorFirstColumnComparator vendorComparator = new VectorFirstColumnComparator();

  /**
   * Vendor, workorder number, description, due date and unit.
   */
  static class VendorRowsModel extends ReportTableModel {
    VendorRowsModel(Object[][] rows) {
      super(rows);
    }

    public String[] getColumnNames() {
      return new String[] { "Vendor", "Workorder #", "Description", "Date", "Unit" };
    }
  }

  public VendorWorkorderReport(RefreshListener refreshListener,
      DocumentChangeListener3 documentListener, ReportPanel parent) {
    super(refreshListener, documentListener, parent);
  }

  public String getReportName() {
    return "List all workorders grouped by vendor";
  }

  protected String graphTypeKey() {
    return "WorkorderListByVendor.xml";
  }

  public TableModel createEmptyModel() {
    return emptyModel;
  }

  public TableModel createTableModel() throws ReportException2 {
    Vector workorders = WorkorderRepository.loadWorkordersByVendorDates(getStartDate(), getEndDate());
    Object[][] rows = new Object[workorders.size()][];
    for (int i = 0; i < rows.length; i++) {
      ReceiptRecord workorder = (ReceiptRecord) workorders.elementAt(i);
      rows[i] = new Object[] {
          workorder.getVendor() == null ? "" : workorder.getVendor().getName(),
          Integer.toString(workorder.getId()), workorder.getDescription(),
          DateUtil.formatDate(workorder.getDueDate()),
          workorder.getBuildingUnit() == null ? "" : workorder.getBuildingUnit().toString() };
    }
    ReportTableModel m = new VendorRowsModel(rows);
    updateNoRows(m);
    // Rows of one vendor must be next to each other.
    m.setComparator(vendorComparator);
    // The model is installed only after the comparator is set.
    setModel(m);
    return m;
  }

  public void configureTable(JTable table) {
    setColumnWidth(table, 0, 200);
    setColumnWidth(table, 1, 75);
    setColumnWidth(table, 2, 300);
    setColumnWidth(table, 3, 80);
    setColumnWidth(table, 4, 90);
  }
}
