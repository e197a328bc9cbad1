/*
 * Sorting wrapper for an invoice report table model. Column 1 is reported and compared as a date
 * and every other column as a plain string, so the two methods must agree on which column holds
 * dates.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

class ReportSortableModel2 extends SortableTableModel {

    final InvoiceReportTable owner;

    ReportSortableModel2(InvoiceReportTable invoicereporttable, TableModel tablemodel) {
        super(tablemodel);
        owner = invoicereporttable;
    }

    public Class getColumnClass(int i) {
        if (i == 1)
            return java.util.Date.class;
        else
            return java.lang.String.class;
    }

    protected ComparatorContext getColumnComparatorContext(int i) {
        if (i == 1)
            return SortableTablePanel.dateComparator;
        else
            return SortableTablePanel.plainComparator;
    }

}
