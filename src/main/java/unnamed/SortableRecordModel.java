package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

/**
 * Sorting view of accounting entry rows: due and paid dates (0, 1) as dates, the amounts (3 to 5)
 * as money, the description as text.
 */
public class SortableRecordModel extends SortableTableModel {

	public SortableRecordModel(TableModel model) {
		super(model);
	}

	public Class getColumnClass(int column) {
		// Every column reports String, so ordering by date or money comes only from the contexts
		// below.
		return String.class;
	}

	protected ComparatorContext getColumnComparatorContext(int column) {
		if (column == 0 || column == 1)
			return TableModelUtils.stringDateContext;
		if (column >= 3 && column <= 5)
			return TableModelUtils.currencyContext;
		// Column 2 and any column past 5 sort as text.
		return TableModelUtils.stringContext;
	}
}
