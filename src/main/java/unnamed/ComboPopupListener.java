package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the cut/copy/paste menu of an editable combo box on the popup trigger.
 */
class ComboPopupListener extends MouseAdapter {
    final EditableComboBox owner;

    ComboPopupListener(EditableComboBox owner) {
        this.owner = owner;
    }

    public void mousePressed(MouseEvent e) {
        if (e.isPopupTrigger())
            owner.popupMenu.show(e.getComponent(), e.getX(), e.getY());
    }

    public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger())
            owner.popupMenu.show(e.getComponent(), e.getX(), e.getY());
    }
}
