/*
 * Renders tables in which one column holds amounts: amounts whose text starts with "-" show red,
 * others green, and rows whose value is a TextValue form a grey totals row labelled "Total:" one
 * column left of the amount. The amount column is index 2 unless the constructor is given another.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class HighlightCellRenderer extends DefaultTableCellRenderer {
    public HighlightCellRenderer() {
    }

    public HighlightCellRenderer(int column) {
        amountColumn = column;
    }

    @Override
    public Component getTableCellRendererComponent(
            JTable table,
            Object obj,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {

        DefaultTableCellRenderer renderer =
                (DefaultTableCellRenderer)
                        super.getTableCellRendererComponent(
                                table,
                                obj,
                                isSelected,
                                hasFocus,
                                row,
                                column);

        // Colours are set on every call because DefaultTableCellRenderer returns the same
        // component for every cell, so leftover colours from the previous cell would otherwise
        // show.
        if (!(obj instanceof TextValue)) {
            renderer.setBackground(Color.white);
            renderer.setForeground(Color.black);
            boolean isOwnerColumn = (column == amountColumn);
            if ( ! isOwnerColumn) {
                renderer.setHorizontalAlignment(SwingConstants.LEFT);
                // The text comes from obj.toString(), so these cells need a non-null value.
                renderer.setText(obj.toString());
                return renderer;
            }
            // The sign is judged from the text, e.g. "-12.50" is red and "12.50" green; the text
            // set by the superclass is kept.
            if (obj.toString().startsWith("-")) {
                renderer.setForeground(Color.RED);
            } else {
                renderer.setForeground(positiveColor);
            }
            renderer.setHorizontalAlignment(SwingConstants.RIGHT);
            return renderer;
        }

        renderer.setBackground(Color.lightGray);
        renderer.setForeground(Color.black);
        renderer.setHorizontalAlignment(SwingConstants.RIGHT);
        if (column == amountColumn) {
            String value = ((TextValue)obj).getValue();
            renderer.setText(value);
            if (value.startsWith("-")) {
                renderer.setForeground(Color.RED);
            } else {
                renderer.setForeground(positiveColor);
            }
            return renderer;
        }
        // With the default amount column 2, column 1 reads "Total:" and every other column is
        // blank.
        if (column == amountColumn - 1)
            renderer.setText("Total:");
        else
            renderer.setText("");

        return renderer;
    }

    public final Color positiveColor = new Color(59, 133, 39);

    private int amountColumn = 2;
}
