/*
 * Tabbed editing area for scheduled accounting entries. createMainPanel builds the
 * AccountingEntryPanel that the other methods read from or load into, and createButtons builds the
 * single save button whose icon tracks unsaved changes. An int field holds the edit state:
 * markDirty sets it to dirty, and loads, new entries, list switches and successful saves reset it
 * to clean. The new, list and delete actions prompt or confirm first, then persist through
 * ScheduledAccountEntryDao and refresh the linked AccountingWorkArea. Both panel-building methods
 * must run before any method that touches tabPanel or saveButton.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class AccountingEntryListArea extends TabbedEntryPanel {

   private AccountingEntryPanel tabPanel;
   JButton saveButton;
   /**
    * Entries created in this session: new entries are appended here, and blank ones are removed
    * when switching to the list.
    */
   private Vector entries = new Vector();
   /**
    * -1 means nothing is unsaved and 0 means the form has changes; only 0 triggers the save
    * prompts and lets saveEntry run.
    */
   private int state = -1;
   private AccountingWorkArea workArea;

   public AccountingEntryListArea(EntryPairPanel panel) {
      super(panel);
   }

   public void setWorkArea(AccountingWorkArea area) {
      this.workArea = area;
   }

   public void onSelect(Object value) {

   }

   public void refreshIfVisible() {
      if (!isVisible())
         return;
      // refresh the page
      this.tabPanel.refreshForm();
   }

   public FormLayout createLayout() {
      // One top-aligned growing row; the columns are a 615px growable form area, a 1px gap, a 72px
      // centred button column and an 8px right margin.
      return new FormLayout("615px:grow, 1px, center:72px, 8px",
            "top:default:grow");
   }

   public void showEntry(ScheduledAccountEntry aentry) {
      // get the entry
      tabPanel.loadEntry(aentry);
      state = -1;
      ButtonIcons.setNormalIcon(saveButton);
   }

   public void onRefresh() {
      ScheduledAccountEntry aentry = tabPanel.getEntry();
   }

   public JButton[] createButtons() {
      JButton[] buttons = new JButton[1];
      saveButton = new JButton();
      saveButton
            .setActionCommand("tabbedPanel/saveTabbedButton");
      saveButton.addActionListener(new ActionPanelListener(this));
      buttons[0] = saveButton;
      return buttons;
   }

   public boolean hasExtraButtons() {
      return true;
   }

   public JPanel createMainPanel() {
      // create the entry panel
      tabPanel = new AccountingEntryPanel(this);
      return tabPanel;
   }

   public void onNewClicked(ActionEvent e) {

      // Offers to save only when the form is dirty; choosing not to save discards the changes,
      // because the new entry replaces the form contents.
      if (state == 0) {
         // update
         int sel = MessageDialogs
               .showConfirmWithLabels(
                     "Would you like to save this entry before creating a new entry ? If you do not save this data will be lost",
                     "Do you wish to save?", "Save", "Do Not Save");
         if (sel == JOptionPane.YES_OPTION) {
            saveEntry();
         }
      }

      ScheduledAccountEntry aentry = tabPanel.getEntry();
      // create a new entry
      ScheduledAccountEntry aentry2 = new ScheduledAccountEntry();
      // add the entry
      this.getEntries().add(aentry2);
      // show the entry
      tabPanel.loadEntry(aentry2);
      state = -1;
      ButtonIcons.setNormalIcon(saveButton);
   }

   /**
    * Same save prompt, then removes the current entry from the list if it is blank.
    */
   public void onListClicked(ActionEvent e) {

      if (state == 0) {
         // update
         int sel = MessageDialogs
               .showConfirmWithLabels(
                     "Would you like to save this entry before going to the list view ? If you do not save this data will be lost",
                     "Do you wish to save?", "Save", "Do Not Save");
         if (sel == JOptionPane.YES_OPTION) {
            saveEntry();
         }
      }

      ScheduledAccountEntry aentry = tabPanel.readEntry();
      if (aentry.isBlank()) {
         getEntries().remove(aentry);
      }
      state = -1;
      ButtonIcons.setNormalIcon(saveButton);
      super.onListClicked(e);
   }

   public Vector getEntries() {
      return entries;
   }

   public void markDirty() {
      state = 0;
      ButtonIcons.setNeedsSavingIcon(saveButton);
   }

   public void onDeleteClicked(ActionEvent e) {

      // A result of 1 from confirmWarning cancels; any other answer goes on with the delete.
      if (DialogOwner
            .confirmWarning("Are you sure you want to delete this entry ?") == 1) {
         return;
      }

      // get the current values
      ScheduledAccountEntry aentry = tabPanel.readEntry();

      // delete the entry in the database
      try {
         ScheduledAccountEntryDao.delete(aentry.getId());
      } catch (ReportException2 x) {
         Logger.logException(x);
         ErrorReporter.reportExceptionWithMessage("Error deleting entry from the database", x);
      }

      // remove the row
      getModel().removeSelectedRow();
      workArea.init();
   }

   void saveEntry() {

      // Skips when nothing is unsaved, stops silently if tabPanel.initLayout returns false, and
      // stops with a message if Repeat or Starting is missing.
      if (state != 0)
         return;

      // data to be saved
      if (!tabPanel.initLayout())
         return;

      ScheduledAccountEntry acentry = tabPanel.getEntry();
      if (!tabPanel.hasRequiredFields()) {
         MessageDialogs
               .showMessage(
                     "To save a scheduled accounting entry you must have the \"Repeat\" and \"Starting\" values filled",
                     "Error validating scheduled accounting entry");
         return;
      }

      // save the data
      try {
         // The form is reloaded and the state set back to clean only after a successful save; on
         // failure the state stays dirty, so a later saveEntry call tries again.
         ScheduledAccountEntryDao.save(acentry);
         // re-load the values
         tabPanel.loadEntry(acentry);
         refreshIfVisible();
         ButtonIcons.setNormalIcon(saveButton);
         state = -1;
      } catch (ReportException2 x) {
         Logger.logException(x);
         ErrorReporter.reportExceptionWithMessage("Error saving entry to the database", x, false);
      }

   }

}
