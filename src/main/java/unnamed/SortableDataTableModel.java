/*
 * JIDE sortable model that reports every column as String and picks a comparator context by
 * column: 0 string-date, 5 currency, 4 unit, and string for the rest.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

public class SortableDataTableModel extends SortableTableModel
{

    public SortableDataTableModel(TableModel model)
    {
        super(model);
    }

    protected int compare(int i, int j)
    {

        // Only Integer.MAX_VALUE is changed, to -2147483647; every other comparison result passes
        // through unchanged.
        int result = super.compare(i, j);
        if (result == Integer.MAX_VALUE)
            result = -1 * Integer.MAX_VALUE;
        return result;

    }
    
    public Class getColumnClass(int columnIndex)
    {
        // Because the class is String for every column, column ordering rests on the contexts
        // chosen below.
        return String.class;
    }

    protected ComparatorContext getColumnComparatorContext(int columnIndex)
    {
        if (0 == columnIndex)
            return TableModelUtils.stringDateContext;
        else if (5 == columnIndex)
            return TableModelUtils.currencyContext;
        else if (4 == columnIndex)
            return TableModelUtils.unitContext;
        else
            return TableModelUtils.stringContext;
    }

}
