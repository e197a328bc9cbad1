/*
 * Archives each suggested accounting entry whose id is selected in the owner's table3, one at a
 * time, and reports percent progress to the supplied listener. The first ReportException2 stops
 * the loop. It is then logged, stored with setError and shown to the user, and runTask returns
 * false.
 */
package unnamed;

import java.awt.Cursor;

class AcceptSuggestedEntriesTask extends ProgressDialog {
  final SuggestedEntriesPanel owner;
  AcceptSuggestedEntriesTask(SuggestedEntriesPanel p, String title, String message, int delay){
    super(title, message, delay);
    this.owner = p;
  }

  @Override
  public boolean runTask(ProgressListener pl) {
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      try {
        int count = 0;
        int ids[] = owner.table3.getSelectedIds();
        for (int i = 0; i < ids.length; i++) {
          // Progress is reported before each entry is archived, so the loop never reports 100
          // itself; the update after the loop does that.
          int percent = PanelFactory.percentOf(i, ids.length);
          pl.updateProgress(percent, "Accepting Suggested Accounting Entries: " + percent + "%");
          ScheduledEntryProcessor.archiveEntry(owner.table3.getEntry(ids[i]));
        }
        pl.updateProgress(100, "Updating Accounting Entries");
      } catch (ReportException2 e) {
        ErrorLogger.logException(e);
        setError(e);
        ErrorReporter.reportExceptionWithMessage("Error accepting Suggested Accounting Entries", e, false);
        return false;
      } 
      return true;
    }
  
}
