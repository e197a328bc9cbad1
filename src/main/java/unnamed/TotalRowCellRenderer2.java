/*
 * Table cell renderer for total rows. Cells holding a TextValue get a light gray background, right
 * alignment, and either a total, a "Total:" label or nothing, decided by column. All other values
 * go to the parent renderer unchanged.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders total rows on a gray background; totals show in red when negative
 * (or always in mode 0) and in green otherwise.
 *
 */

public class TotalRowCellRenderer2 extends CategoryCellRenderer5 {

    /**
     * A value of 0 paints every total red; any other value colors totals by sign. It stays 1 when
     * the no-argument constructor is used.
     */
    private int highlightMode = 1;
    public final Color totalColor = new Color(59, 133, 39);


    public TotalRowCellRenderer2(int mode) {
        highlightMode = mode;
    }


    public TotalRowCellRenderer2() {
    }


    /**
     * This value is compared with the column index in the renderer. Columns 4 and 6 show totals,
     * and columns 3 and 5, just left of them, show "Total:".
     */
    public int totalRowIndex() {
        return 4;
    }


    public int subtotalRowIndex() {
        return 6;
    }

    @Override
    public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean isselected, boolean hasFocus, int row, int column) {
        if (!(obj instanceof TextValue)) {
            return super.getTableCellRendererComponent(jtable, obj, isselected, hasFocus, row, column);
        }
        DefaultTableCellRenderer defaulttablecellrenderer = (DefaultTableCellRenderer) super.getTableCellRendererComponent(jtable, obj, isselected, hasFocus, row, column);
        // The background is set regardless of selection, so a selected total row stays gray.
        defaulttablecellrenderer.setBackground(Color.lightGray);
        defaulttablecellrenderer.setForeground(Color.black);
        defaulttablecellrenderer.setHorizontalAlignment(SwingConstants.RIGHT);

        if (column == totalRowIndex() || column == subtotalRowIndex()) {
            String s = ((TextValue) obj).getValue();
            defaulttablecellrenderer.setText(s);

            if (highlightMode == 0) {
                defaulttablecellrenderer.setForeground(Color.RED);
            } else if (s.startsWith("-")) {
                defaulttablecellrenderer.setForeground(Color.RED);
            } else {
                defaulttablecellrenderer.setForeground(totalColor);
            }
        } else if (column == (totalRowIndex() - 1) || column == (subtotalRowIndex() - 1)) {
            defaulttablecellrenderer.setText("Total:");
        } else {
            defaulttablecellrenderer.setText("");
        }

        return defaulttablecellrenderer;
    }
}
