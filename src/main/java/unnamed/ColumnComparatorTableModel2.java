package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

/**
 * Sortable table model that reports every column as a String
 * and uses a separate comparator context for column 5.
 */
class ColumnComparatorTableModel2 extends SortableTableModel 
{
    
    final OwnerTableModel owner;

    ColumnComparatorTableModel2(OwnerTableModel owner,
            TableModel tableModel) 
    {
        super(tableModel);
        this.owner = owner;
    }
       
    /**
     * Every column reports String, so sorting follows the comparator contexts below rather than
     * the column types.
     */
    public Class getColumnClass(int index)
    {
        return String.class;
    }
    
    protected ComparatorContext getColumnComparatorContext(int column) 
    {
        // Column 5 sorts as an amount; every other column uses the default context.
        if (column==5)
        {
            return SortableTablePanel.nameComparator;
        }
        return SortableTablePanel.plainComparator;
    }
    
}
