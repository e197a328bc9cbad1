/*
 * Mouse listener that opens the owning email dialog's attachment on a double click.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoubleClickAdapter extends MouseAdapter {
    final SendEmailDialog owner;

    DoubleClickAdapter(SendEmailDialog owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
        // Only a click count of exactly 2 opens it, so a third rapid click does not open it again.
        if(evt.getClickCount() == 2){
          owner.openAttachment();
        }
    }
}
