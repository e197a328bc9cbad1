/*
 * Wraps a table model for sorting, reports every column as String and picks a comparator by column
 * index.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

/**
 * Sorting view of the work order rows: number (0), date (1), description (2), status (3) and
 * priority (4).
 */
public class ColumnComparatorTableModel5 extends SortableTableModel {

    public ColumnComparatorTableModel5(TableModel model) {
        super(model);
    }

    public Class getColumnClass(int column) {
        return String.class;
    }

    /**
     * The description (2) and any index past 4 fall back to plain text order. Status and priority
     * use their own orderings, not alphabetical order.
     */
    protected ComparatorContext getColumnComparatorContext(int column) {
        switch (column) {
        case 0:
            return TableModelUtils.numberContext;
        case 1:
            return TableModelUtils.stringDateContext;
        case 3:
            return TableModelUtils.workorderStatusContext;
        case 4:
            return TableModelUtils.workorderPriorityContext;
        default:
            return TableModelUtils.stringContext;
        }
    }
}
