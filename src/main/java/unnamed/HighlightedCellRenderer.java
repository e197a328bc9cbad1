/*
 * Cell renderer built on ColumnAlignRenderer that draws a totals row. In the configured columns,
 * cells keep the parent's rendering unless their value is a TextValue. Every other non-TextValue
 * cell becomes black on white and left aligned. A TextValue cell becomes light gray and right
 * aligned, showing its value in totalColumnIndex, "Total:" in the column just to its left, and
 * nothing elsewhere.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class HighlightedCellRenderer extends ColumnAlignRenderer {
    /**
     * Column that shows the total's text; the label goes one column to its left.
     */
    private int totalColumnIndex = -1;

    public HighlightedCellRenderer(int[] columns, int totalColumnIndex) {
        super(columns);
        this.totalColumnIndex = totalColumnIndex;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, int column) {

        DefaultTableCellRenderer cell = (DefaultTableCellRenderer)
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                        row, column);

        int[] columns = getColumns();

        for (int x = 0; x < columns.length; x++) {

            // With columns {3}, a Double in column 3 returns the parent's rendering unchanged,
            // while a TextValue in column 3 falls through to the code below.
            if (columns[x] == column && !(value instanceof TextValue)) {
                return cell;
            }
        }

        // Colours and alignment are reset here on every call, because the renderer component is
        // reused for each cell and would otherwise keep the gray of a totals cell.
        cell.setBackground(Color.white);
        cell.setForeground(Color.black);

        cell.setHorizontalAlignment(SwingConstants.LEFT);

        if (!(value instanceof TextValue)) {
            return cell;
        }

        // a TextValue marks the totals row
        cell.setBackground(Color.lightGray);
        cell.setForeground(Color.black);
        cell.setHorizontalAlignment(SwingConstants.RIGHT);

        // With totalColumnIndex 4 on a TextValue row, column 4 shows the value, column 3 shows
        // "Total:" and every other column is blank.
        if (column == totalColumnIndex) {
            cell.setText(((TextValue) value).getValue());
        } else if (column == totalColumnIndex - 1) {
            cell.setText("Total:");
        } else {
            cell.setText("");
        }

        return cell;
    }

}
