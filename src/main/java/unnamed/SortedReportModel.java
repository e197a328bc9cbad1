package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

/**
 * Sortable view of a late-entries table: the due date in column 0 sorts as a date and the amount
 * in column 5 as currency.
 */
public class SortedReportModel extends SortableTableModel {

	public SortedReportModel(TableModel model) {
		super(model);
	}

	@Override
	protected int compare(int row1, int row2) {
		int result = super.compare(row1, row2);
		// A result of Integer.MAX_VALUE from super is turned into Integer.MIN_VALUE + 1, which
		// orders row1 first; unlike MIN_VALUE, this value can be negated without overflow.
		if (result == Integer.MAX_VALUE)
			result = Integer.MIN_VALUE + 1;
		return result;
	}

	public Class getColumnClass(int columnIndex) {
		return String.class;
	}

	protected ComparatorContext getColumnComparatorContext(int column) {
		if (column == 0)
			return TableModelUtils.stringDateContext;
		if (column == 5)
			return TableModelUtils.currencyContext;
		return TableModelUtils.stringContext;
	}
}
