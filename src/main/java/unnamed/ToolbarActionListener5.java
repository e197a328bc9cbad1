/*
 * Toolbar handler for a receipt list. It compares the event source by identity with the owner's
 * view, new and delete buttons and calls the matching action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener5 implements ActionListener {
    final ReceiptListPanel4 owner;

    ToolbarActionListener5(ReceiptListPanel4 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource ();
        if(source == owner.viewButton) {
          owner.viewSelected ();
        }
        else if(source == owner.newButton) {
          owner.onNewReceipt(e);
        }
        else if(source == owner.deleteButton){
            owner.deleteSelected();
        }
    }
}
