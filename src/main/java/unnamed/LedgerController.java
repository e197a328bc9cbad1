package unnamed;

import com.jgoodies.forms.layout.FormLayout;

/**
 * Scheduled receipts tab: a table of the scheduled receipts and an editor for one of them.
 */
public class LedgerController extends CardTablePanel
{
    private ReceiptTabPanel2 editor;
    private ScheduledReceiptsList list;

    public LedgerController(ReceiptWorkarea workArea)
    {
        super(null);
        // editor and list are created by the factory methods the super constructor calls.
        editor.setListener(workArea);
    }

    @Override
    public TabbedEntryPanel createDataPanel()
    {
        editor = new ReceiptTabPanel2(this);
        return editor;
    }

    @Override
    public AbstractReportPanel createTablePanel()
    {
        list = new ScheduledReceiptsList(this);
        return list;
    }

    @Override
    public void showData(Object item)
    {
        editor.showReceipt((AccountingReportOptions) item);
        super.showData(item);
    }

    @Override
    public void refreshTable()
    {
        list.refreshModel();
        if (isShowingData())
            editor.refreshIfVisible();
    }

    /**
     * The list of scheduled receipts with view, new and delete buttons.
     */
    static class ScheduledReceiptsList extends AbstractReportPanel
    {
        private ReceiptsTablePanel table;
        private final LedgerController owner;

        ScheduledReceiptsList(LedgerController owner)
        {
            super(null);
            this.owner = owner;
        }

        @Override
        public FormLayout createFormLayout()
        {
            return new FormLayout("615px:grow, 1px, center:72px, 8px", "top:default:grow");
        }

        @Override
        public SelectableListPanel createTableModel()
        {
            table = new ReceiptsTablePanel(this);
            return table;
        }

        public void viewSelected()
        {
            if (table.getSelectedRow2() < 0)
            {
                MessageDialogs.showMessage("You must first select which scheduled receipt to view",
                        "No Scheduled Receipt Selected");
                return;
            }
            owner.showData(table.applyHeaderRenderer());
        }

        @Override
        public void viewClicked()
        {
            viewSelected();
        }

        @Override
        public void newClicked()
        {
            AccountingReportOptions receipt = new AccountingReportOptions();
            owner.editor.getReceipts().add(receipt);
            owner.showData(receipt);
        }

        @Override
        public void deleteClicked()
        {
            if (table.getSelectedRow2() < 0)
            {
                MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
                return;
            }
            // 1 means the user declined.
            if (DialogOwner.confirmWarning("Are you sure you want to delete this receipt ?") == 1)
                return;
            try
            {
                ScheduledReceiptDao.deleteReceipt(table.applyHeaderRenderer().getId());
            }
            catch (Exception e)
            {
                Logger.logException(e);
                ErrorReporter.reportExceptionWithMessage("Error deleting receipt from the database", e, false);
            }
            refreshModel();
        }
    }
}
