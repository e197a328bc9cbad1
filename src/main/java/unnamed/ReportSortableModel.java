package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

/**
 * Sortable model with a date, a number and a currency column; the rest sort as text.
 */

public class ReportSortableModel extends SortableTableModel
{
    public ReportSortableModel(TableModel model) {
        super(model);
    }
    @Override
    protected int compare(int row1, int row2) {
        // Integer.MAX_VALUE is negated so its sign flips; other results pass through unchanged.
        int i = super.compare(row1, row2);
        // a MAX_VALUE result is turned into its negative
        if (i== Integer.MAX_VALUE)
            return -1 * Integer.MAX_VALUE;
        return i;
    }

    public Class getColumnClass(int columnIndex)
    {
        return String.class;
    }

    protected ComparatorContext getColumnComparatorContext(int idx)
    {

        // Column 1 is a date stored as text and is sorted by date, not alphabetically.
        if (1 == idx) return TableModelUtils.stringDateContext;
        if (0==idx) return TableModelUtils.numberContext;
        if (3== idx) return TableModelUtils.currencyContext;
        return TableModelUtils.stringContext;
    }

}
