/*
 * Sortable wrapper for the accounting entries table. Column 0 is typed as Date and every other
 * column as String. Columns 0 through 3 each get one of three shared comparator contexts from
 * SortableTablePanel.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

class ColumnSortableTableModel2 extends SortableTableModel {
	final AccountingEntriesTablePanel owner;
		ColumnSortableTableModel2(final AccountingEntriesTablePanel panel, final TableModel tableModel) {
			super(tableModel);
			this.owner = panel;
		}

	public Class getColumnClass(int column) {
		if (column == 0) {
			return Date.class;
		}
		else {
			return String.class;
		}
	}
	protected ComparatorContext getColumnComparatorContext(int column) {
		if (column == 0) {
			return SortableTablePanel.dateComparator;
		}
		else if (column == 1 || column ==2) {
			return SortableTablePanel.plainComparator;
		}
		else if (column == 3) {
			return SortableTablePanel.nameComparator;
		}
		// Columns 4 and above get no comparator context from this method.
		return null;
	}
}
