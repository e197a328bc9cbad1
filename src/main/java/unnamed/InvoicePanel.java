package unnamed;

import java.util.Vector;

/**
 * Invoices tab: a table of the owner's invoices and an invoice form on the data card.
 * Subclasses create list (the form) and invoiceForm (the table).
 */
public abstract class InvoicePanel extends CardTablePanel
{
	protected TransactionPanel list;
	protected InvoicePanel5 invoiceForm;

	public InvoicePanel(CardPanel cardPanel)
	{
		super(cardPanel);
		// list must already be set when super returns. A field initializer in a subclass runs too
		// late for this line.
		list.clearItems();
		list.setController(cardPanel);
	}

	public CardPanel getCardPanel()
	{
		return getContext();
	}

	@Override
	public void showData(Object item)
	{
		try
		{
			// The form is filled before the card is shown. If loading fails, the error is reported
			// and the card is not switched.
			list.setInvoice((Invoice) item);
			super.showData(item);
		}
		catch (ReportException2 e)
		{
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("Error loading invoice information from the database", e, false);
		}
	}

	public void setItems(Vector items)
	{
		setItemsAndRefresh(items, true);
	}

	/**
	 * When show is false the items are handed over but the table card is not shown again.
	 */
	public void setItemsAndRefresh(Vector items, boolean show)
	{
		// The table and the form get the same vector.
		invoiceForm.setItems(items);
		list.setItems(items);
		if (show)
			showTable();
	}

	/**
	 * Copies an invoice being edited into its list and goes back to the table.
	 */
	public void reset()
	{
		// Nothing happens unless the data card is showing.
		if (isShowingData())
			list.onListClicked(null);
	}
}
