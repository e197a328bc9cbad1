/*
 * Wraps a table model so that column 0 sorts as dates, column 2 with the name comparator and every
 * other column as plain text.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

class SortableDateTableModel extends SortableTableModel {
    final ReceiptsTablePanel owner;

    SortableDateTableModel(ReceiptsTablePanel owner, TableModel model) {
        super(model);
        this.owner = owner;
    }
    
    public Class getColumnClass(int column) {
        // Only column 0 reports Date, so date renderers and sorting apply to it alone.
        if (column == 0) {
            return Date.class;
        }
        return String.class;
    }
    
    protected ComparatorContext getColumnComparatorContext(int col) {
        if (col == 0) {
            return SortableTablePanel.dateComparator;
        }
        else if (col == 2) {
            return SortableTablePanel.nameComparator;
        }
        else {
            return SortableTablePanel.plainComparator;
        }
    }
}
