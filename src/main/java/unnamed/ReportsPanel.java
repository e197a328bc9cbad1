/*
 * Card panel holding twelve report panels, each registered under a name, with "all" shown first.
 * selectCard switches to a card by name, the header is a FilterPanel2 built with this panel, and
 * init refreshes the current card when AppFlags.enabled is false.
 */
package unnamed;

import javax.swing.JPanel;

/**
 * Container for different report models and resources.
 */
public class ReportsPanel extends CardPanel
{
	private FilterPanel2 headerPanel;
	private ReportList tenantReports = new ReportList();
	private ReportCatalogPanel buildingReports = new ReportCatalogPanel();
	private ReportPanelRegistry unitReports = new ReportPanelRegistry(); 
	private AccountingReports accountingReports = new AccountingReports();
	private ReportModelSet vendorReports = new ReportModelSet();
	private ReportCatalog otherReports = new ReportCatalog();
	private ReportTabSet workorderReports = new ReportTabSet();
	private InvoiceReportSet invoiceReports = new InvoiceReportSet();
	private ReceiptReports receiptReports = new ReceiptReports();
	private ReportRegistry landlordReports = new ReportRegistry(); 
	private ReportRegistry2 cashflowReports = new ReportRegistry2(); 
	private ReportRegistry3 allReports = new ReportRegistry3();

	public ReportsPanel()
	{
		super("reports");
		addCard(allReports, "all");
		addCard(tenantReports, "tenant");
		addCard(buildingReports, "building");
		addCard(unitReports, "unit");
		addCard(accountingReports, "accounting");
		addCard(vendorReports, "vendor");
		addCard(otherReports, "other");
		addCard(workorderReports, "workorder");
		addCard(invoiceReports, "invoice");
		addCard(receiptReports, "receipt");
		addCard(landlordReports,"landlord");
		addCard(cashflowReports,"cashflow");
		// Showing "all" at construction means there is a current card before init runs.
		showCard("all");
	}

	public JPanel createHeader()
	{
		headerPanel = new FilterPanel2(this);
		return headerPanel;
	}

	public void init()
	{
		// The cast throws ClassCastException unless the current card is a ReportPanel.
		if (!AppFlags.enabled)
		{
			((ReportPanel)getCurrentPanel()).refreshView();
		}
	}

	public void refresh()
	{
	}
	
	/**
	 * The name must match one registered in the constructor, such as "tenant" or "cashflow".
	 */
	public void selectCard(String cardName)
	{
		showCard(cardName);
	}
	
}
