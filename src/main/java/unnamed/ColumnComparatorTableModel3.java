package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

/**
 * Sorting view of the lease deposit rows by building: lease begin and end (5, 6) sort as dates,
 * the amount (7) as money, the rest as text.
 */
public class ColumnComparatorTableModel3 extends SortableTableModel {

    public ColumnComparatorTableModel3(TableModel model) {
        super(model);
    }

    /**
     * Every column is declared as text, and the sort order comes from the comparator contexts
     * below.
     */
    public Class getColumnClass(int column) {
        return String.class;
    }

    /**
     * These indexes must match the wrapped model's column layout. A moved column would sort with
     * the wrong context.
     */
    protected ComparatorContext getColumnComparatorContext(int column) {
        if (column == 5 || column == 6)
            return TableModelUtils.stringDateContext;
        if (column == 7)
            return TableModelUtils.currencyContext;
        return TableModelUtils.stringContext;
    }
}
