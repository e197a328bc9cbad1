/*
 * Reloads an entry table when the date-range combo fires: it loads the preference named by the
 * selected item's text, refreshes the table and then updates the owner's view, showing a wait
 * cursor on the panel while this runs.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class ComboRefreshListener implements ActionListener {
    private JPanel panel;

    public ComboRefreshListener(CategoryFilterOwner categoryFilterOwner, JPanel panel) {
        owner = categoryFilterOwner;
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        owner.entryTable.loadPreference(owner.dateRangeBox.getSelectedItem().toString());
        owner.entryTable.refresh();
        owner.updateView();
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    final CategoryFilterOwner owner;
}
