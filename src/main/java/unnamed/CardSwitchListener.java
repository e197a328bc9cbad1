/*
 * Shows the card in the owner's card panel whose name equals the text of the item selected in the
 * owner's type combo box, each time that combo fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CardSwitchListener implements ActionListener {
    final EmailSettingsWorkArea owner;

    CardSwitchListener(EmailSettingsWorkArea owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        Object bean = owner.typeCombo.getSelectedItem();
        String key = bean.toString();
        owner.cardLayout.show(owner.cardPanel, key);
    }
}
