/*
 * Sorting wrapper for the building units table. Every column is reported as String; the first
 * column is ordered with SortableTablePanel.fourthComparator and all others with plainComparator.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

class OwnedSortableTableModel extends SortableTableModel {
   final BuildingUnitsTable owner;

   OwnedSortableTableModel(BuildingUnitsTable owner, TableModel model) {
      super(model);
      this.owner = owner;
   }

   public Class getColumnClass(int columnIndex) {
      return String.class;
   }

   protected ComparatorContext getColumnComparatorContext(int columnIndex) {
      if (columnIndex == 0) {
         return SortableTablePanel.fourthComparator;
      } else {
         return SortableTablePanel.plainComparator;
      }
   }
}
