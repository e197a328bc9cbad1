package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Combo change listener that notifies the panel when the selection changes.
 */
public class ComboChangeListener3
        implements ActionListener {

    // The last selected item.
    private Object lastSelection;

    // The accounting color code panel this listener applies to.
    private AccountingColorCodePanel owner;

    /**
     * Listener level.
     * <ul>
     * <li>0 - fire action performed event.</li>
     * <li>1 - suppress action performed event.</li>
     * </ul>
     */
    private int suppressLevel = 0;

    /**
     * Construct the listener for the panel.
     */
    public ComboChangeListener3(AccountingColorCodePanel aOwner) {
        owner = aOwner;
    }

    /**
     * This setting determines the level of the listener.
     *
     * <ul>
     * <li>0 - fire action performed event.</li>
     * <li>1 - suppress action performed event.</li>
     * </ul>
     *
     * @param aSuppressLevel the level.
     */
    public void setSuppressLevel(int aSuppressLevel) {
        suppressLevel = aSuppressLevel;
    }

    /**
     * Notify the panel that its data has changed.  This is done only
     * if the selection has changed.
     */
    public void actionPerformed(ActionEvent e) {
        // The source must be a JComboBox, or this cast throws ClassCastException.
        Object curSelection = ((JComboBox) e.getSource()).getSelectedItem();
        // Ignore empty selections.
        if (curSelection == null)
            return;

        // Check if the selection changed.
        boolean changed = !curSelection.equals(lastSelection);
        // The last selection is recorded even while events are suppressed, so a selection made
        // during loading is not later reported as a change.
        lastSelection = curSelection;
        if (suppressLevel == 1)
            return;

        // Picking the same item again does not start editing.
        if (changed && owner != null)
            owner.startEditing();
    }
}
