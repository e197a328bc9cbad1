package unnamed;

import java.util.Vector;

/**
 * Receipts tab of a record: the list of its receipts; viewing or adding one opens it in the
 * owner's receipt editor.
 */
public class ReceiptListPanel3 extends AbstractReportPanel
{
    private ReceiptPanel owner;
    private ReceiptListReport2 listView;
    private Vector receipts;

    public ReceiptListPanel3(ReceiptPanel owner, String title)
    {
        super(title);
        this.owner = owner;
    }

    /**
     * The table of receipts; mode 0 names each receipt's tenant.
     */
    public ReceiptListReport2 createModel()
    {
        // Column 4 of each row holds the receipt itself, which viewSelected and deleteClicked read
        // back.
        return new ReceiptListReport2(this, 0, getTitle());
    }

    @Override
    public SelectableListPanel createTableModel()
    {
        listView = createModel();
        return listView;
    }

    public void setReceipts(Vector receipts)
    {
        this.receipts = receipts;
        refreshModel();
    }

    public Vector getReceipts()
    {
        return receipts;
    }

    /**
     * The selected row's hidden column 4 is the receipt handed to the editor.
     */
    public void viewSelected()
    {
        if (listView.getSelectedRow() < 0)
        {
            MessageDialogs.showMessage("You must first select which receipt to view", "No Receipt Selected");
            return;
        }
        owner.showData(listView.getSelectedValue(4));
    }

    @Override
    public void viewClicked()
    {
        viewSelected();
    }

    /**
     * The new receipt joins the list before it is shown, so a save of the record includes it.
     * setReceipts must have been called first.
     */
    @Override
    public void newClicked()
    {
        ToDoEntry receipt = new ToDoEntry();
        receipts.add(receipt);
        owner.showData(receipt);
    }

    /**
     * Marks the selected receipt; it is deleted when the record is saved.
     */
    @Override
    public void deleteClicked()
    {
        // Nothing is removed from the list here. The status change hides the row on refresh, and
        // the save does the deletion.
        if (listView.getSelectedRow() < 0)
        {
            MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
            return;
        }
        // 1 means the user declined.
        if (DialogOwner.confirmWarning("Are you sure you want to delete this entry ?") == 1)
            return;
        ((ToDoEntry) listView.getSelectedValue(4)).setStatus("delete");
        // The record now needs saving, as with the other tabs' Delete.
        owner.getContext().refresh();
        // Redraws the table so the marked receipt drops out of it.
        refreshModel();
    }
}
