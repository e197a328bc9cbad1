/*
 * A sortable wrapper whose column types and comparators follow the view's showDate flag, read on
 * each call. With dates shown, column 1 is a Date sorted by date and column 3 sorts by name;
 * otherwise column 2 sorts by name.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

class SortableDateTableModel2 extends SortableTableModel {
    final PaymentTableModel view;
    
	SortableDateTableModel2(PaymentTableModel view, TableModel model) {
		 super(model);
		 this.view = view;
	}
    public Class getColumnClass(int i)
    {
    	if (view.showDate && i == 1) {
            return java.util.Date.class;
        } else {
            return java.lang.String.class;
        }
    }
    
    protected ComparatorContext getColumnComparatorContext(int i) {
    	if ( view.showDate) {
    		if (i == 3) {
        		return SortableTablePanel.nameComparator;
        	}	else if ( i == 1) {
        		return SortableTablePanel.dateComparator;
        	}
    	} else {
    		if (i == 2) {
        		return SortableTablePanel.nameComparator;
        	}	
    	}
    	// Every other column sorts with the plain comparator.
    	return SortableTablePanel.plainComparator;
    }
}
