/*
 * Colours the tenant status entries of a list by their status.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Draws tenant status names in their status colour.
 */
public class ComboRenderer extends DefaultListCellRenderer {

    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // A null or unknown value gives a negative index and keeps the default colour. Selected
        // rows also keep the default selection colour.
        int status = StatusType.indexOfStatus(value == null ? null : value.toString());
        if (status >= 0 && !isSelected && StatusType.statusColors[status] != null)
            setForeground(StatusType.statusColors[status]);
        return this;
    }
}
