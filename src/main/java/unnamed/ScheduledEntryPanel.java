/*
 * Report panel listing scheduled account entries, with new, view and delete actions routed through
 * the click callbacks. Viewing shows the selected ScheduledAccountEntry through the
 * EntryPairPanel, and adding shows a fresh one after reinitializing the AccountingWorkArea, which
 * must be set with setEntry first. Deleting removes every selected row from the database and then
 * refreshes the table.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;

public class ScheduledEntryPanel extends AbstractReportPanel {
    private EntriesPanel entryPanel;
    private EntryPairPanel listener;
    private AccountingWorkArea entry;

    public ScheduledEntryPanel(EntryPairPanel panel) {
        super(null);
        this.listener = panel;
        // Mode 2 is ListSelectionModel.MULTIPLE_INTERVAL_SELECTION, which lets deleteEntries act
        // on several rows at once.
        getTable().setSelectionMode(2);
    }

    @Override
    public SelectableListPanel createTableModel() {
        entryPanel = new EntriesPanel(this);
        entryPanel.setBuilding(getBuilding());
        return entryPanel;
    }

    @Override
    public FormLayout createFormLayout() {
        // A growing 615px table column, a 1px gap, a centered 72px column and an 8px margin, all
        // in one row that grows vertically.
        return new FormLayout("615px:grow, 1px, center:72px, 8px", "top:default:grow");
    }

    public void viewEntry() {
        if (entryPanel.getSelectedRow() < 0) {
            MessageDialogs.showMessage("You must first select which scheduled entry to view", "No Scheduled Entry Selected");
            return;
        }
        ScheduledAccountEntry e = entryPanel.getSelectedEntry();
        listener.showData((Object) e);
    }

    public void addEntry() {
        ScheduledAccountEntry e = new ScheduledAccountEntry();
        // Throws if setEntry has not been called, since entry starts null.
        entry.init();
        listener.showData((Object) e);
    }

    public void deleteEntries() {
        if (entryPanel.getSelectedRowCount() <= 0) {
            MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
        } else {
            // A confirmWarning result of 1 cancels. The prompt is worded for one entry or several,
            // from the selected row count.
            if (DialogOwner.confirmWarning(entryPanel.getSelectedRowCount() == 1 ? "Are you sure you want to delete this entry ?" : "Are you sure you want to delete these entries ?") == 1) {
                return;
            }
            // A database failure stops the loop, so entries after the failing one stay; the table
            // is refreshed either way.
            try {
                int[] ids = entryPanel.getSelectedRows();
                for (int i = 0; i < ids.length; i++) {
                    ScheduledAccountEntry e = entryPanel.getEntryAt(ids[i]);
                    ScheduledAccountEntryDao.delete(e.getId());
                }
            } catch (ReportException2 e) {
                Logger.logException(e);
                ErrorReporter.reportExceptionWithMessage("Error deleting entry from the database.\nThe process has been stopped", e);
            }
            entryPanel.refreshTable();
        }
    }

    public void setEntry(AccountingWorkArea e) {
        entry = e;
    }

    @Override
    public void newClicked() {
        addEntry();
    }

    @Override
    public void deleteClicked() {
        deleteEntries();
    }

    @Override
    public void viewClicked() {
        viewEntry();
    }
}
