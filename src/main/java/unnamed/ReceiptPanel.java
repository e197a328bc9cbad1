package unnamed;

import java.util.Vector;

public class ReceiptPanel extends CardTablePanel
{
    protected ReceiptEntryPanel receiptView;
    protected ReceiptListPanel3 receiptTable;

    public ReceiptPanel(CardPanel cardPanel)
    {
        super(cardPanel);
        refreshView();
        receiptView.setDataSource(cardPanel);
    }

    public void refreshView()
    {
        receiptView.refreshReceiptPanel();
    }

    @Override
    public void setData(DatabaseRecord h)
    {
        throw new AppException2("1911030919pm");
    }

    @Override
    public void showData(Object o)
    {
        try
        {
            receiptView.loadReceipt((ToDoEntry)o);
            // The card is switched only after the receipt has loaded; on a database error the
            // current card stays and the error is reported.
            super.showData(o);
        }
        catch(ReportException2 reportException2)
        {
            Logger.logException(reportException2);
            ErrorReporter.reportExceptionWithMessage("Error loading receipt information from the database", reportException2, false);
        }
    }

    public void setReceipts(Vector vector)
    {
        setReceipts(vector, true);
    }

    public void setReceipts(Vector vector, boolean flag)
    {
        receiptTable.setReceipts(vector);
        receiptView.setReceipts(vector);
        // Passing false updates both views but keeps the card that is currently shown.
        if(flag)
            updateView();
    }

    @Override
    public TabbedEntryPanel createDataPanel()
    {
        receiptView = new ReceiptEntryPanel(this, getContext());
        return receiptView;
    }

    @Override
    public AbstractReportPanel createTablePanel()
    {
        receiptTable = new ReceiptListPanel3(this, getContext().getName());
        return receiptTable;
    }

    /**
     * Goes back to the list of receipts.
     */
    public void updateView()
    {
        showTable();
    }
}
