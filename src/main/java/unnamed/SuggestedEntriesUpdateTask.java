/*
 * Progress dialog task that runs the scheduled entry processing under a busy cursor and reports
 * success as true or failure as false.
 */
package unnamed;

import java.awt.Cursor;

/**
 * A task that takes scheduled entries and attempts to place them in the Suggested Accounting Entries list.
 *
 */

class SuggestedEntriesUpdateTask extends ProgressDialog {

    SuggestedEntriesUpdateTask(String s, String s1, int i) {
        super(s, s1, i);
    }


    @Override
    public boolean runTask(ProgressListener progresslistener) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            ScheduledEntryProcessor.processScheduledEntries(progresslistener);
            progresslistener.updateProgress(100, "Updating List of Suggested Accounting Entries");
            return true;
        } catch (ReportException2 reportException) {
            Logger.logException(reportException);
            setError(reportException);
            return false;
        } catch (Exception ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error compiling Suggested Accounting Entries", ex, true);
            return false;
        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }
}
