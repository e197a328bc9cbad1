/*
 * Turns a vector of ReceiptRecord objects into a seven-column table sorted by IdComparator; the
 * last column carries the record itself and is hidden. The base class's column and renderer hooks
 * are routed to initColumns and initRenderers.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Collections;
import java.util.Date;
import java.util.Vector;

public class WorkorderTableModel6 extends SelectableListPanel {
  private Vector rows = new Vector();
  private static final String[] columnNames = {
      "Workorder #", "Date", "Description", "Status", "Priority", "Comment",
      "data"};

  public WorkorderTableModel6(AbstractReportPanel ap, String name) {
    super(ap, name + "." + "2212050105pm");
  }

  public void initColumns() {
    setColumnWidth(0, 10);
    setColumnWidth(1, 10);
    setColumnWidth(2, 100);
    setColumnWidth(3, 50);
    setColumnWidth(4, 50);
    setColumnWidth(5, 100);
    hideColumn(6);
  }

  /**
   * The vector is stored as given, so createRows later sorts the caller's own vector in place.
   */
  public void setRows(Vector rows) {
    this.rows = rows;
  }

  @Override
  public Object[][] createRows() {
    // A null vector yields null rather than an empty array, while an empty vector yields zero
    // rows.
    if (this.rows == null)
      return null;
    installHeaderListener();
    Object[][] rows = new Object[this.rows.size()][];
    for (int i = 0; i < this.rows.size(); i++) {
      ReceiptRecord record = (ReceiptRecord) this.rows.elementAt(i);
      rows[i] = new Object[] {
          Integer.toString(record.getId()), record.getDate(),
          record.getDescription(), record.getStatusName(),
          record.getPriorityLabel(), record.getComment(), record};
    }
    return rows;
  }

  @Override
  public Object[] createHeaders() {
    return columnNames;
  }

  public void installHeaderListener() {
    Collections.sort(rows, new IdComparator());
  }

  @Override
  public SortableTableModel createSortableModel(Object[][] rows,
                                                Object[] columnNames) {
    return new WorkorderSortableModel(this,
        new ObjectTableModel(rows, columnNames));
    }

  public void initRenderers() {
    // This calls the base configureRenderers directly, because calling the overridden one here
    // would loop back into this method.
    super.configureRenderers();
    getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
  }

  @Override
  public void configureColumns() {
      initColumns();
  }

  @Override
  public void configureRenderers() {
      initRenderers();
  }
}
