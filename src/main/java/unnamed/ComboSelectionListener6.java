/*
 * Re-filters an entries panel when a date-range combo fires: the selected item's text becomes the
 * filter, then the entries and the owner's table are refreshed under a wait cursor.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class ComboSelectionListener6 implements ActionListener {
  final FilterPanel owner;

  private JPanel dataPanel;

  public ComboSelectionListener6(FilterPanel owner, JPanel dataPanel) {
    this.owner = owner;
    this.dataPanel = dataPanel;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    // Ignored while the owner's refreshing flag is 1.
    if (owner.refreshing == 1) {
      return;
    }

    dataPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    owner.entriesPanel.setEntryFilter(owner.dateRangeCombo.getSelectedItem().toString());
	  owner.entriesPanel.refresh();
	  owner.updateTable();
    dataPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }
}
