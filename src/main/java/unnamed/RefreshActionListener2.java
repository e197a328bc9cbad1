/*
 * Refresh button handler for an email address picker: it reloads the owner's address list while a
 * wait cursor shows.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener2 implements ActionListener {
    final EmailSelectDialog owner;

    RefreshActionListener2(EmailSelectDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        owner.addressList.refresh();
        // The default cursor comes back once the refresh returns.
        owner.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
