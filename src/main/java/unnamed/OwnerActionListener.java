/*
 * Runs the owner's saveCurrentEntry when an action comes from its saveButton, compared by
 * identity; actions from any other source do nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener implements ActionListener {

    final AccountTabPanel owner;

    OwnerActionListener(AccountTabPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent ev) {
        if (ev.getSource() == owner.saveButton) {
            owner.saveCurrentEntry();
        }
        else {
            return;
        }
    }
}
