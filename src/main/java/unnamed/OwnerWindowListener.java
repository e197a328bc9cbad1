package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listen for the closing event of the dialog and pass it on to the dialog.
 */
class OwnerWindowListener extends WindowAdapter {

    // The save dialog this listener applies to.
    final SaveCancelDialog owner;

    /**
     * Create the listener for the dialog.
     */
    OwnerWindowListener(SaveCancelDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void windowClosing(WindowEvent e) {
        // Closing events are forwarded only when they come from the owner dialog, not from some
        // other window.
        if (e.getSource() == owner)
            owner.onWindowClosing(e);
    }
}
