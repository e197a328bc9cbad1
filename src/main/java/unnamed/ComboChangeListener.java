/*
 * Tells its handler to mark itself dirty when the combo box selection differs from the one seen at
 * the previous event; mode 1 keeps tracking the selection but skips that call.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Notifies the handler when the combo box selection changes, unless the
 * listener is in mode 1.
 */
public class ComboChangeListener implements ActionListener {
    private AccountingEntryListArea handler;

    private int mode = 0;


    private Object previousItem;

    public ComboChangeListener(AccountingEntryListArea parent) {
	handler = parent;
    }

    public void setMode(int mode) {
	this.mode = mode;
    }

    public int getMode() {
	return mode;
    }

    public void actionPerformed(ActionEvent e) {
	JComboBox target = (JComboBox) e.getSource();
	Object selectedItem = target.getSelectedItem();
	if (selectedItem == null) return;
	boolean edited = selectedItem.equals(previousItem);
	previousItem = selectedItem;
	// previousItem is already updated here, so a change made while in mode 1 is not reported later
	// when the mode goes back to 0.
	if(mode == 1) return;

	if (!edited) {
	    if (handler != null) {
		handler.markDirty();
	    }
	}
    }

}
