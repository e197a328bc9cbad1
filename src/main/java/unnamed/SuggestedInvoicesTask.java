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

	@Override
	public boolean runTask(ProgressListener listener)
	{
		try
		{
			InvoiceScheduler.processAllInvoices(listener);
			listener.updateProgress(100, "Updating List of Suggested Invoices");
			return true;
		}
		catch (DatabaseException e)
		{
			Logger.logException(e);
			setError(e);
			ErrorReporter.reportExceptionWithMessage("Error processing Scheduled Invoices", e, false);
			return false;
		}
	}
}
