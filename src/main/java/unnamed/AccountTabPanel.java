package unnamed;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Editor tab for a single account; its entries vector also holds new, not-yet-saved accounts.
 */
public class AccountTabPanel extends TabbedEntryPanel {
    private AccountEditPanel editor;

    /**
     * Used to keep track of all editing state.
     */
    private int editState;

    JButton saveButton;

    /**
     * Vector of account entries.
     */
    private Vector entries = new Vector();

    public AccountTabPanel(ReportSidebarPanel panel, CardPanel controller) {
        super(panel, controller);
        // A state of -1 means nothing needs saving, and markEditing sets it to 0 for unsaved
        // changes.
        editState = -1;
    }

    @Override
    public void onSelect(Object viewable) {
        // Nothing to do here.
    }

    @Override
    public FormLayout createLayout() {
        FormLayout layout = new FormLayout("615px:grow, 1px, center:72px, 8px", // columns
                "top:default:grow"); // rows

        return layout;
    }

    public void showEntry(AddressInfo info) {
        // Loading a different entry drops the pending-save state without prompting, so any unsaved
        // edits are discarded.
        editor.setAccount(info);

        editState = -1;
        ButtonIcons.setNormalIcon(saveButton);
    }

    /**
     * Lets the editor update its entry as the parent view is shown.
     */
    @Override
    public void onRefresh() {
        // The editor's updated entry is not used here; the call only syncs the editor's fields
        // into the entry.
        editor.readAccount();
    }

    @Override
    public JButton[] createButtons() {
        JButton buttons[] = new JButton[1];
        // The action command also serves as the icon key when BaseTabPanel-style code initialises
        // extra buttons.
        saveButton = new JButton();
        saveButton.setActionCommand("tabbedPanel/saveTabbedButton");

        ActionListener listener = new OwnerActionListener(this);
        saveButton.addActionListener(listener);

        buttons[0] = saveButton;
        return buttons;
    }

    @Override
    public boolean hasExtraButtons() {
        return true;
    }

    /**
     * Creates the account editor used as the main panel.
     */
    @Override
    public JPanel createMainPanel() {
        editor = new AccountEditPanel(this);
        return editor;
    }

    /**
     * Called by ancestor class to trigger the creation of a new account.
     */
    @Override
    public void onNewClicked(ActionEvent ev) {
        // See if account should be saved.
        if (editState == 0) {
            // Option 0 is the "Save" label; any other choice, including closing the dialog, skips
            // saving.
            int option = MessageDialogs.showConfirmWithLabels("Would you like to save this account before creating a new account ? If you do not save this data will be lost",
                    "Do you wish to save?", "Save", "Do Not Save");
            if (option == 0) {
                saveCurrentEntry();
            }
        }

        // This runs even after a save, so the entry being left reflects the editor before the new
        // one replaces it.
        editor.readAccount();

        // Create the new Entry and force editor to load it.
        AddressInfo newEntry = new AddressInfo();
        // The new entry goes into the local vector only; nothing reaches the database until
        // saveCurrentEntry runs.
        getEntries().add(newEntry);
        editor.setAccount(newEntry);

        editState = -1;
        ButtonIcons.setNormalIcon(saveButton);
    }

    @Override
    public void onListClicked(ActionEvent ev) {
        int option = 0;

        // See if account should be saved.
        if (editState == 0) {
            option = MessageDialogs.showConfirmWithLabels("Would you like to save this account before going to the list view ? If you do not save this data will be lost",
                    "Do you wish to save?", "Save", "Do Not Save");
            if (option == 0) {
                saveCurrentEntry();
            }
        }

        AddressInfo info = editor.readAccount();

        // A new entry left with every field blank is removed from the list of entries.
        if (StringUtil.isBlank(info.getName()) && StringUtil.isBlank(info.getDescription())
                && StringUtil.isBlank(info.getAccountType()) && StringUtil.isBlank(info.getFinancialInstitution())) {
            getEntries().remove(info);
        }

        editState = -1;
        ButtonIcons.setNormalIcon(saveButton);

        // The parent switch happens last, after the state reset, so the list view never sees a
        // pending-save icon.
        super.onListClicked(ev);
    }

    /**
     * Allow editor to refresh as parent view is shown.
     */
    public void refresh() {
        editor.reload();
    }

    public Vector getEntries() {
        return entries;
    }

    /**
     * Editor changes call this method; after it, saveCurrentEntry actually writes and the
     * navigation prompts appear.
     */
    public void markEditing() {
        this.editState = 0;
        ButtonIcons.setNeedsSavingIcon(saveButton);
    }

    @Override
    public void onDeleteClicked(ActionEvent event) {
        // Make sure user wants to remove this entry.
        if (DialogOwner.confirmWarning("Are you sure you want to delete this entry ?") == 1) {
            return;
        }

        // Get the entry currently being edited.
        AddressInfo info = editor.readAccount();

        try {
            // A false return means the account is still referenced elsewhere, so the list is left
            // unrefreshed.
            if (!AccountDao.deleteAccount(info)) {
                MessageDialogs.showMessage("Cannot delete this account because it is still referenced\nby another section of the application.",
                        "Error Deleting Account");
                return;
            }

        } catch (ReportException2 e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error deleting account from the database", e,
                    false);
        }

        getModel().refreshList();
    }

    void saveCurrentEntry() {
        // This is a no-op unless there are unsaved edits, so callers may invoke it freely.
        if (editState != 0) {
            return;
        }

        AddressInfo info = editor.readAccount();
        try {
            AccountDao.saveAccount(info);
            ButtonIcons.setNormalIcon(saveButton);
            // The state and icon are reset only after a successful save, so a failed save keeps
            // the entry marked unsaved.
            editState = -1;

            getFilter().refreshView();
        } catch (ReportException2 e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error saving account to the database", e,
                    false);
        }
    }

    public void setAddressInfo(AddressInfo info) {
        showEntry(info);
    }
}
