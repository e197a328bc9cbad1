/*
 * Reacts to a new choice in a category combo box by reloading the box, pointing the owner's entry
 * table at that category and refreshing the owner's view. The owner's busy flag and the removal of
 * both combo listeners during the update keep the reload from re-entering this handler.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class CategoryFilterListener implements ActionListener {
  private Category selectedCategory;
  private JPanel panel;
  final CategoryFilterOwner owner;

  public CategoryFilterListener(CategoryFilterOwner owner, JPanel panel) {
    this.owner = owner;
    this.selectedCategory = FilterOptions.ALL_CATEGORY;
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e) {
    if (owner.categoryBox == null)
      return;

    // A busy value of 1 means an update is already running, so nested events are dropped.
    if (owner.busy == 1)
      return;
    if (selectedCategory.equals(owner.categoryBox.getSelectedItem().toString()))
      return;
    panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    owner.busy = 1;

    selectedCategory = (Category) owner.categoryBox.getSelectedItem();

    // Both listeners are detached while items are reloaded and reselected, so those programmatic
    // changes fire no events. They are reattached afterwards.
    owner.categoryBox.removeActionListener(owner.categoryListener);
    owner.categoryTypeBox.removeActionListener(owner.typeListener);

    // Choosing the all-categories entry also clears the box and resets both the entry-type box and
    // the table to "All entries".
    if (selectedCategory.equals(FilterOptions.ALL_CATEGORY)) {
      owner.categoryBox.clearItems();
      owner.categoryTypeBox.setSelectedItem("All entries");
      owner.entryTable.setEntryType("All entries");
    }

    try {
      owner.categoryBox.reloadItems();
    } catch (ReportException2 ex) {
      ErrorReporter.reportExceptionWithMessage("Error refreshing filter comboboxes from database", ex, false);
      Logger.logException(ex);
    }

    owner.categoryBox.setSelectedItem(selectedCategory);

    owner.categoryBox.addActionListener(owner.categoryListener);
    owner.categoryTypeBox.addActionListener(owner.typeListener);
    owner.entryTable.setCategory(selectedCategory);

    owner.entryTable.refresh();

    owner.refreshView();

    panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    owner.busy = 0;
  }
}
