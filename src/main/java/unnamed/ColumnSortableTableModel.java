package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

/**
 * Sorting view of the late entries of one building: due date (0) as a date, unit (1) in natural
 * order, the amount due (5) as money, the rest as text.
 */
public class ColumnSortableTableModel extends SortableTableModel {

    public ColumnSortableTableModel(TableModel model) {
        super(model);
    }

    public Class getColumnClass(int column) {
        // Every column is declared as text, and the order comes from the contexts below.
        return String.class;
    }

    protected ComparatorContext getColumnComparatorContext(int column) {
        // These indexes must follow the wrapped model's layout: due date at 0, unit at 1, amount
        // due at 5.
        if (column == 0)
            return TableModelUtils.stringDateContext;
        if (column == 1)
            return TableModelUtils.unitContext;
        if (column == 5)
            return TableModelUtils.currencyContext;
        return TableModelUtils.stringContext;
    }
}
