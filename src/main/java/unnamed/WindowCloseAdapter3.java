/*
 * Window listener that hides the trial reminder dialog through hideDialog when its window is
 * closed.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter3 extends WindowAdapter {
    final TrialReminderDialog owner;

    WindowCloseAdapter3(TrialReminderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent evt) {
        owner.hideDialog();
    }
}
