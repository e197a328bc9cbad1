/*
 * Sort wrapper for accounting entries. Columns 1 and 2 are dates and all others strings, and
 * column indexes 0 to 7 each get a comparator context while higher indexes get null. compare
 * passes super's result through except for one value.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

class SortableReportModel extends SortableTableModel {

    final AccountingEntriesTableModel owner;

    SortableReportModel(AccountingEntriesTableModel accountingentriestablemodel, TableModel tablemodel) {
        super(tablemodel);
        owner = accountingentriestablemodel;
    }

    @Override
    protected int compare(int i, int j) {
        int k = super.compare(i, j);
        // Replace an Integer.MAX_VALUE result with its negation
        if (k == 0x7fffffff)
            k = 0x80000001;
        return k;
    }

    public Class getColumnClass(int i) {
        if (i == 1 || i == 2)
            return java.util.Date.class;
        else
            return java.lang.String.class;
    }

    protected ComparatorContext getColumnComparatorContext(int i) {
        if (i == 0)
            return SortableTablePanel.firstComparator;
        if (i == 3 || i == 4)
            return SortableTablePanel.plainComparator;
        if (i == 1 || i == 2)
            return SortableTablePanel.dateComparator;
        if (i == 5 || i == 6 || i == 7)
            return SortableTablePanel.nameComparator;
        else
            return null;
    }
}
