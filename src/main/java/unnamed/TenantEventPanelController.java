/*
 * Lists the events of the current tenant and lets the user view, create or mark events for
 * deletion. Column 4 of each row holds the event object itself, which both view and delete read
 * back.
 */
package unnamed;

public class TenantEventPanelController extends TenantFormPanel {

	private TenantLedgerTable panel;
	private ListAndEditController parent;
	
	public TenantEventPanelController(ListAndEditController _parent)
	{
		parent = _parent;
		getModel().setSelectionMode(2);
	}

    public TenantSelectableTable createModel()
	{
		panel = new TenantLedgerTable(this);
		panel.setTenant(getTenant());
		return panel;
	}
	
	public void refreshModel()
	{
		panel.refresh();
	}

	public void onViewSelected() 
	{
		int n = panel.getSelectedRowIndex();

		if (n < 0) {
			MessageDialogs.showMessage("You must first select which tenant event to view",
							"No Tenant Event Selected");
			return;
		}

		TenantEvent event = (TenantEvent) panel.getSelectedValue(4);

		parent.showEvent(event);
	}

	public void onNewItem() {
		TenantEvent event = new TenantEvent();
		// A new event takes the tenant's id and is appended to the tenant's payments before the
		// editor shows it.
		event.setTenantId(getTenant().getId());

		getTenant().getPayments().add(event);
		parent.showEvent(event);
	}

	public void onDeleteSelected() {
		
		if (panel.getSelectedRowCount() <= 0) {
			MessageDialogs.showMessage(
				"You must first select which item to delete", "No Item Selected");
			return;
		}

		int confirm = DialogOwner.confirmWarning(panel.getSelectedRowCount() == 1 
            ? "Are you sure you want to delete this entry ?" 
            : "Are you sure you want to delete these entries ?");
		// A confirm result of 1 cancels the deletion.
		if(confirm == 1)
			return;
		
		int ids[] = panel.getSelectedRows();
		for (int i = 0; i < ids.length; i++) {
			TenantEvent event = (TenantEvent) panel.getValueAt2(ids[i], 4);
			// Events are only marked "delete"; the table is then refreshed and the card panel
			// redrawn.
			event.setStatus("delete");
			panel.setTenant(getTenant());
		}
		
		panel.refresh();
		parent.getCardPanel().refresh();
	}
}
