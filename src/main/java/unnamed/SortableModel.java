/*
 * A sortable view over a table model that reports every column as String and picks a comparison
 * per column: dates for column 4, units for 1, currency for 5 to 7, plain strings otherwise.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

public class SortableModel extends SortableTableModel {

    public SortableModel(TableModel model) {
        super(model);
    }

    @Override
    protected int compare(int row1, int row2) {
        int compare = super.compare(row1, row2);
        // A base result of Integer.MAX_VALUE is changed to Integer.MIN_VALUE + 1, turning the
        // largest positive result into a large negative one.
        if (compare == Integer.MAX_VALUE) {
            compare = Integer.MIN_VALUE + 1;
        }
        return compare;
    }

    // all columns are reported as String objects
    public Class getColumnClass(int column) {
        return String.class;
    }

    // chooses the comparator context used for each column
    protected ComparatorContext getColumnComparatorContext(int i) {
        if (4 == i) return TableModelUtils.stringDateContext;
        if (1 == i) return TableModelUtils.unitContext;
        if (5 == i || 6 == i || 7 == i) return TableModelUtils.currencyContext;
        return TableModelUtils.stringContext;
    }

}
