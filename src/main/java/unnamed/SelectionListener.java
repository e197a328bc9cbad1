/*
 * Calls refresh on the target card panel for each action event. It skips combo boxes that have no
 * selected item, and it skips every event while suppressed equals 1.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Refreshes the target card panel when a combo box selection changes, unless suppressed (1).
 */
public class SelectionListener implements ActionListener {
	private CardPanel target;
	private int suppressed = 0;

	public SelectionListener(CardPanel target) {
		this.target = target;
	}

	/**
	 * Only the value 1 suppresses refreshing; 0 or any other value lets events through.
	 */
	public void setSuppressed(int suppressed) {
		this.suppressed = suppressed;
	}

	public void setTarget(CardPanel target) {
		this.target = target;
	}

	/**
	 * Has the same effect as setTarget and setProperty: each replaces the panel that gets
	 * refreshed.
	 */
	public void setListener(CardPanel target) {
		this.target = target;
	}

	public void setProperty(CardPanel target) {
		this.target = target;
	}

	public void actionPerformed(ActionEvent event) {
		if (event.getSource() instanceof JComboBox
				&& ((JComboBox) event.getSource()).getSelectedItem() == null)
			return;
		if (suppressed == 1)
			return;
		if (target != null)
			target.refresh();
	}
}
