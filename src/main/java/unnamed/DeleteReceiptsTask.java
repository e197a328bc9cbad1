/*
 * Runs inside a progress dialog and removes the receipts selected in the owner's table from
 * ReceiptRepository one at a time, reporting progress before each removal. It returns true once
 * every receipt is removed. On the first ReportException2 it stops, then logs, records and reports
 * the error and returns false.
 */
package unnamed;

import java.awt.Cursor;

/**
 * Deletes the suggested receipts selected in the owner's table, with progress shown.
 */
class DeleteReceiptsTask extends ProgressDialog
{
    final ReceiptListTab owner;

    DeleteReceiptsTask(ReceiptListTab owner, String title, String message, int delay)
    {
        super(title, message, delay);
        this.owner = owner;
    }

    @Override
    public boolean runTask(ProgressListener listener)
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try
        {
            // Rows are read once before deleting, while they still match the table.
            int[] rows = owner.table6.getSelectedRows2();
            SelectionState[] receipts = new SelectionState[rows.length];
            for (int i = 0; i < rows.length; i++)
                receipts[i] = owner.table6.getReceiptAt(rows[i]);
            for (int i = 0; i < receipts.length; i++)
            {
                // The percentage comes from i, the number of receipts already removed, out of the
                // total.
                int percent = PanelFactory.percentOf(i, receipts.length);
                listener.updateProgress(percent, "Deleting Receipts: " + percent + "%");
                ReceiptRepository.removeReceipt(receipts[i]);
            }
            listener.updateProgress(100, "Updating List of Suggested Receipts");
            return true;
        }
        catch (ReportException2 e)
        {
            // Receipts removed before the failure stay removed, and the rest are left in place.
            Logger.logException(e);
            setError(e);
            ErrorReporter.reportExceptionWithMessage("Error deleting Suggested Receipts", e, false);
        }
        return false;
    }
}
