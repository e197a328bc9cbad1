/*
 * Sortable wrapper whose column 0 holds dates: it reports Date as that column's class and sorts it
 * with the date comparator. Columns 1 and 2 use the plain comparator, column 3 the name
 * comparator, and any other column gets no context.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

class DateSortableTableModel extends SortableTableModel
{
    final EntriesPanel owner;

    DateSortableTableModel(EntriesPanel owner, TableModel model)
    {
        super(model);
        this.owner = owner;
    }

    public Class getColumnClass(int col)
    {
        if (col != 0) return String.class;

        return Date.class;
    }

    protected ComparatorContext getColumnComparatorContext(int col)
    {
        if (col == 0)
            return SortableTablePanel.dateComparator;

        if (col == 1 || col == 2)
            return SortableTablePanel.plainComparator;

        if (col == 3)
            return SortableTablePanel.nameComparator;

        return null;
    }
}
