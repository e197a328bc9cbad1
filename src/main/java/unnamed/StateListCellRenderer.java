package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;

/**
 * List cell renderer for a list of statuses.
 */
public class StateListCellRenderer extends LabelListCellRenderer {

    /**
     * Get the label to display in list.
     */
    @Override
    public String getLabel(Object value) {
        String status = (String) value;
        // A single space rather than an empty string is returned for null, which keeps the list
        // row at its normal height.
        return status == null ? " " : status;
    }

    /**
     * Render the status as text colored by its status.
     */
    @Override
    public Component getListCellRendererComponent(JList list,
            Object value, int index, boolean isSelected, boolean cellHasFocus) {
        setText(getLabel(value));

        // Look up the index of the status.
        String status = (String) value;
        // An index below 0 means the status is unknown, and the text is then drawn in black.
        int selStatus = StatusType.indexOfStatus(status);

        //paint the cell
        setBackground(isSelected ? Color.blue : Color.white);
        setForeground(selStatus >= 0 ? StatusType.statusColors[selStatus] :
                Color.BLACK);
        return this;
    }
}
