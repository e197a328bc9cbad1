/*
 * Forwards each action event to the picture viewer's showPrevious and ignores the event's
 * contents; it also holds the owning navigation panel alongside the viewer.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener2 implements ActionListener {
	final PictureViewer handler;
	final ImageNavigationPanel owner;

	DelegatingActionListener2(final ImageNavigationPanel owner,
			final PictureViewer handler) {
		this.owner = owner;
		this.handler = handler;
	}

	public void actionPerformed(final ActionEvent evt) {
		handler.showPrevious();
	}
}
