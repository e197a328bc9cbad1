/*
 * Forwards every action event it receives, unchanged and whatever its source, to the target
 * panel's emailContacts method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the target panel.
 */
class DelegatingActionListener implements ActionListener{
    final ContactListPanel2 target;

    DelegatingActionListener(ContactListPanel2 target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent e){
        target.emailContacts(e);
    }
}
