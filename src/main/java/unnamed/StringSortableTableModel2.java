/*
 * Sortable table wrapper that reports every column as String and gives all columns the same plain
 * comparator, so sorting is textual. For example, "10" sorts before "9".
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

class StringSortableTableModel2 extends SortableTableModel {
	final ContactsImportPanel owner;

	StringSortableTableModel2(ContactsImportPanel owner, TableModel tableModel) {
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
