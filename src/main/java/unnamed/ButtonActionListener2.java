package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the colour code being edited when its save button is clicked.
 */
class ButtonActionListener2 implements ActionListener {
    final AccountingColorCodePanel owner;

    ButtonActionListener2(AccountingColorCodePanel owner) {
        this.owner = owner;
    }

    /**
     * Saves on every click, whatever the source of the event.
     */
    public void actionPerformed(ActionEvent e) {
        owner.saveEntry();
    }
}
