/*
 * Sorting wrapper for the contact table panel in which every column is a String sorted with
 * SortableTablePanel.plainComparator, whatever its index.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

class OwnedSortableTableModelV extends SortableTableModel {
   final ContactTablePanel owner;

   OwnedSortableTableModelV(ContactTablePanel owner, TableModel model) {
      super(model);
      this.owner = owner;
   }

   public Class getColumnClass(int columnIndex) {
      return String.class;
   }

   protected ComparatorContext getColumnComparatorContext(int columnIndex) {
      return SortableTablePanel.plainComparator;
   }
}
