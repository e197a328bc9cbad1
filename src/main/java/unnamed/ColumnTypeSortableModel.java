/*
 * Sortable wrapper over a delegate table model. It reports columns 1 to 4 as Date and every other
 * column as String. It picks a comparator per column: the date comparator for columns 1 to 4, the
 * name comparator for 6 and 7, and the plain comparator for the rest.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

class ColumnTypeSortableModel extends SortableTableModel {

	   final TenantLedgerTableModel owner;

	   ColumnTypeSortableModel(TenantLedgerTableModel owner, TableModel delegate) {
	      super(delegate);
	      this.owner = owner;
	   }

	   public Class getColumnClass(int columnNo) {
	      return (columnNo != 1 && columnNo != 2 && columnNo != 3 && columnNo != 4) ? String.class : Date.class;
	   }

	   protected ComparatorContext getColumnComparatorContext(int column) {
	      if (column != 1 && column != 2 && column != 3 && column != 4) {
	         return (column != 6 && column != 7) ? SortableTablePanel.plainComparator : SortableTablePanel.nameComparator;
	      } else {
	         return SortableTablePanel.dateComparator;
	      }
	   }
	   
	}
