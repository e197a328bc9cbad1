/*
 * A progress dialog task that rewrites each scheduled receipt with a new advance notice. runTask
 * runs updateAll with a wait cursor. On an exception it logs and reports it, then returns false.
 * updateAll and getItemName are overridable, so another item kind can reuse the same run, messages
 * and progress handling.
 */
package unnamed;

import java.awt.Cursor;

/**
 * Gives every scheduled receipt the new advance notice, moving its last suggested date forward
 * by the same number of days.
 */
class AdvanceNoticeTask2 extends ProgressDialog {
    final int advanceNoticeDays;
    final UpgradeNoticeDialog outer;

    AdvanceNoticeTask2(UpgradeNoticeDialog outer, String title, String description, int maxValue, int advanceNoticeDays) {
        super(title, description, maxValue);
        this.outer = outer;
        this.advanceNoticeDays = advanceNoticeDays;
    }

    protected String getItemName() {
        return "Receipts";
    }

    protected void updateAll(ProgressListener listener) throws Exception {
        AccountingReportOptions[] receipts = ScheduledReceiptDao.loadAll();
        for (int i = 0; i < receipts.length; i++) {
            // Loads the receipt's payments so that saving writes them back unchanged.
            ScheduledReceiptDao.loadPayments(receipts[i]);
            receipts[i].setAdvanceNotice(advanceNoticeDays);
            // The date moves forward by the notice itself. For example, day 10 with a 7-day notice
            // becomes day 17.
            receipts[i].setLastSuggestedDate(DateMath.addDays(receipts[i].getLastSuggestedDate(), advanceNoticeDays));
            // Each receipt is saved as soon as it is changed. A failure partway leaves the earlier
            // receipts saved and the later ones untouched.
            ScheduledReceiptDao.validateAndSave(receipts[i]);
            // Progress is reported as i of the total after each save. With 4 receipts the last
            // step reports 3 of 4, and the finally block then sets 100.
            listener.updateProgressFraction(i, receipts.length, "Adding Advance Notice to Scheduled Receipts");
        }
    }

    @Override
    public boolean runTask(ProgressListener listener) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            updateAll(listener);
        }
        catch (Exception ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error updating Scheduled " + getItemName(), ex, true);
            return false;
        }
        finally {
            // Runs after both success and failure, so the dialog always ends at 100 with the
            // finished message.
            listener.updateProgress(100, "Finished adding Advance Notice to Scheduled " + getItemName());
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        return true;
    }
}
