/*
 * Keeps the default table cell rendering and changes only the horizontal alignment: the first two
 * columns are left-aligned and every later column is right-aligned.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class AlignedCellRenderer extends DefaultTableCellRenderer {
// Ancestor Pointer
    final LoanAmortizationTableModel owner;

    AlignedCellRenderer(final LoanAmortizationTableModel owner) {
        super();
        this.owner = owner;
    }

    public Component getTableCellRendererComponent(final JTable table,
        final Object value, final boolean isSelected, final boolean hasFocus,
        final int row, final int column) {
        // DefaultTableCellRenderer returns itself from this call, so the alignment set below is
        // applied to the same shared label that paints every cell.
        final DefaultTableCellRenderer component = (DefaultTableCellRenderer) super
            .getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
                column);
        // Alignment is set on every call because one renderer is reused for all cells; column 1 is
        // left-aligned and column 2 is right-aligned.
        if (column < 2) {
            component.setHorizontalAlignment(SwingConstants.LEFT);
        } else {
            component.setHorizontalAlignment(SwingConstants.RIGHT);
        }
        return component;
    }
}
