/*
 * Progress dialog task that deletes the suggested accounting entries selected in the owner panel's
 * table, one per selected row, updating progress before each deletion. A DatabaseException stops
 * the loop, is logged, stored with setError and reported, and the task returns false.
 */
package unnamed;

import java.awt.Cursor;

class DeleteSuggestedEntriesTask extends ProgressDialog
{
	final SuggestedEntriesPanel owner;

	DeleteSuggestedEntriesTask(SuggestedEntriesPanel owner,
			String title, String message,
			int maximum)
	{
		super(title, message, maximum);
		this.owner = owner;
	}

	/**
	 * Deletes the selected suggested accounting entries.
	 *
	 * @param progressListener receives the progress of the deletion
	 * @return true if all entries were deleted, false otherwise
	 */
	@Override
	public boolean runTask(ProgressListener progressListener)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		try
		{
			int i = 0;
			int[] rows = owner.table3.getSelectedIndexes();
			// Progress is taken from the row's position before its deletion; an empty selection
			// skips the loop and returns true.
			for (int j = 0; j < rows.length; j++)
			{
				i = PanelFactory.percentOf(j, rows.length);
				progressListener.updateProgress(i,
						"Deleting Suggested Accounting Entries: " + i + "%");
				ScheduledEntryProcessor.deleteEntry(owner.table3.getEntryAt(rows[j]));
			}

			progressListener.updateProgress(100, "Updating List of Suggested Accounting Entries");
			return true;
		}
		catch (DatabaseException e)
		{
			Logger.logException(e);
			setError(e);
			ErrorReporter.reportExceptionWithMessage("Error deleting Suggested Accounting Entries", e, false);
		}
		return false;
	}
}
