/*
 * Routes clicks from the owning invoice list panel's view, new and delete buttons to the matching
 * panel method, telling the buttons apart by the identity of the event source.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener12 implements ActionListener {
    final InvoiceListPanel owner;

    /**
     * Constructor builds listener and gives it access to the panel to work on.
     */
    ButtonActionListener12(InvoiceListPanel panel) {
        owner = panel;
    }

    public void actionPerformed(ActionEvent ev) {
        // A source that matches none of the three buttons falls through every test and is ignored.
        Object source = ev.getSource();

        if (source == owner.viewButton) {
            owner.viewSelected();
        }
        else if (source == owner.newButton) {
            owner.createNewInvoice(ev);
        }
        else if (source == owner.deleteButton) {
            owner.deleteSelected();
        }
    }
}
