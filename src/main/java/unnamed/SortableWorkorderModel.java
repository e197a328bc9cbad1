package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

/**
 * Sorting view of the building list: name and address as text, the number of units (2) as a
 * number.
 */
class SortableWorkorderModel extends SortableTableModel {
	final BuildingListPanel2 owner;

	SortableWorkorderModel(BuildingListPanel2 owner, TableModel model) {
		super(model);
		this.owner = owner;
	}

	public Class getColumnClass(int column) {
		return String.class;
	}

	protected ComparatorContext getColumnComparatorContext(int column) {
		// Only column 2 sorts numerically; a column added later sorts as text unless it is listed
		// here.
		if (column == 2)
			return SortableTablePanel.secondComparator;
		return SortableTablePanel.plainComparator;
	}
}
