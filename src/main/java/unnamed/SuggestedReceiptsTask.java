package unnamed;

/**
 * Turns the scheduled receipts that are due into suggested receipts, with progress shown.
 */
class SuggestedReceiptsTask extends SuggestedInvoicesTask
{
	SuggestedReceiptsTask(String title, String message, int delay)
	{
		super(title, message, delay);
	}

	/**
	 * The item name feeds both the progress text and the error message of runTask.
	 */
	@Override
	protected String getItemName()
	{
		return "Receipts";
	}

	@Override
	protected void processAll(ProgressListener listener)
	{
		ReceiptRepository.processAll(listener);
	}
}
