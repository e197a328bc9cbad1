/*
 * Routes button clicks on a ButtonBarForm by comparing the event source with its buttons: cancel
 * reloads and closes, save calls onSave, and any other source is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener13 implements ActionListener {

    final ButtonBarForm owner;

    ButtonActionListener13(ButtonBarForm buttonbarform) {
        owner = buttonbarform;
    }

    public void actionPerformed(ActionEvent actionevent) {
        Object obj = actionevent.getSource();
        if (obj == owner.cancelButton) {
            owner.reloadAndClose();
        } else if (obj == owner.saveButton) {
            owner.onSave();
        }
    }
}
