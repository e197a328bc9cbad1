package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the view, new and delete buttons of the unit list to its panel.
 */
class ButtonActionListener17 implements ActionListener {
    final BuildingUnitPanel owner;

    ButtonActionListener17(BuildingUnitPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        // Clicks from any other source are ignored.
        Object source = e.getSource();
        if (source == owner.viewButton) {
            owner.viewUnit();
        } else if (source == owner.newButton) {
            // Only newUnit receives the event; the other actions take none.
            owner.newUnit(e);
        } else if (source == owner.deleteButton) {
            owner.deleteUnits();
        }
    }
}
