/*
 * Card that shows one suggested accounting entry in an ExpenseEntryForm. The standard new, list
 * and delete buttons are turned off, and four buttons of its own (accept, late, list, delete) take
 * their place, all sharing one ButtonActionListener. The accept paths validate the form and
 * archive a built entry through ScheduledEntryProcessor. Delete asks for confirmation first.
 * Leaving saves the edits through SuggestedAccountEntryDao. Any ReportException2 is logged and
 * reported. Finishing returns to the table, after the callback work area, when one is set,
 * refreshes its list.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Data card of the suggested entries tab: shows one suggested entry, which can be accepted into
 * the accounting entries, accepted as a late entry, deleted, or left with its edits kept.
 */
public class EntryTabPanel2 extends TabbedEntryPanel
{
    private ExpenseEntryForm form;
    /**
     * This stays null until setCallback is called; while it is null, backToList only switches to
     * the table.
     */
    private AccountingWorkArea callback;
    // Created in createButtons, which the super constructor calls; no initializers here.
    JButton acceptButton;
    JButton lateButton;
    JButton listButton;
    JButton deleteButton;

    public EntryTabPanel2(DualPanelView owner)
    {
        super(owner);
    }

    public void setCallback(AccountingWorkArea workArea)
    {
        callback = workArea;
    }

    @Override
    public JPanel createMainPanel()
    {
        form = new ExpenseEntryForm(this);
        return form;
    }

    @Override
    public boolean showNewButton()
    {
        return false;
    }

    @Override
    public boolean showListButton()
    {
        return false;
    }

    @Override
    public boolean showDeleteButton()
    {
        return false;
    }

    @Override
    public boolean hasExtraButtons()
    {
        return true;
    }

    @Override
    public JButton[] createButtons()
    {
        acceptButton = new JButton();
        // The command strings are what tell the four buttons apart, since one listener serves them
        // all.
        acceptButton.setActionCommand("tabbedPanel/acceptTabbedButton");
        lateButton = new JButton();
        lateButton.setActionCommand("tabbedPanel/lateTabbedButton");
        listButton = new JButton();
        listButton.setActionCommand("tabbedPanel/listTabbedButton");
        deleteButton = new JButton();
        deleteButton.setActionCommand("tabbedPanel/deleteTabbedButton");
        JButton[] buttons = new JButton[] { acceptButton, lateButton, listButton, deleteButton };
        ButtonActionListener listener = new ButtonActionListener(this);
        for (int i = 0; i < buttons.length; i++)
            buttons[i].addActionListener(listener);
        return buttons;
    }

    @Override
    public void onSelect(Object item)
    {
    }

    @Override
    public void onRefresh()
    {
        form.initLayout();
    }

    public void setEntry(IndexRange entry)
    {
        form.setEntry(entry);
    }

    public void reload()
    {
        form.initLayout();
    }

    private void backToList()
    {
        // The list is refreshed before the table is shown, so the table reflects the entry just
        // handled.
        if (callback != null)
            callback.refreshList();
        getModel().showTable();
    }

    /**
     * Accepts the suggested entry: it becomes an accounting entry and leaves the suggestions.
     */
    void saveEntry()
    {
        // An invalid form keeps the card open and stores nothing.
        if (!form.isEntryValid())
            return;
        try
        {
            ScheduledEntryProcessor.archiveEntry(form.buildEntry());
        }
        catch (ReportException2 e)
        {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error accepting Suggested Accounting Entry", e, false);
            // On failure the card stays open with its edits, so the user can try again.
            return;
        }
        backToList();
    }

    /**
     * Accepts the suggested entry as late: nothing paid and no paid date.
     */
    void acceptEntry()
    {
        if (!form.isEntryValid())
            return;
        IndexRange entry = form.buildEntry();
        // A late entry is archived with 0.00 paid and the minimum date as its paid date, rather
        // than the form's values.
        entry.setAmountPaid("0.00");
        entry.setDatePaid(DateUtil.getMinDate());
        try
        {
            ScheduledEntryProcessor.archiveEntry(entry);
        }
        catch (ReportException2 e)
        {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error processing Late Suggested Accounting Entry", e, false);
            return;
        }
        backToList();
    }

    void deleteEntry()
    {
        // 1 means the user declined.
        if (DialogOwner.confirmWarning("Are you sure you want to delete this entry ?") == 1)
            return;
        try
        {
            ScheduledEntryProcessor.deleteEntry(form.getEntry());
        }
        catch (ReportException2 e)
        {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error deleting Suggested Accounting Entry", e, false);
        }
        // Unlike the accept paths, a failed delete still goes back to the list once the error is
        // reported.
        backToList();
    }

    /**
     * Keeps the edits made to the suggestion and goes back to the list.
     */
    void leaveEntry()
    {
        // An invalid form is not saved, yet the card still returns to the list, so nothing is
        // stored for it.
        if (form.isEntryValid())
        {
            try
            {
                SuggestedAccountEntryDao.save(form.buildEntry());
            }
            catch (ReportException2 e)
            {
                Logger.logException(e);
                ErrorReporter.reportExceptionWithMessage("Error saving Suggested Accounting Entry", e, false);
            }
        }
        backToList();
    }
}
