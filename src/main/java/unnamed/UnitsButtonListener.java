package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the Units section for the building shown when its units button is clicked.
 */
class UnitsButtonListener implements ActionListener {
    final BuildingPanel2 owner;

    UnitsButtonListener(BuildingPanel2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        // All handling is left to the owner's enableAllButtons.
        owner.enableAllButtons();
    }
}
