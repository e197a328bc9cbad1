package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the preference group when another one is chosen in the combo box.
 */
class ComboSelectionListener4 implements ActionListener {
    final PreferenceGroupPanel owner;

    ComboSelectionListener4(PreferenceGroupPanel owner) {
        this.owner = owner;
    }

    /**
     * Every action event from the combo box switches the group. Choosing the group is left to the
     * panel.
     */
    public void actionPerformed(ActionEvent e) {
        owner.switchGroup();
    }
}
