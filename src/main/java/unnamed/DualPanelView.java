/*
 * Pairs an entry editing panel with a suggested-entries list and passes the work area to both.
 * showData loads an IndexRange into the entry panel, and refreshTable reloads whichever panel is
 * visible.
 */
package unnamed;

public class DualPanelView extends CardTablePanel
{
    private EntryTabPanel2 leftPanel;
    private SuggestedEntriesPanel rightPanel;

    public DualPanelView(AccountingWorkArea workArea)
    {
        // leftPanel and rightPanel are assigned only in createDataPanel and createTablePanel, so
        // both must have run before these lines.
        super(null);
        rightPanel.setRefresher(workArea);
        leftPanel.setCallback(workArea);
    }

    public void setData(DatabaseRecord record)
    {
        throw new AppException2("1407031221am");
    }

    public void showData(Object item)
    {
        IndexRange range = (IndexRange) item;
        leftPanel.setEntry(range);
        super.showData(item);
    }

    public void refreshTable()
    {
        if (rightPanel.isVisible())
            rightPanel.refreshList();
        if (leftPanel.isVisible())
            leftPanel.reload();
    }

    public TabbedEntryPanel createDataPanel()
    {
        leftPanel = new EntryTabPanel2(this);
        return leftPanel;
    }

    public AbstractReportPanel createTablePanel()
    {
        rightPanel = new SuggestedEntriesPanel(this);
        return rightPanel;
    }
}
