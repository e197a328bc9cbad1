/*
 * Wraps a lease table model for sorting. Column 1 is typed as Date and sorted with the date
 * comparator, and every other column is treated as text with the plain comparator. getColumnClass
 * and getColumnComparatorContext must change together if the date column moves.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

class SortableInvoiceModel extends SortableTableModel {

  final LeaseTableModel owner;

  SortableInvoiceModel(LeaseTableModel file, TableModel model) {
    super(model);

    owner = file;
  }

  public Class getColumnClass(int column) {
    // column 1 holds dates
    if (column == 1) {
      return Date.class;
    } else {
      return String.class;
    }
  }

  protected ComparatorContext getColumnComparatorContext(int column) {
    if (column == 1) {
      return SortableTablePanel.dateComparator;
    } else {
      return SortableTablePanel.plainComparator;
    }
  }
}
