package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Applies the chosen entry type filter to the accounting entries list and remembers it. Ignored
 * while the panel restores its saved filters.
 */
class FilterSelectionListener implements ActionListener {
	final FilterPanel owner;
	private final JPanel panel;

	FilterSelectionListener(FilterPanel owner, JPanel panel) {
		this.owner = owner;
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		// Set while saved filters are restored, so restoring neither reloads the list nor saves
		// the filters again.
		if (owner.refreshing == 1)
			return;
		Object selected = owner.accountingTypeCombo.getSelectedItem();
		if (selected == null)
			return;
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			owner.entriesPanel.setSearchFilter(selected.toString());
			owner.entriesPanel.refresh();
			owner.saveFilters();
		} finally {
			// The reset sits in finally so a failed refresh can't leave the wait cursor on.
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
}
