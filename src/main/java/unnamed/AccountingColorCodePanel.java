/*
 * Edits one accounting color code at a time inside a tabbed entry panel, using a LateFeePanel as
 * the editor and one extra save button. The editState field tracks unsaved changes. colorChanged
 * calls startEditing, which sets editState to 0 and switches the save button to its needs-saving
 * icon. Loading an entry, creating one, leaving for the list or a successful save resets editState
 * to -1 and restores the normal icon. When there are unsaved changes, New and List first ask
 * whether to save; saves and deletes go through ColorCodeDao, after which the filter is
 * reinitialised.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Tabbed panel for editing a single Accounting Color Code entry, with an
 * extra button for saving it.
 */
public class AccountingColorCodePanel extends TabbedEntryPanel {

    /**
     * Holds records created by onNewClicked; onListClicked takes the current record out again when
     * it is still blank.
     */
    private Vector entries = new Vector();

    /**
     * Assigned only in createMainPanel, so every method that uses it must run after the main panel
     * has been built.
     */
    private LateFeePanel editor;

    /**
     * Assigned in createButtons; its icon mirrors editState: needs-saving while it is 0, normal
     * otherwise.
     */
    JButton saveButton;

    /** Edit state of the current entry: 0 while it has unsaved changes, -1 otherwise */
    private int editState = -1;

    public AccountingColorCodePanel(ReceiptEditorController controller,
            CardPanel cards) {
        super(controller, cards);
    }

    public void onSelect(Object obj) {
        // no selections available
    }

    public FormLayout createLayout() {
        // Four columns: a 615px area that grows, a 1px gap, a 72px centered column and an 8px
        // margin, all in one growing row.
        return new FormLayout("615px:grow, 1px, center:72px, 8px",
                "top:default:grow");
    }

    public void loadEntry(AccountCategory entry) {
        editor.setRecord(entry);
        // A freshly loaded record has no pending changes, so the flag and icon are reset here.
        editState = -1;
        ButtonIcons.setNormalIcon(saveButton);
    }

    public void onRefresh() {
        editor.initLayout();
    }

    public JButton[] createButtons() {
        saveButton = new JButton();
        saveButton.setActionCommand("tabbedPanel/saveTabbedButton");
        ButtonActionListener2 saveAction = new ButtonActionListener2(this);
        saveButton.addActionListener(saveAction);
        return new JButton[]{ saveButton };
    }

    public boolean hasExtraButtons() {
        return true;
    }

    public JPanel createMainPanel() {
        this.editor = new LateFeePanel(this);
        return editor;
    }

    public void onNewClicked(ActionEvent e) {
        // Prompts only when there are unsaved changes; choosing Do Not Save falls through, and the
        // editor is then handed the new record.
        if (editState == 0) {
            String msg = "Would you like to save this Accounting Color Code before creating a new category ? If you do not save "
                    + "this data will be lost";            
            int choice = MessageDialogs.showConfirmWithLabels(msg,
                    "Do you wish to save?", "Save", "Do Not Save");
            if (choice == JOptionPane.YES_OPTION) {
                saveEntry();
            }
        }
        editor.initLayout();
        AccountCategory newEntry = new AccountCategory();
        // Kept in entries so that a record still blank when leaving for the list can be removed
        // again.
        getEntries().add(newEntry);
        editor.setRecord(newEntry);
        editState = -1;
        ButtonIcons.setNormalIcon(saveButton);
    }

    public void onListClicked(ActionEvent event) {
        if (editState == 0) {
            String msg = "Would you like to save this Accounting Color Code before "
                    + "going to the list view ? If you do not save "
                    + "this data will be lost";            
            int choice = MessageDialogs.showConfirmWithLabels(msg,
                    "Do you wish to save?", "Save", "Do Not Save");
            if (choice == JOptionPane.YES_OPTION) {
                saveEntry();
            }
        }
        // Vector.remove matches by equals, so nothing happens if the record was never added
        // through New.
        AccountCategory record = editor.updateRecord();
        if (record.isBlank()) {
            // remove spurious new entry record if necessary
            getEntries().remove(record);
        }
        editState = -1;
        ButtonIcons.setNormalIcon(saveButton);
        // The flag and icon are cleared before delegating, so the list view starts with no pending
        // save.
        super.onListClicked(event);
    }

    public Vector getEntries() {
        return entries;
    }

    public void startEditing() {
        editState = 0;
        ButtonIcons.setNeedsSavingIcon(saveButton);
    }

    public void onDeleteClicked(ActionEvent e) {
        AccountCategory entry = editor.updateRecord();
        // Disabled entries are refused before any confirmation is shown.
        if (!entry.isEnabled()) {
            String msg = "You cannot delete this color code entry, this is a pre-defined color code";
            MessageDialogs.showMessage(msg, "Cannot Delete Entry");
            return;
        }
        int confirm = DialogOwner.confirmWarning("Are you sure you want to delete this entry ?");
        // A confirmation result of 1 cancels the delete and leaves the entry untouched.
        if (confirm == 1) {
            return;
        }
        try {
            ColorCodeDao.delete(entry.getId());
        } catch (ReportException2 ex) {
            ErrorLogger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error deleting Accounting Color Code from the database", ex);
            // On a database error the filter and model are left as they were.
            return;
        }

        // Reinitialising the filter and refreshing the model makes the list reflect the deletion.
        getFilter().init();
        getModel().refresh();
    }

    /**
     * Saves the current entry if it has unsaved changes, then
     * reinitialises the filter after a successful save.
     */
    void saveEntry() {
        // Does nothing unless startEditing has marked changes, so a second call right after a
        // successful save is a no-op.
        if (editState != 0) {
            return;
        }

        // Validation runs on the record that initLayout returns; if the description is blank the
        // save stops and editState stays 0.
        AccountCategory entry = editor.initLayout();
        if (StringUtil.isBlank(entry.getDescription())) {
            String msg = "The days late/early field needs a value before "
                    + "this accounting color code can be saved.";
            MessageDialogs.showMessage(msg,
                    "Missing Accounting Color Code Information");
            return;
        }
        try {
    
            // The duplicate check comes before the save; on a match the entry stays marked as
            // unsaved.
            if (ColorCodeDao.existsWithSameDate(entry)) {
                String msg = "There is already an accounting color code for this date discrepency.\n"
                        + "Accounting color code could not be saved.";
                MessageDialogs.showMessage(msg,
                        "Duplicate Accounting Color Code");
                return;
            }
            ColorCodeDao.save(entry);
            // The flag and icon are cleared only once ColorCodeDao.save returns without an
            // exception.
            ButtonIcons.setNormalIcon(saveButton);
            editState = -1;
            getFilter().init();

        } catch (ReportException2 e) {

            // After a failure editState is still 0, so New or List will prompt again.
            ErrorLogger.logException(e);

            ErrorReporter
                    .reportExceptionWithMessage(
                            "Error saving Accounting Color Code to the database",
                            e);
        }
    }

    /**
     * The colour was changed in the chooser.
     */
    public void colorChanged() {
        // Marks the entry as unsaved, which also swaps the save button to its needs-saving icon.
        startEditing();
    }
}
