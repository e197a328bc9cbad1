/*
 * Builds the invoice tab's two panels; createDataPanel must run before createTablePanel, because
 * the table panel is given the list it creates.
 */
package unnamed;

import java.util.Vector;

/**
 * Invoices tab of a landlord.
 */
public class WorkareaPanelZ extends InvoicePanel
{
	public WorkareaPanelZ(CardPanel cardPanel)
	{
		super(cardPanel);
	}

	@Override
	public TabbedEntryPanel createDataPanel()
	{
		list = new EntryPanelTab(this, this, getCardPanel());
		return list;
	}

	@Override
	public AbstractReportPanel createTablePanel()
	{
		invoiceForm = new DetailRowFactory(this, list, this, getCardPanel().getName());
		return invoiceForm;
	}

	public void commitEdits()
	{
		reset();
	}

	public void refreshView()
	{
		// The list is refreshed before the table.
		list.onRefresh();
		refreshTable();
	}
}
