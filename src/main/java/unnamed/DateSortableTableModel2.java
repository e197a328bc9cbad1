/*
 * Sorting wrapper for a receipt list report. It reports column 1 as Date and every other column as
 * String, and picks the matching shared comparator from SortableTablePanel, so column 1 sorts as
 * dates.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

class DateSortableTableModel2 extends SortableTableModel {
    DateSortableTableModel2(ReceiptListReport2 report, TableModel tableModel) {
        super(tableModel);
        owner = report;
    }

    public Class getColumnClass(int column) {
        return column != 1 ? String.class : Date.class;
    }

    protected ComparatorContext getColumnComparatorContext(int column) {
        return column != 1 ? SortableTablePanel.plainComparator
                : SortableTablePanel.dateComparator;
    }

    final ReceiptListReport2 owner;
}
