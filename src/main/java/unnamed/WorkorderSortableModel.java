package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.jidesoft.comparator.ComparatorContext;

import java.util.Date;

import javax.swing.table.TableModel;

/**
 * Sorting view of a work order list: number (0) as a number, date (1) as a date, status (3) and
 * priority (4) in their own order, the rest as text.
 */
class WorkorderSortableModel extends SortableTableModel {
	final WorkorderTableModel6 owner;

	WorkorderSortableModel(WorkorderTableModel6 owner, TableModel model) {
		super(model);
		this.owner = owner;
	}

	public Class getColumnClass(int column) {
		// Only column 1 reports Date. The class each column reports and its comparator below must
		// change together when columns move.
		return column == 1 ? Date.class : String.class;
	}

	protected ComparatorContext getColumnComparatorContext(int column) {
		switch (column) {
		case 0:
			return SortableTablePanel.secondComparator;
		case 1:
			return SortableTablePanel.dateComparator;
		case 3:
			return SortableTablePanel.sixthComparator;
		case 4:
			return SortableTablePanel.seventhComparator;
		default:
			// Columns 2 and 5 and any after them sort as plain text.
			return SortableTablePanel.plainComparator;
		}
	}
}
