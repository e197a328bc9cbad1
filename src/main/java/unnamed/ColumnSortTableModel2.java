package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

public class ColumnSortTableModel2 extends SortableTableModel {
  public ColumnSortTableModel2(TableModel model) {
    super(model);
  }

  @Override
  protected int compare(int row1, int row2) {
    int c = super.compare(row1, row2);
    // The natural comparator returns MAX_VALUE for TextValue rows. That value is negated here, so
    // rows such as totals sort consistently instead of by raw comparison.
    if (c == Integer.MAX_VALUE) c = - Integer.MAX_VALUE;
    return c;
  }

  /**
   * Tell the data table default renderer to use the String renderer
   * for every column
   */
  public Class getColumnClass(int columnIndex) {
    // Every column reports String, so the string renderer is used for all cells.
    return String.class;
  }

  /**
   * Pick the comparator context by column
   */
  protected ComparatorContext getColumnComparatorContext(int column) {
    // Columns 0 and 1 sort as dates, 3 to 5 as currency, and the rest as text.
    if (0 == column || 1 == column) {
      return TableModelUtils.stringDateContext;
    }
    if (3 == column || 4 == column || 5 == column) {
      return TableModelUtils.currencyContext;
    }
    return TableModelUtils.stringContext;
  }
}
