/*
 * Sorting wrapper for InvoiceTableModel2 that reports column 0 as Date and every other column as
 * String. Column 0 sorts with dateComparator, column 2 with nameComparator, and the rest with
 * plainComparator from SortableTablePanel.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

class OwnedSortableTableModelL extends SortableTableModel {
   final InvoiceTableModel2 owner;

   OwnedSortableTableModelL(InvoiceTableModel2 owner, TableModel model) {
      super(model);
      this.owner = owner;
   }

   public Class getColumnClass(int columnIndex) {
      if (columnIndex == 0) {
         return Date.class;
      } else {
         return String.class;
      }
   }

   protected ComparatorContext getColumnComparatorContext(int columnIndex) {
      if (columnIndex == 0) {
         return SortableTablePanel.dateComparator;
      } else if (columnIndex == 2) {
         return SortableTablePanel.nameComparator;
      } else {
         return SortableTablePanel.plainComparator;
      }
   }
}
