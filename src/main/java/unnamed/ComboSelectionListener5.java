/*
 * Calls the sync panel's showSelectedCard only when the combo's selection differs from the last
 * one seen, so re-firing the same item does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class ComboSelectionListener5 implements ActionListener {
    private Object lastSelection;
    final OutlookSyncPanel owner;

    ComboSelectionListener5(OutlookSyncPanel outlookSyncPanel) {
        owner = outlookSyncPanel;
    }

    public void actionPerformed(ActionEvent event) {
        JComboBox combo = (JComboBox) event.getSource();
        Object selection = combo.getSelectedItem();
        // A null selection returns before lastSelection is touched, so the next non-null choice is
        // still compared with the earlier one.
        if (selection == null ) return;
        boolean prevented = selection.equals(lastSelection);
        lastSelection = selection;
        if (! prevented) owner.showSelectedCard();
    }
}
