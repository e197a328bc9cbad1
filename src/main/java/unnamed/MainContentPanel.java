/*
 * Controller that pairs an InvoicePanel3 main view with a ScheduledInvoicesPanel report panel.
 * mainView is assigned only in createMainView, so that must have run before the constructor uses
 * it after super(null). setData always throws; data arrives through showData as a DatePeriod.
 */
package unnamed;

public class MainContentPanel extends BasePanelController
{
	private InvoicePanel3 mainView;

	private ScheduledInvoicesPanel sideDialog;

	public MainContentPanel(InvoiceWorkArea parent)
	{
		super(null);
		mainView.setParentList(parent);
	}

	public void setData(DatabaseRecord record)
	{
		throw new AppException2("2711031206pm");
	}

    public void showData(Object data)
    {
        mainView.setInvoice((DatePeriod)data);
        super.showData(data);      
    }

	public TabbedEntryPanel createMainView()
	{
		mainView = new InvoicePanel3(this);
        
		return mainView;
	}

	public AbstractReportPanel createReportPanel()
	{
		sideDialog = new ScheduledInvoicesPanel(this);
		return sideDialog;
	}

	/**
	 * Refreshes the report panel when it is visible, and otherwise the main view.
	 */
	public void refreshTable()
	{

		if (sideDialog.isVisible())
		{
			sideDialog.refreshData();
		}
		else
		{
			mainView.refreshIfVisible();
		}
	}

}
