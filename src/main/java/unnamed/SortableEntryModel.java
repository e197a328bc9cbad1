/*
 * Sorting wrapper for the entry list. Columns 1 and 2 are typed as Date and use the date
 * comparator context, column 0 uses firstComparator, and columns 5 to 7 use nameComparator. Every
 * other column is typed as String and uses plainComparator.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.table.TableModel;

class SortableEntryModel extends SortableTableModel
{
    final EntryListReport owner;

    SortableEntryModel(EntryListReport owner_, TableModel actualTableModel)
    {
        super(actualTableModel);
        owner = owner_;
    }

    protected int compare(int row1, int row2)
    {
        int result = super.compare(row1, row2);
        // A superclass result of exactly Integer.MAX_VALUE is flipped to -Integer.MAX_VALUE, which
        // reverses that pair's order; every other result passes through unchanged.
        if (result == Integer.MAX_VALUE)
            result = -Integer.MAX_VALUE;
        return result;
    }

    public Class getColumnClass(int column)
    {
        switch (column)
        {
            case 1:
            case 2:
                return Date.class;
        }
         return String.class;
    }

    protected ComparatorContext getColumnComparatorContext(int column)
    {
        switch (column)
        {
            case 0:
                return SortableTablePanel.firstComparator;
            case 1:
            case 2:
                return SortableTablePanel.dateComparator;
        }
        switch (column)
        {
            case 5:
            case 6:
            case 7:
                return SortableTablePanel.nameComparator;
        }
        return SortableTablePanel.plainComparator;
    }
}
