/*
 * Wraps a table model for JIDE sorting. It declares column 1 as Date, column 2 as Tenant and every
 * other column as String, and it picks each column's comparator context from SortableTablePanel,
 * so that sorting follows those types.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Tenant;

import java.util.Date;

import javax.swing.table.TableModel;

class TypedSortableTableModel extends SortableTableModel {
        final InvoiceFilterState owner;

        TypedSortableTableModel(InvoiceFilterState owner, TableModel tableModel) {
            super(tableModel);
			this.owner = owner;
        }

        public Class getColumnClass(int columnIndex) {
            if (columnIndex == 1) {
                return Date.class;
            } else  if (columnIndex == 2) {
                return Tenant.class;
            } else {
                return String.class;
            }
        }

        protected ComparatorContext getColumnComparatorContext(int modelIndex) {
            // Columns 0 and 3 each use their own comparator even though they are declared as
            // String; every column from 4 up falls back to plainComparator.
            if (modelIndex == 0) {
                return SortableTablePanel.secondComparator;
            } else if (modelIndex == 3) {
                return SortableTablePanel.nameComparator;
            } else if (modelIndex == 1) {
                return SortableTablePanel.dateComparator;
            } else if (modelIndex == 2) {
                return SortableTablePanel.tenantComparator;
            }
            return SortableTablePanel.plainComparator;
        }
    }
