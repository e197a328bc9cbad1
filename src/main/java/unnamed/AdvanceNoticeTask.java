package unnamed;

import java.awt.Cursor;

class AdvanceNoticeTask extends ProgressDialog {
    final int advanceNoticeDays;
    final UpgradeNoticeDialog outer;
    
    AdvanceNoticeTask(UpgradeNoticeDialog outer, String title, String description, int maxValue, int advanceNoticeDays) {
        super(title, description, maxValue);
        this.outer = outer;
        this.advanceNoticeDays = advanceNoticeDays;
    }
    
    @Override
    public boolean runTask(ProgressListener listener) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            ScheduledAccountEntry[] entries = ScheduledAccountEntryDao.getAllEntries();
            // Sets each entry's advance notice (setFrequency(int) holds the notice days) and moves its
            // last suggested date forward by the same number of days, saving each one separately. An error stops the loop, and the
            // entries already saved keep the change.
            for (int i = 0; i < entries.length; i++) {
                entries[i].setFrequency(advanceNoticeDays);
                entries[i].setEndDate(DateMath.addDays(entries[i].getEndDate(),advanceNoticeDays));
                ScheduledAccountEntryDao.save(entries[i]);
                listener.updateProgressFraction(i, entries.length, "Adding Advance Notice to Scheduled Accounting Entries");
            }
        }
        catch (Exception ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error updating Scheduled Accounting Entries", ex, true);
            return false;
        }
        finally {
            // Runs even on failure, so the progress dialog always reaches 100.
            listener.updateProgress(100,"Finished adding Advance Notice to Scheduled Accounting Entries");
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        
        return true;
    }
}
