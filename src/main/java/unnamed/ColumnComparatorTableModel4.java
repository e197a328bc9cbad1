/*
 * Sortable wrapper that reports every column as String and picks a comparator context for each
 * column index.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

public class ColumnComparatorTableModel4 extends SortableTableModel {

    public ColumnComparatorTableModel4(TableModel model) {
        super(model);
    }

    public Class getColumnClass(int column) {
      return String.class;
    }

    protected ComparatorContext getColumnComparatorContext(int column) {
      // Columns 0 and 1 use the date-string context, column 4 the unit context, and columns 5 and
      // 6 the currency context; any other index sorts as plain text.
      if(0 == column || 1 == column){
        return TableModelUtils.stringDateContext;
      }
      else if(4 == column){
        return TableModelUtils.unitContext;
      }
      else if(5 == column || 6 == column){
        return TableModelUtils.currencyContext;
      }
      return  TableModelUtils.stringContext;
    }

}
