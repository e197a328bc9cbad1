/*
 * A sortable wrapper that reports every column as String. Column 6 is compared with the currency
 * context and every other column with the string context.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

public class SortedTableModel extends SortableTableModel
{
    public SortedTableModel(TableModel tablemodel)
    {
        super(tablemodel);
    }

    @Override
    protected int compare(int i, int j)
    {
        // The unary plus leaves the superclass result unchanged.
        int result = + super.compare(i, j);
        // Only Integer.MAX_VALUE is changed. For example, 2147483647 becomes 0x80000001, which is
        // -2147483647, while a result of 5 is returned as 5.
        if(result == 0x7fffffff)
            result = 0x80000001;
        return result;
    }

    public Class getColumnClass(int i)
    {
        return java.lang.String.class;
    }

    protected ComparatorContext getColumnComparatorContext(int i)
    {
        ComparatorContext contxt;
        if(6 == i)
            contxt = TableModelUtils.currencyContext;
        else
            contxt = TableModelUtils.stringContext;
        return contxt;
    }
}
