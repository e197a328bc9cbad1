/*
 * Sortable wrapper for a loan list's table model. Column 6 holds dates and sorts with the date
 * comparator, and columns 4 and 2 use their own SortableTablePanel comparators. Every other column
 * is a string sorted with the plain comparator.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

class SortableColumnTableModel extends SortableTableModel {
  final LoanListPanel loanListPanel;

  SortableColumnTableModel(LoanListPanel loanListPanel, TableModel tableModel) {
    super(tableModel);
    this.loanListPanel = loanListPanel;
  }

  public Class getColumnClass(int column) {
    if (column == 6) {
      return Date.class;
    }
    return String.class;
  }

  protected ComparatorContext getColumnComparatorContext(int column) {
    if (column == 6) {
      return SortableTablePanel.dateComparator;
    } else if (column == 4) {
      return SortableTablePanel.secondComparator;
    } else if (column == 2) {
      return SortableTablePanel.nameComparator;
    } else {
      return SortableTablePanel.plainComparator;
    }
  }

}
