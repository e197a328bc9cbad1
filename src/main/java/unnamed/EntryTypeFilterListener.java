package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Applies the chosen accounting type (all, income, expense, ...) to the entries list and keeps the
 * choice for next time.
 */
class EntryTypeFilterListener implements ActionListener {
    final CategoryFilterOwner owner;
    private JPanel panel;

    EntryTypeFilterListener(CategoryFilterOwner owner, JPanel panel) {
        this.owner = owner;
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        // With no selection, the list and the saved filters stay as they are.
        if (owner.categoryTypeBox.getSelectedItem() == null)
            return;
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            owner.entryTable.setEntryType(owner.categoryTypeBox.getSelectedItem().toString());
            owner.entryTable.refresh();
            owner.saveFilters();
        } finally {
            // The reset sits in finally so a failed refresh can't leave the wait cursor on.
            // saveFilters is skipped in that case.
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }
}
