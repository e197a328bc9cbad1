// Stand-in for JIDE Grids' SortableTable (commercial, not served by any registry):
// a JTable whose header click sorts its SortableTableModel by that column.
package com.jidesoft.grid;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

public class SortableTable extends JTable {
  private boolean sortable = true;
  private boolean cellRendererManagerEnabled = true;

  public SortableTable() {
    getTableHeader().addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        if (!sortable || !SwingUtilities.isLeftMouseButton(e) || !(getModel() instanceof SortableTableModel))
          return;
        int column = columnAtPoint(e.getPoint());
        if (column < 0)
          return;
        ((SortableTableModel) getModel()).toggleSortColumn(convertColumnIndexToModel(column));
        getTableHeader().repaint();
      }
    });
  }

  public void setSortable(boolean sortable) {
    this.sortable = sortable;
  }

  /** Kept for the callers; this stand-in always uses the table's own renderers. */
  public void setCellRendererManagerEnabled(boolean enabled) {
    cellRendererManagerEnabled = enabled;
  }
}
