/*
 * Wraps a table model so that its rows sort by column, choosing a comparator context by column
 * index while reporting every column as String.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

/**
 * Sorting view of the amortization schedule: the year as a number, the amounts as currency.
 */
class SortableReportTableModel extends SortableTableModel {
   final LoanAmortizationTableModel owner;

   SortableReportTableModel(LoanAmortizationTableModel owner, TableModel model) {
      super(model);
      this.owner = owner;
   }

   public Class getColumnClass(int columnIndex) {
      return String.class;
   }

   /**
    * Column 0 and any negative index fall through to plainComparator, column 1 uses
    * secondComparator, and every column from 2 up uses nameComparator.
    */
   protected ComparatorContext getColumnComparatorContext(int columnIndex) {
      if (columnIndex == 1) {
         return SortableTablePanel.secondComparator;
      } else if (columnIndex >= 2) {
         return SortableTablePanel.nameComparator;
      } else {
         return SortableTablePanel.plainComparator;
      }
   }
}
