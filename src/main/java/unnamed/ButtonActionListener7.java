package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the upgrade dialog when its ok button is clicked.
 */
class ButtonActionListener7 implements ActionListener {
    final UpgradeDialog owner;

    ButtonActionListener7(UpgradeDialog owner) {
        this.owner = owner;
    }

    /**
     * Any click closes the dialog; the event itself is not read.
     */
    public void actionPerformed(ActionEvent e) {
        owner.closeDialog();
    }
}
