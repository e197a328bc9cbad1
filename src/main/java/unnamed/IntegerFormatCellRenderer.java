/*
 * Renders a to-do table with the default label, replacing the text in columns 2 and 3. Each of
 * those values is read as an Integer and shown as a completion status label or a priority name.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class IntegerFormatCellRenderer extends DefaultTableCellRenderer {
    IntegerFormatCellRenderer(ToDoTablePanel panel) {
        super();
        owner = panel;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        DefaultTableCellRenderer label = (DefaultTableCellRenderer) super.getTableCellRendererComponent(
            table, value, isSelected, hasFocus, row, column);
        if (column == 2 || column == 3) {
            if (column == 2) {
                // The casts require Integer values in columns 2 and 3; any other type raises a
                // ClassCastException.
                label.setText(CompletionStatus2.getStatusLabel(((Integer)value).intValue())); 
            }
            else if (column == 3) {
                label.setText(PriorityNote.priorityName(((Integer)value).intValue())); 
            }
        }
        return label;
    }

    final ToDoTablePanel owner;
}
