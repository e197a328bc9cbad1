/*
 * Shows accounts in a table that allows several rows to be selected at once, and turns the new,
 * view and delete callbacks into work for the sidebar editor passed to the constructor. Adding
 * hands the editor a fresh AddressInfo, and viewing hands it the account in the selected row.
 * Deleting is done here: every selected account is checked for references before any of them is
 * removed, and the table is then refreshed. The accountTable field is set in createTableModel, so
 * the edit and delete methods depend on that call having run first.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;

import javax.swing.ListSelectionModel;

public class AccountPanel extends AbstractReportPanel {

    private AccountsTablePanel accountTable;
    private ReportSidebarPanel editor;

    public AccountPanel(ReportSidebarPanel parent) {
        super(null);
        this.editor = parent;
        // Multiple-interval selection is what lets deleteSelected act on several rows in one call.
        getTablePanel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    @Override
    public SelectableListPanel createTableModel() {
        accountTable = new AccountsTablePanel(this);
        accountTable.setListModel(getBuilding());
        return accountTable;
    }

    @Override
    public FormLayout createFormLayout() {
        // One growing 615px column, a 1px gap, a centred 72px column and an 8px margin, all in a
        // single row that grows from the top.
        return new FormLayout("615px:grow, 1px, center:72px, 8px", "top:default:grow");
    }

    public void editSelected() {
        if (accountTable.getSelectedRow() < 0) {
            MessageDialogs.showMessage("You must first select which account to view", "No Account Selected");
            return;
        }
        // Reached only with a selected row, which the check above ensures.
        AddressInfo account = accountTable.installHeaderListener();
        editor.showData(account);
    }

    public void addNew() {
        AddressInfo account = new AddressInfo();
        editor.showData(account);
    }

    public void deleteSelected() {
        if (accountTable.getSelectedRowCount() <= 0) {
            MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
            return;
        }
        int option = DialogOwner.confirmWarning(
                (accountTable.getSelectedRowCount() == 1) ?
                        "Are you sure you want to delete this entry ?" :
                        "Are you sure you want to delete these entries ?");
        // An option of 1 stops here before anything is deleted or refreshed.
        if (option == 1) return;
        try {
            int[] selectedRows = accountTable.getSelectedRows();
            // Verify that none of the accounts is in use.
            for (int i = 0; i < selectedRows.length; i++) {
                AddressInfo info = accountTable.getAccountAt(selectedRows[i]);
                // One referenced account aborts the whole delete before any account has been
                // removed.
                boolean inUse = ReferenceChecker.isAccountInUse(info.getId());

                if (inUse) {
                    MessageDialogs.showMessage("Cannot delete these entries because there is still at least one\n" +
                                                       "account (" + info.getAccountName() + ") referenced by another section of the application.",
                            "Error Deleting Account");
                    return;
                }
            }
            // Reached only after every selected account passed the check; rows are looked up again
            // by the indices captured above.
            for (int i = 0; i < selectedRows.length; i++) {
                AccountDao.forceDeleteAccount(accountTable.getAccountAt(selectedRows[i]));
            }
        } catch (ReportException2 e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error deleting account from the database", e, false);
        } finally {
            // Runs after success, after the in-use early return and after a database error alike.
            accountTable.refreshTable();
        }
    }

    @Override
    public void newClicked() {
        addNew();
    }

    @Override
    public void deleteClicked() {
        deleteSelected();
    }

    @Override
    public void viewClicked() {
        editSelected();
    }

    public void reload() {
        // Reloading delegates entirely to the inherited refreshModel.
        refreshModel();
    }
}
