/*
 * Renders cells of the EntriesPanel table. Columns other than 3 are left-aligned and drawn white
 * on the selection colour when selected or black on white otherwise, with column 0 shown as a
 * formatted date. Column 3 is right-aligned. In unselected rows it shows the entry's formatted
 * amount, red for expense categories and dark green for income ones.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class TransactionCellRenderer extends DefaultTableCellRenderer {

    final EntriesPanel owner;
    TransactionCellRenderer(EntriesPanel owner) {
        super();
        this.owner = owner;
    }

    Color positiveColor = new Color(59, 133, 39); // dark green

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean cellHasFocus, int row, int column) {
        DefaultTableCellRenderer renderer = (DefaultTableCellRenderer) super.getTableCellRendererComponent(table,
                value, isSelected, cellHasFocus, row, column);

        // every column except the amount column (3)
        if (column != 3) {
            renderer.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
            // Selection is read from the owner's table, not from the isSelected argument.
            if (owner.getTable().isRowSelected(row)) {
                renderer.setForeground(Color.white);
                renderer.setBackground(ColorPalette.selectionBackground);
            } else {
                renderer.setForeground(Color.black);
                renderer.setBackground(Color.white);
            }
            if (column == 0) {
                renderer.setText(DateUtil.formatDate((Date)value));
            }
            return renderer;
        }
        renderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);

        // A selected amount cell returns before its text is set, so it keeps the text derived from
        // value rather than formatEntryAmount.
        if (owner.getTable().isRowSelected(row)) {
            renderer.setForeground(Color.white);
            renderer.setBackground(ColorPalette.selectionBackground);
            return renderer;
        }
        ScheduledAccountEntry entry = owner.getEntryAt(row);
        Category category = entry.getCategory();
        renderer.setText(owner.formatEntryAmount(entry));
        if (category.isExpense()) {
            renderer.setForeground(Color.RED);
        } else if (category.isIncome()) {
            renderer.setForeground(positiveColor);
        }
        return renderer;
    }
}
