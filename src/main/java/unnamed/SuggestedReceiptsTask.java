package unnamed;

/**
 * Turns the scheduled receipts that are due into suggested receipts, with progress shown.
 */
class SuggestedReceiptsTask extends ProgressDialog
{
	SuggestedReceiptsTask(String title, String message, int delay)
	{
		super(title, message, delay);
	}

	@Override
	public boolean runTask(ProgressListener listener)
	{
		try
		{
			ReceiptRepository.processAll(listener);
			listener.updateProgress(100, "Updating List of Suggested Receipts");
			return true;
		}
		catch (DatabaseException e)
		{
			Logger.logException(e);
			setError(e);
			ErrorReporter.reportExceptionWithMessage("Error processing Scheduled Receipts", e, false);
			return false;
		}
	}
}
