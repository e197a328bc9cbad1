package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the email button of the vendor toolbar to its panel.
 */
class VendorEmailListener implements ActionListener {
    final VendorListPanel3 owner;

    VendorEmailListener(VendorListPanel3 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        // The click and its event are handed to the owner's deleteVendor.
        owner.deleteVendor(e);
    }
}
