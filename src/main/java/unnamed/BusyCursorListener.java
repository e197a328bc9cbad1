/*
 * Action listener that runs an entity list panel's button handling under a wait cursor, passing
 * the event on unchanged.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Runs the panel's button action while showing a wait cursor */
class BusyCursorListener implements ActionListener {
    final EntityListPanel target;

    BusyCursorListener(EntityListPanel vendorViewer) {
	target = vendorViewer;
    }

    public void actionPerformed(ActionEvent e) {
	// The handler runs synchronously, so the wait cursor covers its whole run before the default
	// cursor returns.
	target.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	target.handleButtonAction(e);
	target.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
