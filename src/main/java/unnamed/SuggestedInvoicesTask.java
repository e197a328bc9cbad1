/*
 * Runs a batch job inside a progress dialog: runTask calls processAll and reports the outcome.
 * getItemName and processAll are the two points that a subclass such as SuggestedReceiptsTask
 * overrides.
 */
package unnamed;

/**
 * Turns the scheduled invoices that are due into suggested invoices, with progress shown.
 */
class SuggestedInvoicesTask extends ProgressDialog
{
	SuggestedInvoicesTask(String title, String message, int delay)
	{
		super(title, message, delay);
	}

	protected String getItemName()
	{
		return "Invoices";
	}

	protected void processAll(ProgressListener listener)
	{
		InvoiceScheduler.processAllInvoices(listener);
	}

	@Override
	public boolean runTask(ProgressListener listener)
	{
		try
		{
			processAll(listener);
			// The final progress message is set only after processAll returns without a
			// DatabaseException.
			listener.updateProgress(100, "Updating List of Suggested " + getItemName());
			return true;
		}
		catch (DatabaseException e)
		{
			Logger.logException(e);
			setError(e);
			ErrorReporter.reportExceptionWithMessage("Error processing Scheduled " + getItemName(), e, false);
			return false;
		}
	}
}
