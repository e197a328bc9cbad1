/*
 * Routes action events from a TabbedEntryPanel's new, list and delete buttons to its matching
 * handler, matching the source by reference; events from any other source are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionActionListener implements ActionListener {

    final TabbedEntryPanel owner;

    SelectionActionListener(TabbedEntryPanel panel) {
        owner = panel;
    }

    public void actionPerformed(ActionEvent event) {

        Object source = event.getSource();
        if (source == owner.newButton) {
            owner.onNewClicked(event);
        }
        else if (source == owner.listButton) {
            owner.onListClicked(event);
        }
        else if (source == owner.deleteButton) {
            owner.onDeleteClicked(event);
        }
    }

}
