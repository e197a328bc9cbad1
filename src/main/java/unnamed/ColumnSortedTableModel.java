/*
 * Sorts an underlying table model with a comparator chosen per column, while reporting every
 * column as String. Column 0 compares as numbers, 1 as string dates, 3 as currency and the rest as
 * plain text.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

public class ColumnSortedTableModel extends SortableTableModel {
    public ColumnSortedTableModel(TableModel model) {
        super(model);
    }
    
    protected int compare(int row1, int row2) {
        int result = super.compare(row1, row2);
        // Map an Integer.MAX_VALUE result to a large negative one.
        if (result == Integer.MAX_VALUE)
            result = -2147483647;	
        
        // For example, a superclass result of 2147483647 becomes -2147483647, so row1 is ordered
        // before row2 instead of after it.
        return result;
    }
    
    public Class getColumnClass(int col) {
        return String.class;
    }
    protected ComparatorContext getColumnComparatorContext(int columnIndex) {
        // Only indexes 0, 1 and 3 get a special context; any other index, including ones past the
        // last column, compares as text.
        if (1 == columnIndex)
            return TableModelUtils.stringDateContext;
        else if (0 == columnIndex)
            return TableModelUtils.numberContext;
        else if (3 == columnIndex)
            return TableModelUtils.currencyContext; 
        else
            return TableModelUtils.stringContext;
    }
    
}
