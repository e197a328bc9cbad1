package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

/**
 * Sortable model that sorts the first column as numbers and the others as text.
 */

public class StringColumnSortableModel extends SortableTableModel {
    public StringColumnSortableModel(TableModel model) {
        super(model);
    }

    public Class getColumnClass(int columnIndex)
    {
        // Every column reports String, so sorting depends only on the contexts below.
        return String.class;
    }

    protected ComparatorContext getColumnComparatorContext(int column) {
        // Column 0 sorts numerically, so "10" comes after "9".
        if (0==column) return TableModelUtils.numberContext;
        return TableModelUtils.stringContext;
    }

}
