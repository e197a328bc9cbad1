package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DualButtonListener2 implements ActionListener {
    DualButtonListener2(DualButtonPanel panel) {
        owner = panel;
    }

    /**
     * The event source decides which action runs; events from other sources are ignored.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == owner.firstButton) {
            owner.onFirstAction();
        }
        else if (source == owner.secondButton) {
            owner.onSecondAction();
        }
    }

    final DualButtonPanel owner;
}
