/*
 * Sortable receipt table model that types and sorts columns 0, 2 and 3 as dates. Column 4 sorts
 * with the name comparator, and every other column sorts with the plain comparator as strings.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

class SortableColumnModel extends SortableTableModel
{

    SortableColumnModel(ReceiptTablePanel receipttablepanel, TableModel tablemodel)
    {
        super(tablemodel);
        owner = receipttablepanel;
    }

    public Class getColumnClass(int column)
    {
        return !isDateColumn(column) ? String.class : Date.class;
    }

    protected ComparatorContext getColumnComparatorContext(int column)
    {
        if(isDateColumn(column))
            return SortableTablePanel.dateComparator;
        // Column 4 still reports String as its class, so only its comparator differs from the
        // other non-date columns.
        return column != 4 ? SortableTablePanel.plainComparator : SortableTablePanel.nameComparator;
    }

    private static boolean isDateColumn(int column)
    {
        return column == 0 || column == 2 || column == 3;
    }

    final ReceiptTablePanel owner;
}
