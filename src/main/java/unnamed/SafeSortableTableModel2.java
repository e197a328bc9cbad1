/*
 * Sort wrapper that reports every column as String and picks a comparator by column. Column 0
 * compares string dates, 4 and 6 currency, 5 numbers, and all others plain strings.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

public class SafeSortableTableModel2 extends SortableTableModel {
    public SafeSortableTableModel2(TableModel tablemodel) {
        super(tablemodel);
    }

    @Override
    protected int compare(int i, int j) {
        int k = super.compare(i, j);
        // Replace an Integer.MAX_VALUE result with its negation
        if (k == 0x7fffffff)
            k = 0x80000001;
        return k;
    }

    public Class getColumnClass(int i) {
        return java.lang.String.class;
    }

    protected ComparatorContext getColumnComparatorContext(int i) {
        if (0 == i)
            return TableModelUtils.stringDateContext;
        if (4 == i || 6 == i)
            return TableModelUtils.currencyContext;
        if (5 == i)
            return TableModelUtils.numberContext;
        else
            return TableModelUtils.stringContext;
    }
}
