/*
 * Shows the accounting entries table with view, new and delete buttons on its east side, and one
 * listener routes the clicks. Viewing or adding hands the entry to the work area and switches it
 * to the entry card. Deleting and scheduling act on the selected rows, leaving out the last row,
 * which holds the totals. Filters are passed on to the table wrapper, and a refresh reloads only
 * while the panel is visible.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.TableModel;

/**
 * Accounting entries list with view, new and delete buttons; viewing or adding switches the work
 * area to the entry card.
 */
public class AccountEntryPanel extends JPanel {
    /**
     * The wrapper is both the component added to the panel and the source of the JTable and its
     * model.
     */
    private AccountingEntriesTableModel table;
    private AccountingWorkArea workArea;
    JButton viewButton = new JButton();
    JButton newButton = new JButton();
    JButton deleteButton = new JButton();

    public AccountEntryPanel(AccountingWorkArea workArea) {
        this.workArea = workArea;
        table = new AccountingEntriesTableModel(this);
        setLayout(new BorderLayout());
        add(table);

        // The buttons are passed to the button panel in the order view, new, delete.
        Vector buttons = new Vector();
        buttons.add(viewButton);
        buttons.add(newButton);
        buttons.add(deleteButton);
        ButtonIcons.initButton(viewButton, "tabbedPanel/viewTabbedButton");
        ButtonIcons.initButton(newButton, "tabbedPanel/newTabbedButton");
        ButtonIcons.initButton(deleteButton, "tabbedPanel/deleteTabbedButton");
        add(PanelFactory.createButtonPanel(buttons), BorderLayout.EAST);

        // One shared listener handles all three buttons.
        ButtonActionListener14 listener = new ButtonActionListener14(this);
        viewButton.addActionListener(listener);
        newButton.addActionListener(listener);
        deleteButton.addActionListener(listener);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // The table preferences are reloaded on each show, unless AppFlags.enabled is set.
        if (visible && !AppFlags.enabled) {
            table.restorePreferences();
        }
    }

    public void refresh() {
        // A hidden panel skips the reload.
        if (isVisible()) {
            table.restorePreferences();
        }
    }

    public TableModel getTableModel() {
        return table.getTableModel();
    }

    public void setEntryFilter(String dateRange) {
        table.loadPreference(dateRange);
    }

    public void setSearchFilter(String entryType) {
        table.setDateFilter(entryType);
    }

    public void setCategoryFilter(Category category) {
        table.setCategoryFilter(category);
    }

    private void showEntryCard() {
        workArea.selectCard("AccountEntryEntry");
        workArea.refreshHeader();
    }

    public boolean viewSelected() {
        // For example, with 5 rows, rows 0 to 3 are entries and row 4 is the totals. Choosing row
        // 4 or nothing shows the message.
        int row = table.getTable().getSelectedRow();
        // The last row holds the totals.
        if (row < 0 || row >= table.getTable().getRowCount() - 1) {
            MessageDialogs.showMessage("You must first select which entry to view",
                    "No Entry Selected");
            return false;
        }
        // The cursor is restored in the finally block, so every return path and any exception
        // resets it.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            PaymentEntry entry = table.getSelectedEntry();
            // A null entry returns false without changing the card.
            if (entry == null)
                return false;
            workArea.setEntry(entry);
            showEntryCard();
            return true;
        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    void newEntry(ActionEvent e) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The entry is reset before a new one is added, and only then is the card switched.
        workArea.resetEntry();
        workArea.addNewEntry();
        showEntryCard();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Keeps the selected rows except the totals row. For example, selecting rows {1, 4} of 5 gives
     * {1}.
     */
    private int[] selectedEntryRows() {
        int[] rows = table.getTable().getSelectedRows();
        int last = table.getTable().getRowCount() - 1;
        Vector kept = new Vector();
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] != last)
                kept.add(Integer.valueOf(rows[i]));
        }
        int[] result = new int[kept.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = ((Integer) kept.elementAt(i)).intValue();
        return result;
    }

    void deleteSelected() {
        int[] rows = selectedEntryRows();
        if (rows.length <= 0) {
            MessageDialogs.showMessage("You must first select which item to delete",
                    "No Item Selected");
            return;
        }
        // The wording depends on whether one row or several rows are selected.
        int answer = DialogOwner.confirmWarning(rows.length == 1 ?
                "Are you sure you want to delete this entry ?" :
                "Are you sure you want to delete these entries ?");
        // 1 means the user declined.
        if (answer == 1)
            return;
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            // Ids are collected first: the view row order may change while deleting.
            int[] ids = new int[rows.length];
            for (int i = 0; i < rows.length; i++) {
                // Column 8 of the model holds the PaymentEntry itself, and its id is read from it.
                ids[i] = ((PaymentEntry) table.getTableModel().getValueAt(rows[i], 8)).getId();
            }
            // If a delete throws, the remaining ids are skipped and the error is reported.
            for (int i = 0; i < ids.length; i++)
                DataQueries.deleteById(ids[i]);
        } catch (Exception ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage(
                    "Error could not delete all items from the database", ex, false);
        } finally {
            // The table is refreshed whether the delete succeeded or failed, so it shows what is
            // actually left.
            refresh();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Turns the one selected entry into a scheduled entry.
     */
    public void scheduleSelected() {
        // Exactly one non-total row must be selected, otherwise a message is shown and nothing
        // happens.
        int[] rows = selectedEntryRows();
        if (rows.length <= 0) {
            MessageDialogs.showMessage("You must first select which entry to schedule",
                    "No Entry Selected");
            return;
        }
        if (rows.length > 1) {
            MessageDialogs.showMessage("You can only select one entry to schedule at a time",
                    "Too many Entries Selected");
            return;
        }
        PaymentEntry entry = table.getEntryAt(rows[0]);
        if (entry == null)
            return;
        ScheduleDialog dialog = new ScheduleDialog("Scheduled Accounting Entries",
                entry.getDescription());
        dialog.setVisible(true);
        // A result of 2 cancels.
        if (dialog.getResult() == 2)
            return;
        // The converted entry takes the start date, description, notes, frequency and count from
        // the dialog before it is checked.
        ScheduledAccountEntry scheduled = ScheduledEntryProcessor.convertToSchedule(entry);
        scheduled.setStartDate(dialog.getStartDate());
        scheduled.setDescription(dialog.getDescription());
        scheduled.setNotes2(dialog.getNotes());
        scheduled.setFrequency(dialog.getFrequency());
        scheduled.setCount(dialog.getCount());
        dialog.dispose();
        // The blank check runs after the dialog values are applied. A blank schedule is never
        // saved.
        if (scheduled.isBlank()) {
            MessageDialogs.showMessage(
                    "There is no information to be saved. Scheduled Account Entry will not be saved.",
                    "Schedule Account Entry will not be saved");
            return;
        }
        try {
            // State 1 is set on the schedule before it is saved.
            scheduled.setState(1);
            ScheduledAccountEntryDao.save(scheduled);
            MessageDialogs.showCheckmarkMessage("Scheduled entry successfully created.",
                    "Scheduled entry created");
        } catch (Exception ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage(
                    "Error saving Scheduled Account Entry to the database", ex);
        }
        // The work area is re-initialised after any save attempt, successful or not. This does not
        // happen after a cancel or a blank result.
        workArea.init();
    }
}
