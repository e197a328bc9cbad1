/*
 * Category editing tab: a CategoryEditor form beside a single save button, with editState tracking
 * unsaved changes. editState becomes 0 after setEditing or markDirty, and -1 after showing,
 * creating, saving or leaving a category; the save button icon follows it. New and List offer to
 * save when editState is 0, and saveCategory acts only in that state, re-initialising the filter
 * panel afterwards. Categories made by New are added to the categories Vector and removed again if
 * still blank on return to the list.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;
import com.drarara.data.accountdata.Category;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

public class InvoiceHolder extends TabbedEntryPanel {
  private CategoryEditor categoryEditor;
  JButton saveButton;
  private Vector categories = new Vector();
  /**
   * 0 means unsaved edits and -1 means none; no other value is assigned.
   */
  private int editState = -1;

  public InvoiceHolder(CategoryWorkArea context, CardPanel filter) {
    super(context, filter);
  }

  @Override
  public void onSelect(Object data) {}

  @Override
  public FormLayout createLayout() {
    return new FormLayout("615px:grow, 1px, center:72px, 8px", "top:default:grow");
  }

  public void showCategory(Category data) {
    this.categoryEditor.setCategory(data);
    this.editState = -1;
    ButtonIcons.setNormalIcon(this.saveButton);
  }

  @Override
  public void onRefresh() {
    this.categoryEditor.refresh();
  }

  @Override
  public JButton[] createButtons() {
    JButton[] buttons = new JButton[1];
    // Kept in saveButton so its icon can switch between the normal and needs-saving states.
    buttons[0] = (this.saveButton = new JButton());
    this.saveButton.setActionCommand("tabbedPanel/saveTabbedButton");
    ViewButtonListener listener = new ViewButtonListener(this);
    this.saveButton.addActionListener(listener);
    return buttons;
  }

  @Override
  public boolean hasExtraButtons() {
    return true;
  }

  @Override
  public JPanel createMainPanel() {
    this.categoryEditor = new CategoryEditor(getFilter(), this);
    return this.categoryEditor;
  }

  @Override
  public void onNewClicked(ActionEvent e) {
    // The prompt appears only with unsaved edits; a result of 0 saves first, and any other result
    // goes on without saving.
    if ((this.editState == 0)
        && (MessageDialogs
            .showConfirmWithLabels(
                "Would you like to save this category before creating a new category ? If you do not save this data will be lost",
                "Do you wish to save?", "Save", "Do Not Save") == 0)) {
      saveCategory();
    }

    // refresh is called before the new blank Category replaces the one shown; its return value is
    // not used here.
    this.categoryEditor.refresh();
    Category category = new Category();
    getCategories().add(category);
    this.categoryEditor.setCategory(category);
    this.editState = -1;
    ButtonIcons.setNormalIcon(this.saveButton);
  }

  @Override
  public void onListClicked(ActionEvent e) {
    if ((this.editState == 0)
        && (MessageDialogs
            .showConfirmWithLabels(
                "Would you like to save this category before going to the list view ? If you do not save this data will be lost",
                "Do you wish to save?", "Save", "Do Not Save") == 0)) {
      saveCategory();
    }
    Category category = this.categoryEditor.getCategory();
    // A category left blank, such as one made by New and never filled in, is removed from the
    // list.
    if (category.isBlank()) {
      getCategories().remove(category);
    }
    this.editState = -1;
    ButtonIcons.setNormalIcon(this.saveButton);
    super.onListClicked(e);
  }

  public Vector getCategories() {
    return this.categories;
  }

  public void setEditing() {
    this.editState = 0;
    ButtonIcons.setNeedsSavingIcon(this.saveButton);
  }

  @Override
  public void onDeleteClicked(ActionEvent e) {
    // A confirm result of 1 cancels; any other result proceeds.
    if (DialogOwner.confirmWarning("Are you sure you want to delete this entry ?") == 1) {
      return;
    }
    Category category = this.categoryEditor.getCategory();

    // The category named "Late Fee" is refused before any database call.
    if ("Late Fee".equals(category.getName())) {
      MessageDialogs.showMessage(
          "Cannot delete this category because it is a pre-defined category.\n",
          "Error Deleting Category");
      return;
    }
    try {
      // A false result shows the still-referenced message and returns without refreshing; a
      // DatabaseException is reported, and the model below is still refreshed.
      if (!CategoryDao.delete(category)) {
        MessageDialogs
            .showMessage(
            "Cannot delete this category because it is still referenced\nby another section of the application.",
            "Error Deleting Category");
        return;
      }
    } catch (DatabaseException e1) {
      Logger.logException(e1);
      ErrorReporter.reportExceptionWithMessage(
          "Error deleting category from the database", e1, false);
    }

    getModel().refresh();
  }

  void saveCategory() {
    // Does nothing unless there are unsaved edits.
    if (this.editState != 0) {
      return;
    }
    // refresh returns the category the editor holds, and that object is what gets saved.
    Category category = this.categoryEditor.refresh();
    try {
      CategoryDao.save(category);
      ButtonIcons.setNormalIcon(this.saveButton);
      this.editState = -1;
      // The filter panel is re-initialised only after a successful save; on failure editState
      // stays 0, so the edits still count as unsaved.
      getFilter().init();
    } catch (DatabaseException e) {
      Logger.logException(e);
      ErrorReporter.reportExceptionWithMessage(
          "Error saving category to the database", e, false);
    }
  }

  public void setCategory(Category category) {
    showCategory(category);
  }

  /**
   * An edit in the form: the category now needs saving.
   */
  public void markDirty() {
    setEditing();
  }
}
