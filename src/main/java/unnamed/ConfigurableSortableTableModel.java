/*
 * Table model that sorts rows through the base JIDE sortable model but reports every column as
 * String and picks a comparator context by column index. Columns 0–1 use the string-date context,
 * 4–6 the currency context and all others the plain string context.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

public class ConfigurableSortableTableModel extends SortableTableModel {

    public ConfigurableSortableTableModel(TableModel tableModel) {
        super(tableModel);
    }
    
    @Override
    protected int compare(int row1, int row2) {
    	int compare = super.compare(row1, row2);
    	// A base result of Integer.MAX_VALUE is turned into Integer.MIN_VALUE+1, so that pair
    	// ranks first instead of last. The +1 keeps the value negatable, since -Integer.MIN_VALUE
    	// overflows back to itself.
    	if (compare == Integer.MAX_VALUE) {
    		return Integer.MIN_VALUE+1;
    	} else {
    		return compare;
    	}
    }

    public Class getColumnClass(int columnIndex) {
        return String.class;
    }
    
    protected ComparatorContext getColumnComparatorContext(int column) {
        switch(column) {
        case 0:
        case 1:
            return TableModelUtils.stringDateContext;
        case 4:
        case 5:
        case 6:
            return TableModelUtils.currencyContext;   
        default:
            return TableModelUtils.stringContext;
        }
    }
}
