/*
 * Sortable wrapper for the to-do table that reports column 0 as Date and every other column as
 * String. It picks comparators by column: the shared date comparator for column 0,
 * secondComparator for columns 2 and 3, and plainComparator for the rest, including column 1.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

class ToDoSortModel extends SortableTableModel {
  final ToDoTablePanel owner;

  ToDoSortModel(ToDoTablePanel owner, TableModel inner) {
    super(inner);
    this.owner = owner;
  }

  public Class getColumnClass(int column) {
    if (column == 0) {
      return Date.class;
    }
    return String.class;
  }

  protected ComparatorContext getColumnComparatorContext(int column) {
    if (column == 0) {
      return SortableTablePanel.dateComparator;
    }
    if ((column == 2) || (column == 3)) {
      return SortableTablePanel.secondComparator;
    }
    return SortableTablePanel.plainComparator;
  }
}
