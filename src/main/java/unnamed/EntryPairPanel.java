/*
 * Pairs an entry detail view with a scheduled-entry table inside a CardTablePanel. Both views get
 * the same AccountingWorkArea, and a refresh reloads the table before the detail view.
 */
package unnamed;

/**
 * Card/table panel pairing an accounting entry view with a table of
 * scheduled entries.
 */
public class EntryPairPanel extends CardTablePanel {
    private AccountingEntryListArea leftView;
    private ScheduledEntryPanel rightView;

    /**
     * leftView and rightView are assigned only in createDataPanel and createTablePanel, so both
     * must have run before this body uses them.
     */
    public EntryPairPanel(AccountingWorkArea workArea) {
        super(null);
        rightView.setEntry(workArea);
        leftView.setWorkArea(workArea);
    }

    public void setData(DatabaseRecord data) {
        throw new AppException2("1507030828pm");
    }

    public void refreshTable() {
        rightView.refreshModel();
        if (this.isShowingData())
            leftView.refreshIfVisible();
    }

    //  CardTablePanel interface

    public void showData(Object data) {
        // data must be a ScheduledAccountEntry, or the cast throws before the superclass switches
        // cards.
        leftView.showEntry((ScheduledAccountEntry) data);
        super.showData(data);
    }

    public TabbedEntryPanel createDataPanel() {
        leftView = new AccountingEntryListArea(this);
        return leftView;
    }

    public AbstractReportPanel createTablePanel() {
        rightView = new ScheduledEntryPanel(this);
        return rightView;
    }
}
