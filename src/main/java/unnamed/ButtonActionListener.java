/*
 * Routes clicks from the owner panel's four buttons to the owner's entry operations.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener {
// Ancestor Pointer
    final EntryTabPanel2 owner;

    ButtonActionListener(final EntryTabPanel2 owner) {
        this.owner = owner;
    }

// Dispatches clicks from the owner's buttons
    public void actionPerformed(final ActionEvent e) {
        // Buttons are matched by reference, so an event from any other source falls through every
        // branch and does nothing.
        final Object source = e.getSource();
        if (source == owner.acceptButton) {
            owner.saveEntry();
        } else if (source == owner.deleteButton) {
            owner.deleteEntry();
        } else if (source == owner.listButton) {
            owner.leaveEntry();
        } else if (source == owner.lateButton) {
            owner.acceptEntry();
        }
    }
}
