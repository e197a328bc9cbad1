/*
 * Routes clicks from the four buttons of an ItemButtonsPanel to the matching panel action by
 * comparing the event source with each button reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonDispatchListener implements ActionListener {
	final ItemButtonsPanel owner;

	ButtonDispatchListener( ItemButtonsPanel owner ) {
		this.owner = owner;
	}

	public void actionPerformed( ActionEvent e ) {
		// The comparison is by identity, and a source that matches none of the four buttons is
		// ignored.
		Object cmd = e.getSource();
		if( cmd == owner.getButton ) {
			owner.editItem();
		} else if( cmd == owner.removeButton ) {
			owner.removeSelected();
		} else if( cmd == owner.editButton ) {
			owner.editSelectedItem();
		} else if( cmd == owner.newButton ) {
			owner.addItem();
		}
	}
}
