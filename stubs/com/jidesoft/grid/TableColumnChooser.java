// Stand-in for JIDE Grids' TableColumnChooser (commercial, not served by any registry):
// hides table columns by model index.
package com.jidesoft.grid;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class TableColumnChooser {
  public static void hideColumns(JTable table, int[] modelIndices) {
    TableColumnModel columns = table.getColumnModel();
    for (int index : modelIndices) {
      for (int i = columns.getColumnCount() - 1; i >= 0; i--) {
        TableColumn column = columns.getColumn(i);
        if (column.getModelIndex() == index)
          columns.removeColumn(column);
      }
    }
  }
}
