package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

/**
 * Sorting view of the rent roll of one building: unit (0) in natural order, due date (3) as a
 * date, the deposit, late fee and rent (4 to 6) as money, the rest as text.
 */
public class ColumnComparingTableModel extends SortableTableModel {

    public ColumnComparingTableModel(TableModel model) {
        super(model);
    }

    public Class getColumnClass(int column) {
        // Every column is declared as text, and the order comes from the contexts below.
        return String.class;
    }

    protected ComparatorContext getColumnComparatorContext(int column) {
        if (column == 0)
            return TableModelUtils.unitContext;
        if (column == 3)
            return TableModelUtils.stringDateContext;
        // Columns 4, 5 and 6, inclusive, sort as money. Indexes must follow the wrapped model's
        // layout.
        if (column >= 4 && column <= 6)
            return TableModelUtils.currencyContext;
        return TableModelUtils.stringContext;
    }
}
