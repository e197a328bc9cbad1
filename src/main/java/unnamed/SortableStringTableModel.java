/*
 * Sorting wrapper in which every column is a String; column 0 sorts with
 * TableModelUtils.unitContext and every other column with stringContext.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

public class SortableStringTableModel extends SortableTableModel {
   public SortableStringTableModel(TableModel model) {
      super(model);
   }

   public Class getColumnClass(int columnIndex) {
      return String.class;
   }

   protected ComparatorContext getColumnComparatorContext(int columnIndex) {
      if (0 == columnIndex) {
         return TableModelUtils.unitContext;
      } else {
         return TableModelUtils.stringContext;
      }
   }
}
