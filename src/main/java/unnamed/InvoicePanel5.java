/*
 * Lists invoices with no New or Delete button offered, although newClicked still adds. View passes
 * the selected invoice to the owner's showData, and remove does nothing. setItems writes through
 * listView, so it must follow createTableModel. addItem appends a blank Invoice to items and opens
 * it in the owner, so setItems must have set items first.
 */
package unnamed;

import java.util.Vector;

public class InvoicePanel5 extends AbstractReportPanel
{
	private InvoiceReportTable listView;

	private InvoicePanel owner;
	private Vector items;

	public InvoicePanel5(InvoicePanel owner, String title)
	{
		super(title);
		this.owner = owner;
	}

	public boolean hasNewButton()
	{
		return false;
	}

	public boolean hasDeleteButton()
	{
		return false;
	}

	public InvoiceReportTable createListTable()
	{
		return new InvoiceReportTable(this, 0, getTitle());
	}

	public UniqueTableModel createTableModel()
	{
		listView = createListTable();
		listView.setInvoices(getBuilding());
		return listView;
	}

	public void setItems(Vector building)
	{
		this.items = building;
		listView.setInvoices(building);
	}
	
	public Vector getItems()
	{
		return items;
	}

	public void viewSelected()
	{
		if (listView.getSelectedRow() < 0)
		{
			MessageDialogs.showMessage(
				"You must first select which invoice to view",
				"No Invoice Selected");
			return;
		}
		Invoice invoice =
			(Invoice) listView.getSelectedValue(4);
		owner.showData(invoice);
	}

	public void addItem()
	{
		Invoice r = new Invoice();
		getItems().add(r);
		owner.showData(r);
	}

	public void removeSelected()
	{
		// removing is not supported in this panel
	}

	@Override
	public void viewClicked() {
		viewSelected();
	}

	@Override
	public void newClicked() {
		addItem();
	}

	@Override
	public void deleteClicked() {
		removeSelected();
	}
}
