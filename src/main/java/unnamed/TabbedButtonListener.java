/*
 * One listener serves the view, new and delete buttons of the vendor panel, telling them apart by
 * comparing the event source with each button field; an event from any other source is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the vendor list's view, new and delete clicks to the panel.
 */
class TabbedButtonListener implements ActionListener {
    final VendorTabbedPanel owner;

    TabbedButtonListener(VendorTabbedPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();
        if (source == owner.viewButton) {
            owner.viewSelected();
        } else if (source == owner.newButton) {
            owner.newVendor(event);
        } else if (source == owner.deleteButton) {
            owner.deleteSelected();
        }
    }
}
