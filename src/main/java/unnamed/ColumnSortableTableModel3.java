/*
 * Wraps a table model so that column 1 is typed and sorted as dates and column 3 sorts with the
 * name comparator. Every other column is treated as text and uses the plain comparator.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

class ColumnSortableTableModel3 extends SortableTableModel {
	final CategoryListPanel owner;

	ColumnSortableTableModel3(CategoryListPanel owner, TableModel tablemodel) {
		super(tablemodel);
		this.owner = owner;
	}

	public Class getColumnClass(int i) {
		if (i == 1) return Date.class;
		else return String.class;
	}

	protected ComparatorContext getColumnComparatorContext(int i) {
		if (i == 3) return SortableTablePanel.nameComparator;
		if (i == 1) return SortableTablePanel.dateComparator;
		else return SortableTablePanel.plainComparator;
	}
}
