package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

/**
 * Sortable wrapper that reports every column as String and so picks comparators by column
 * position. Columns 0 and 1 sort as date strings, 3 as units, 4 and 5 as currency, and any other
 * column, such as 2, as plain strings.
 */
public class ReportSortableTableModel extends SortableTableModel {

    public ReportSortableTableModel(TableModel model) {
        super(model);
    }

    public Class getColumnClass(int col) {
        return String.class;
    }

    protected ComparatorContext getColumnComparatorContext(int col) {
        if (0 == col || 1 == col)
            return TableModelUtils.stringDateContext;
        if (3 == col)
            return TableModelUtils.unitContext;
        if (4 == col || 5 == col)
            return TableModelUtils.currencyContext;
        else
            return TableModelUtils.stringContext;
    }
}
