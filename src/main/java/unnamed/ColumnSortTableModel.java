/*
 * Sortable wrapper that reports every column as String and picks a comparator context per column:
 * number for column 0, string date for 1, currency for 3, and plain string for all others.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

public class ColumnSortTableModel extends SortableTableModel
{
    public ColumnSortTableModel(TableModel model)
    {
        super(model);
    }

    @Override
    protected int compare( int row1, int row2 )
    {
        // A super result of Integer.MAX_VALUE becomes Integer.MIN_VALUE + 1, which flips that pair
        // from row1-after-row2 to row1-before-row2. Every other result passes through unchanged.
        int rc = super.compare( row1, row2 );
        if ( rc == Integer.MAX_VALUE )
            rc = Integer.MIN_VALUE + 1;
        
        return rc;
    }
    
    public Class getColumnClass(int column)
    {
        return String.class;
    }


    /**
     * Provides a context for each column's sorting.
     * 
     * @param col column index
     * @return a ComparatorContext for the column
     * @see com.jidesoft.comparator.ComparatorContext
     */
    protected ComparatorContext getColumnComparatorContext(int col)
    {
        if ( 1 == col )
            return TableModelUtils.stringDateContext;
        
        else if ( 0 == col )
            return TableModelUtils.numberContext;
        
        else if ( 3 == col )
            return TableModelUtils.currencyContext;
            
        return TableModelUtils.stringContext;
    }
}
