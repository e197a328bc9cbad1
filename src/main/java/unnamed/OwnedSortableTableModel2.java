/*
 * Sortable table model for a ColorCodeTable that reports every column as String. Columns 0 and 1
 * use SortableTablePanel.thirdComparator, column 2 uses plainComparator, and all other columns get
 * null as their comparator context.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

class OwnedSortableTableModel2 extends SortableTableModel {
    final ColorCodeTable owner;

    OwnedSortableTableModel2(ColorCodeTable owner, TableModel model) {
        super(model);
        this.owner = owner;
    }

    public Class getColumnClass(int columnIndex) {
        return String.class;
    }

    protected ComparatorContext getColumnComparatorContext(int column) {
        switch (column) {
        case 0:
        case 1:
            return SortableTablePanel.thirdComparator;
        case 2:
            return SortableTablePanel.plainComparator;
        default:
            return null;
        }
    }
}
