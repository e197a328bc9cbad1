/*
 * Gives each column of a wrapped table model a class and a sort comparator. Date columns sort by
 * date, column 4 sorts with the name comparator, and every other column uses the plain comparator.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

/**
* Sortable table model whose columns 0, 2 and 3 hold dates.
*
*/

class DateAwareSortableTableModel extends SortableTableModel {

    final InvoiceTablePanel owner;

    DateAwareSortableTableModel(InvoiceTablePanel invoicePanels, TableModel tablemodel) {
        super(tablemodel);
        owner = invoicePanels;
    }

    /**
     * Columns outside 0, 2 and 3 report String, so the table renders them as text.
     */
    public Class getColumnClass(int i) {
        if (i == 0 || i == 2 || i == 3) {
            return Date.class;
        } else {
            return String.class;
        }
    }

    /**
     * This must list the same date columns as getColumnClass so that sorting and rendering agree.
     */
    protected ComparatorContext getColumnComparatorContext(int column) {
        if (column == 0 || column == 2 || column == 3) {
            return SortableTablePanel.dateComparator;
        }
        if (column == 4) {
            return SortableTablePanel.nameComparator;
        } else {
            return SortableTablePanel.plainComparator;
        }
    }
}
