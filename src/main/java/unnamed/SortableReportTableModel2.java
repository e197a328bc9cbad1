/*
 * Sortable view over a report table model in which every column reports String and is sorted by a
 * comparator context chosen per column: date text for column 0, units for 4, currency for 5 and
 * plain text for the rest.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

public class SortableReportTableModel2 extends SortableTableModel {
	public SortableReportTableModel2(TableModel tableModel) {
		super(tableModel);
	}

	@Override
	protected int compare(int i, int i2) {
		int c = super.compare(i, i2);
		// Only a result of Integer.MAX_VALUE is replaced, by -Integer.MAX_VALUE; every other
		// comparison passes through unchanged.
		if (c == Integer.MAX_VALUE) {
			c = -Integer.MAX_VALUE;
		}
		return c;
	}

	public Class getColumnClass(int columnIndex) {
		return String.class;
	}

	protected ComparatorContext getColumnComparatorContext(int column) {
		if (0 == column) {
			return TableModelUtils.stringDateContext;
		} else if (5 == column) {
			return TableModelUtils.currencyContext;
		} else if (4 == column) {
			return TableModelUtils.unitContext;
		} else {
			return TableModelUtils.stringContext;
		}
	}
}
