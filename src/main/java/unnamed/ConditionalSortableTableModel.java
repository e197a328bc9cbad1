/*
 * Sortable wrapper whose column types and comparators follow the owning panel's showDate flag,
 * which is read on every call. With dates shown, column 1 is a Date sorted by date and column 3
 * sorts by name. Otherwise only column 2 gets the name comparator and all columns are text.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

class ConditionalSortableTableModel extends SortableTableModel {
	final WorkorderEntriesPanel owner;

	ConditionalSortableTableModel(WorkorderEntriesPanel panel, TableModel tablemodel) {
		super(tablemodel);
		owner = panel;
	}

	public Class getColumnClass(int i) {
		if (owner.showDate && i == 1) return Date.class;
		else return String.class;
	}

	protected ComparatorContext getColumnComparatorContext(int i) {
		if (owner.showDate) {
			if (i == 3) return SortableTablePanel.nameComparator;
			if (i == 1) return SortableTablePanel.dateComparator;
		} else if (i == 2) return SortableTablePanel.nameComparator;
		return SortableTablePanel.plainComparator;
	}
}
