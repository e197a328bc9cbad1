/*
 * Sorting wrapper for the work order table panel that reports column 1 as Date and every other
 * column as String. Each column takes its comparator from SortableTablePanel: column 1 uses
 * dateComparator, 0 uses secondComparator, 3 uses sixthComparator, 4 uses seventhComparator, and
 * any other column, such as 2, uses plainComparator.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

class OwnedSortableTableModelD extends SortableTableModel {
   final WorkorderTablePanel owner;

   OwnedSortableTableModelD(WorkorderTablePanel owner, TableModel model) {
      super(model);
      this.owner = owner;
   }

   public Class getColumnClass(int columnIndex) {
      if (columnIndex == 1) {
         return Date.class;
      } else {
         return String.class;
      }
   }

   protected ComparatorContext getColumnComparatorContext(int columnIndex) {
      if (columnIndex == 1) {
         return SortableTablePanel.dateComparator;
      } else if (columnIndex == 0) {
         return SortableTablePanel.secondComparator;
      } else if (columnIndex == 4) {
         return SortableTablePanel.seventhComparator;
      } else if (columnIndex == 3) {
         return SortableTablePanel.sixthComparator;
      } else {
         return SortableTablePanel.plainComparator;
      }
   }
}
