/*
 * Responds to a combo box selection by refilling the owner's address from the building, but only
 * when the selection differs from the value last seen.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class ComboBoxSelectionListener implements ActionListener {
// Ancestor Pointer
    final TenantEditPanel2 owner;

    ComboBoxSelectionListener(final TenantEditPanel2 owner) {
        this.owner = owner;
    }


    public void actionPerformed(final ActionEvent evt) {
        final Object selected = ((JComboBox) evt.getSource()).getSelectedItem();

        // A null selection, such as one from an empty combo box, is ignored and leaves
        // pendingValue unchanged.
        if (selected == null) {
            return;
        }

        // The comparison runs before pendingValue is overwritten; choosing the same item again
        // records it but does not refill the address.
        final boolean actionsDisabled = selected.equals(owner.pendingValue);
        owner.pendingValue = selected;
        if (!actionsDisabled) {
            owner.fillAddressFromBuilding();
        }
    }
}
