/*
 * JIDE sortable wrapper that reports every column as String and chooses comparators by column
 * index: 0 numeric, 1 a date held as a string, 3 currency, and all others plain string.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

public class SortableReportModel2 extends SortableTableModel
{

    public SortableReportModel2(TableModel tablemodel)
    {
        super(tablemodel);
    }

    @Override
    protected int compare(int i, int j)
    {
        int k = super.compare(i, j);
        // Integer.MAX_VALUE is turned into its negation
        if(k == Integer.MAX_VALUE)
            k = 0x80000001;
        return k;
    }

    public Class getColumnClass(int i)
    {
        return java.lang.String.class;
    }

    protected ComparatorContext getColumnComparatorContext(int i)
    {
        if(1 == i)
            return TableModelUtils.stringDateContext;
        if(0 == i)
            return TableModelUtils.numberContext;
        if(3 == i)
            return TableModelUtils.currencyContext;
        else
            return TableModelUtils.stringContext;
    }
}
