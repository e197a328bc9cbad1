package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

/**
 * Sorting view of the ledger table: the date (1) sorts as a date, the amount (3) as money, the
 * rest as text.
 */
class SortableAccountTableModel extends SortableTableModel {
	final LedgerTable owner;

	SortableAccountTableModel(LedgerTable owner, TableModel model) {
		super(model);
		this.owner = owner;
	}

	public Class getColumnClass(int column) {
		// These indexes must follow the ledger table's column order; moving a column needs
		// matching changes here and below.
		return column == 1 ? Date.class : String.class;
	}

	protected ComparatorContext getColumnComparatorContext(int column) {
		if (column == 1)
			return SortableTablePanel.dateComparator;
		if (column == 3)
			return SortableTablePanel.nameComparator;
		// Every column other than 1 and 3 uses plainComparator.
		return SortableTablePanel.plainComparator;
	}
}
