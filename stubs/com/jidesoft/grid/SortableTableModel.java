// Stand-in for JIDE Grids' SortableTableModel (commercial, not served by any registry):
// a sorting view over a TableModel that uses the jide-oss comparator registry.
package com.jidesoft.grid;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.comparator.ObjectComparatorManager;

import java.util.Comparator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class SortableTableModel extends AbstractTableModel implements TableModelListener {
  private final TableModel model;
  private int[] rows = new int[0];
  /**
   * A single sort column, -1 when unsorted; JIDE's real model can also sort by several columns at
   * once, which this stub cannot do.
   */
  private int sortColumn = -1;
  private boolean ascending = true;

  public SortableTableModel(TableModel model) {
    this.model = model;
    model.addTableModelListener(this);
    rebuild();
  }

  public TableModel getActualModel() {
    return model;
  }

  public int getRowCount() {
    return rows.length;
  }

  public int getColumnCount() {
    return model.getColumnCount();
  }

  public String getColumnName(int column) {
    return model.getColumnName(column);
  }

  public Class getColumnClass(int column) {
    return model.getColumnClass(column);
  }

  public boolean isCellEditable(int row, int column) {
    return model.isCellEditable(rows[row], column);
  }

  public Object getValueAt(int row, int column) {
    return model.getValueAt(rows[row], column);
  }

  public void setValueAt(Object value, int row, int column) {
    model.setValueAt(value, rows[row], column);
  }

  protected ComparatorContext getColumnComparatorContext(int column) {
    return null;
  }

  /** Compares two rows of the actual model by the sorted column, in the sort direction. */
  protected int compare(int row1, int row2) {
    Object o1 = model.getValueAt(row1, sortColumn);
    Object o2 = model.getValueAt(row2, sortColumn);
    int result;
    if (o1 == null || o2 == null) {
      result = o1 == null ? (o2 == null ? 0 : -1) : 1;
    } else {
      Comparator comparator = ObjectComparatorManager.getComparator(getColumnClass(sortColumn),
          getColumnComparatorContext(sortColumn));
      result = comparator.compare(o1, o2);
    }
    return ascending ? result : -result;
  }

  int getSortColumn() {
    return sortColumn;
  }

  boolean isAscending() {
    return ascending;
  }

  /** Sorts by the column; -1 restores the model's own order. */
  public void sortColumn(int column, boolean ascending) {
    this.sortColumn = column < getColumnCount() ? column : -1;
    this.ascending = ascending;
    rebuild();
    fireTableDataChanged();
  }

  /** Header click: ascending first, then toggles on the same column. */
  void toggleSortColumn(int column) {
    sortColumn(column, column == sortColumn ? !ascending : true);
  }

  public void tableChanged(TableModelEvent e) {
    if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
      sortColumn = -1;
      rebuild();
      fireTableStructureChanged();
    } else {
      rebuild();
      fireTableDataChanged();
    }
  }

  private void rebuild() {
    int count = model.getRowCount();
    rows = new int[count];
    for (int i = 0; i < count; i++)
      rows[i] = i;
    if (sortColumn >= 0 && count > 1)
      mergeSort(rows.clone(), rows, 0, count);
  }

  // stable merge sort that tolerates comparators which are not strictly consistent
  private void mergeSort(int[] src, int[] dest, int low, int high) {
    if (high - low < 2)
      return;
    int mid = (low + high) >>> 1;
    mergeSort(dest, src, low, mid);
    mergeSort(dest, src, mid, high);
    for (int i = low, p = low, q = mid; i < high; i++) {
      if (q >= high || (p < mid && compare(src[p], src[q]) <= 0))
        dest[i] = src[p++];
      else
        dest[i] = src[q++];
    }
  }
}
