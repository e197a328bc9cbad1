/*
 * Shows scheduled receipts in a table card and edits one of them in a receipt card. Both panels
 * come from the two factory methods during the super constructor. The list's view and new actions
 * hand a receipt to showData, which fills the editor before the inherited showData runs.
 * refreshTable reloads the list, and reloads the editor as well when it is open.
 */
package unnamed;

/**
 * Scheduled receipts tab: a table of the scheduled receipts and an editor for one of them.
 */
public class LedgerController extends CardTablePanel
{
    /**
     * Left without an initializer: a Java field initializer runs after the super constructor and
     * would reset the panel to null.
     */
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
        // The editor is refreshed only while the receipt card is showing; the table is reloaded
        // every time.
        if (isShowingData())
            editor.refreshIfVisible();
    }

    /**
     * The list of scheduled receipts with view, new and delete buttons.
     */
    static class ScheduledReceiptsList extends EditableListPanel
    {
        private ReceiptsTablePanel table;
        private final LedgerController owner;

        ScheduledReceiptsList(LedgerController owner)
        {
            this.owner = owner;
        }

        @Override
        public SelectableListPanel createTableModel()
        {
            table = new ReceiptsTablePanel(this);
            return table;
        }

        @Override
        protected SortableTablePanel getListTable()
        {
            return table;
        }

        public void viewSelected()
        {
            if (!isRowSelected("You must first select which scheduled receipt to view",
                    "No Scheduled Receipt Selected"))
                return;
            // applyHeaderRenderer gives the receipt of the selected row; the check above returns
            // early when no row is selected.
            AccountingReportOptions receipt = table.applyHeaderRenderer();
            try
            {
                // The list's rows are loaded without their items.
                ScheduledReceiptDao.loadPayments(receipt);
            }
            catch (ReportException2 e)
            {
                // A failed load is reported, but the receipt is still shown with whatever payments
                // it already held.
                Logger.logException(e);
                ErrorReporter.reportExceptionWithMessage("Error loading receipt from the database", e, false);
            }
            owner.showData(receipt);
        }

        @Override
        public void newClicked()
        {
            AccountingReportOptions receipt = new AccountingReportOptions();
            // The new receipt joins the editor's receipt list before it is shown, so it is part of
            // that list while it is being edited.
            owner.editor.getReceipts().add(receipt);
            owner.showData(receipt);
        }

        @Override
        protected String getDeleteQuestion()
        {
            return "Are you sure you want to delete this receipt ?";
        }

        @Override
        protected void deleteSelected()
        {
            try
            {
                ScheduledReceiptDao.deleteReceipt(table.applyHeaderRenderer().getId());
            }
            catch (Exception e)
            {
                Logger.logException(e);
                ErrorReporter.reportExceptionWithMessage("Error deleting receipt from the database", e, false);
            }
        }
    }
}
