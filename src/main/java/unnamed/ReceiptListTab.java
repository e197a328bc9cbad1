/*
 * A list tab of suggested receipts. Its new button carries the accept command and accepts the
 * selected receipts, delete removes them, and view loads one into the owning ReportView. Accept
 * and delete each run a ProgressDialog task over the selection, wait for it to finish, and then
 * reinitialise the ReceiptWorkarea set through setListPanel.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.Cursor;

public class ReceiptListTab extends AbstractReportPanel
{
    ReceiptTablePanel table6;
    private ReportView owner;
    private ReceiptWorkarea listPanel;

    public ReceiptListTab(ReportView reportview)
    {
        super(null);
        owner = reportview;
        table6.setSelectionMode(2);
    }

    @Override
    public String getDeleteButtonCommand()
    {
        return "tabbedPanel/deleteTabbedButton";
    }

    @Override
    public String getNewButtonCommand()
    {
        return "tabbedPanel/acceptTabbedButton";
    }

    @Override
    public String getViewButtonCommand()
    {
        return "tabbedPanel/viewTabbedButton";
    }

    @Override
    public FormLayout createFormLayout()
    {
        // The same column and row layout as the suggested invoice tab: a growing main column, a
        // 1-pixel gap, a 72-pixel button column and an 8-pixel margin.
        return new FormLayout("615px:grow, 1px, center:72px, 8px", "top:default:grow");
    }

    public void setListPanel(ReceiptWorkarea listPanel)
    {
        this.listPanel = listPanel;
    }

    @Override
    public SelectableListPanel createTableModel()
    {
        table6 = new ReceiptTablePanel(this);
        table6.setListModel(getBuilding());
        return table6;
    }

    public void deleteItems()
    {
        if(table6.getSelectedCount() <= 0)
        {
            MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
            return;
        }
        ProgressDialog progressdialog = new DeleteReceiptsTask(this, "Deleting Receipts", "Deleting Receipts", SortConstants.sortColumn);
        progressdialog.setVisible(true);
        // The calling thread spins with Thread.yield until the task reports completion, so
        // listPanel.init runs only after all deletions are done.
        while(!progressdialog.isComplete()) 
            Thread.yield();
        listPanel.init();
        setCursor(Cursor.getPredefinedCursor(0));
    }

    public void addItem()
    {
        if(table6.getSelectedCount() <= 0)
        {
            MessageDialogs.showMessage("You must first select which suggested receipt to accept", "No Suggested Receipt Selected");
            return;
        }
        ProgressDialog progressdialog = new AcceptReceiptsTask(this, "Processing Accepted Receipts", "Processing Accepted Receipts", SortConstants.sortColumn);
        progressdialog.setVisible(true);
        // This is the same wait as in deleteItems, so the work area is reinitialised only after
        // every accepted receipt has been processed.
        while(!progressdialog.isComplete()) 
            Thread.yield();
        listPanel.init();
        setCursor(Cursor.getPredefinedCursor(0));
    }

    public void viewItem()
    {
        if(table6.getSelectedRow() < 0)
        {
            MessageDialogs.showMessage("You must first select which suggested receipt to view", "No Suggested Receipt Selected");
            return;
        }
        // The selection is reloaded from the DAO before the owner shows it. On failure the error
        // is logged and reported, and nothing is shown.
        SelectionState selectionstate = table6.installHeaderListener();
        try
        {
            SuggestedReceiptDao.reloadReceipt(selectionstate);
            owner.showData(selectionstate);
        }
        catch(ReportException2 reportexception)
        {
            Logger.logException(reportexception);
            ErrorReporter.reportExceptionWithMessage("Error loading scheduled receipt items", reportexception, false);
        }
    }

    @Override
    public void viewClicked() {
        viewItem();
    }

    @Override
    public void newClicked() {
        addItem();
    }

    @Override
    public void deleteClicked() {
        deleteItems();
    }
}
