/*
 * Starts editing on the given panel when an action arrives with the command "rename"; other
 * commands are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RenameActionListener implements ActionListener {
	final EditableItemPanel target;

	RenameActionListener(EditableItemPanel parent) {
		target = parent;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("rename")) {
			target.startEditing();
		}
	}
}
