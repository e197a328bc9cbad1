/*
 * Reacts to a change in the category filter combo. It reloads the combo items, restores the chosen
 * category, applies it to the entries panel, refreshes that panel and saves the filters. While it
 * works it shows a wait cursor on the given panel and sets the owner's refreshing flag to 1.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class FilterChangeListener implements ActionListener {
  final FilterPanel owner;
  private Category selected;
  private JPanel panel;
  public FilterChangeListener(FilterPanel owner, JPanel panel) {
    this.owner = owner;
    selected = FilterOptions.ALL_CATEGORY;
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e) {
    // Events fired while the flag is 1 return here, so the reload below does not run twice.
    if (owner.refreshing == 1) {
      // prevent re-entrancy while the filters are being updated
      return;
    }
    if (selected.equals(owner.categoryCombo.getSelectedItem().toString())) {
      return;
    }
    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    owner.refreshing = 1;
    selected = (Category)owner.categoryCombo.getSelectedItem();
    // Both combo listeners are detached while items are reloaded and reselected, so those
    // programmatic changes fire no filter events; they are attached again before the entries panel
    // refreshes.
    owner.categoryCombo.removeActionListener(owner.categoryListener);
    owner.accountingTypeCombo.removeActionListener(owner.accountingTypeListener);
    // The all-category choice also clears the items and resets the accounting type filter to All
    // entries.
    if (selected.equals(FilterOptions.ALL_CATEGORY)) {
      owner.categoryCombo.clearItems();
      owner.accountingTypeCombo.setSelectedItem("All entries");
      owner.entriesPanel.setSearchFilter("All entries");
    }
    try {
      owner.categoryCombo.loadItems();
    } catch (ReportException2 err) {
      ErrorReporter.reportExceptionWithMessage("Error refreshing filter comboboxes from database", err, false);
      Logger.logException(err);
    }
    owner.categoryCombo.setSelectedItem(selected);
    owner.categoryCombo.addActionListener(owner.categoryListener);
    owner.accountingTypeCombo.addActionListener(owner.accountingTypeListener);
    owner.entriesPanel.setCategoryFilter(selected);
    owner.entriesPanel.refresh();
    owner.saveFilters();
    panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    // The flag is cleared last, so any event fired during the update above is ignored.
    owner.refreshing = 0;
  }
}
