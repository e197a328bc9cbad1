// Stand-in for JIDE Grids' TableUtils (commercial, not served by any registry):
// column widths and sort state as preference strings.
package com.jidesoft.grid;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

public class TableUtils {
  /** The preferred widths of the visible columns, e.g. "80,120,60". */
  public static String getTablePreference(JTable table) {
    TableColumnModel columns = table.getColumnModel();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < columns.getColumnCount(); i++) {
      if (i > 0)
        sb.append(',');
      sb.append(columns.getColumn(i).getWidth());
    }
    return sb.toString();
  }

  public static void setTablePreference(JTable table, String preference) {
    String[] widths = preference.split(",");
    TableColumnModel columns = table.getColumnModel();
    for (int i = 0; i < widths.length && i < columns.getColumnCount(); i++) {
      try {
        columns.getColumn(i).setPreferredWidth(Integer.parseInt(widths[i].trim()));
      } catch (NumberFormatException ex) {
        return;
      }
    }
  }

  /** The sorted model column and direction, e.g. "2,asc"; "" when unsorted. */
  public static String getSortableTablePreference(SortableTable table) {
    if (!(table.getModel() instanceof SortableTableModel))
      return "";
    SortableTableModel model = (SortableTableModel) table.getModel();
    if (model.getSortColumn() < 0)
      return "";
    return model.getSortColumn() + "," + (model.isAscending() ? "asc" : "desc");
  }

  public static void setSortableTablePreference(SortableTable table, String preference) {
    String[] parts = preference.split(",");
    if (!(table.getModel() instanceof SortableTableModel) || parts.length != 2)
      return;
    try {
      ((SortableTableModel) table.getModel()).sortColumn(Integer.parseInt(parts[0].trim()), "asc".equals(parts[1].trim()));
    } catch (NumberFormatException ex) {
      return;
    }
  }
}
