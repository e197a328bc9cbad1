/*
 * Action listener that closes the dialog it was given each time an action event arrives.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionCallback implements ActionListener {

	final ListDialog dialog;

	ActionCallback(ListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		dialog.close();		

	}

}
