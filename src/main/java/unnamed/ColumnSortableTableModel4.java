/*
 * Sorting wrapper for a tenant ledger table. It reports column 1 as Date and every other column as
 * String, and picks the matching shared comparator from SortableTablePanel, so column 1 sorts as
 * dates.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

class ColumnSortableTableModel4 extends SortableTableModel {
    ColumnSortableTableModel4(TenantLedgerTable table, TableModel tableModel) {
        super(tableModel);
        owner = table;
    }

    public Class getColumnClass(int column) {
        return column != 1 ? String.class : Date.class;
    }

    protected ComparatorContext getColumnComparatorContext(int column) {
        return column != 1 ? SortableTablePanel.plainComparator
                : SortableTablePanel.dateComparator;
    }

    final TenantLedgerTable owner;
}
