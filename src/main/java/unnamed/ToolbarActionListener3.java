/*
 * Routes ContactsPanel toolbar clicks by comparing the event source with its view, new and delete
 * buttons. Only the new handler receives the event, and other sources are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener3 implements ActionListener {
	final ContactsPanel owner;
		ToolbarActionListener3(final ContactsPanel panel) {
			this.owner = panel;
		}

	public void actionPerformed(final ActionEvent e) {
		Object source=e.getSource();
		if(source == owner.viewButton) {
			owner.viewSelectedContact();
		}
		else if(source==owner.newButton) {
			owner.onNewClicked(e);
		}
		else if(source==owner.deleteButton) {
			owner.deleteSelected();
		}
	}
}
