/*
 * Commits every receipt selected in the owner's receipt table as a background task, reporting
 * percent progress to the listener as it goes. The wait cursor is set first. A DatabaseException
 * ends the loop; it is then logged, stored through setError and reported, and the task returns
 * false.
 */
package unnamed;

import java.awt.Cursor;

class AcceptReceiptsTask extends ProgressDialog {
    final ReceiptListTab owner;

    AcceptReceiptsTask(ReceiptListTab owner, String dialogTitle, String progressLabel, int waitingTime) {
        super(dialogTitle, progressLabel, waitingTime);
		this.owner = owner;
    }

    @Override
    public boolean runTask(ProgressListener listener) {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            int[] rows = this.owner.table6.getSelectedRows2();
            int total = 0;
            for (int i = 0; i < rows.length; i++) {
                // Progress comes from the index before row i is committed, so it counts only rows
                // already done; the 100% update is sent after the loop.
                int progress = PanelFactory.percentOf(i, rows.length);
                listener.updateProgress(progress,
                        "Processing Accepted Receipts: " + progress + "%");
                ReceiptRepository.commitReceipt(this.owner.table6.getReceiptAt(rows[i]));
            }
            listener.updateProgress(100, "Updating List of Suggested Receipts");
            return true;
        } catch (DatabaseException e) {
            Logger.logException(e);
            this.setError(e);
            ErrorReporter.reportExceptionWithMessage("Error accepting receipt", e, false);
            return false;
        }
    }
}
