/*
 * Closes the owning trial reminder dialog when an action comes from its OK button, and ignores any
 * other event source.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickForwarder implements ActionListener {
	final TrialReminderDialog owner;
		ClickForwarder(final TrialReminderDialog trialReminderDialog) {
			this.owner = trialReminderDialog;
		}
		public void actionPerformed(final ActionEvent e) {
			if(e.getSource()==owner.okButton) {
				owner.closeDialog();
			}
		}
	}
