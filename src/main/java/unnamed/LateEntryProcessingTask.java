/*
 * Progress-dialog task for the rows selected in the owner's table3: each selected range gets
 * amount "0.00" and the minimum date, then is archived through ScheduledEntryProcessor. It returns
 * true once every row is done, and false after a DatabaseException, which is stored with setError
 * and reported.
 */
package unnamed;

import java.awt.Cursor;

class LateEntryProcessingTask extends ProgressDialog {
  final SuggestedEntriesPanel owner;

  LateEntryProcessingTask(SuggestedEntriesPanel owner, String title, String message, int seconds) {
    super(title, message, seconds);
    this.owner = owner;
  }

  @Override
  public boolean runTask(ProgressListener listener) {
    setCursor(Cursor.getPredefinedCursor(3));
    try {
      int[] rows = this.owner.table3.getSelectedIndices();
      for (int i = 0; i < rows.length; i++) {
        // Percent is taken before the row is handled, so with 4 rows the steps report percentOf(0,
        // 4) through percentOf(3, 4), and 100 comes only from the final update.
        int p = PanelFactory.percentOf(i, rows.length);
        listener.updateProgress(p, "Processing Late Entries: " + p + "%");

        IndexRange item = this.owner.table3.getRange(rows[i]);
        item.setAmount("0.00");
        item.setDate(DateUtil.getMinDate());
        ScheduledEntryProcessor.archiveEntry(item);
      }

      listener.updateProgress(100, "Updating List of Late Entries");
      return true;
    } catch (DatabaseException e) {
      Logger.logException(e);
      setError(e);
      ErrorReporter.reportExceptionWithMessage(
          "Error processing Late Suggested Accounting Entry", e, false);
    }
    return false;
  }
}
