/*
 * Responds to a close request on the picture viewer's window by hiding that viewer.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloseListener extends WindowAdapter {
	final PictureViewer dialog;

	DialogCloseListener(PictureViewer pictureViewer) {
		super();
		dialog = pictureViewer;
	}

	@Override
	public void windowClosing(WindowEvent windowEvent) {
		dialog.setVisible(false);
	}
}
