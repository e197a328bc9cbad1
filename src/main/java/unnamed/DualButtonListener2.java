/*
 * Handles clicks from a login dialog by comparing the event source with its loginButton and
 * cancelButton, calling confirmLogin or cancelLogin; events from any other source are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DualButtonListener2 implements ActionListener {
    DualButtonListener2(LoginDialog panel) {
        owner = panel;
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == owner.loginButton) {
            owner.confirmLogin();
        }
        else if (source == owner.cancelButton) {
            owner.cancelLogin();
        }
    }

    final LoginDialog owner;
}
