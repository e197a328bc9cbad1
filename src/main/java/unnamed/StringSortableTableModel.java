package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

/**
 * Sorting view of the e-mail contact list: every column is text and sorts as text.
 */
class StringSortableTableModel extends SortableTableModel {
	final ContactListPanel owner;

	StringSortableTableModel(ContactListPanel owner, TableModel tableModel) {
		super(tableModel);
		this.owner = owner;
	}

	public Class getColumnClass(int columnIndex) {
		return String.class;
	}

	protected ComparatorContext getColumnComparatorContext(int column) {
		return SortableTablePanel.plainComparator;
	}
}
