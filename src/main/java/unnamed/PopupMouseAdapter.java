package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Shows a cut/copy/paste menu on the popup trigger; by default the menu of a password field.
 */
class PopupMouseAdapter extends MouseAdapter {
	private final JPopupMenu popupMenu;

	PopupMouseAdapter(ContextMenuPasswordField owner) {
		this(owner.popupMenu);
	}

	PopupMouseAdapter(JPopupMenu popupMenu) {
		this.popupMenu = popupMenu;
	}

	public void mousePressed(MouseEvent e) {
		// Checked on both press and release, since platforms differ in which one is the popup
		// trigger.
		if (e.isPopupTrigger())
			popupMenu.show(e.getComponent(), e.getX(), e.getY());
	}

	public void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger())
			popupMenu.show(e.getComponent(), e.getX(), e.getY());
	}
}
