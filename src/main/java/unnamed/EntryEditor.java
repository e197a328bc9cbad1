/*
 * Tab for editing a tenant's line items inside a VehicleEditor. Before moving to a new item or to
 * the list, a complete current item is saved through the tenant, and deleting asks for
 * confirmation first.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;

public class EntryEditor extends TabbedPanel {
	VehicleEditor panel;

	public EntryEditor(ReportTabFactory factory, TenantWorkArea controller) {
		super(factory, controller);
	}

	@Override
	public JPanel createContent() {
		// createContent must run before showItem or the on* handlers, since they all use this
		// panel.
		panel = new VehicleEditor(getController());
		return panel;
	}
	@Override
	public void showItem(Object obj) {
		panel.setVehicle((LineItem)obj);
	}
	@Override
	public void onNew(ActionEvent actionEvent) {
		LineItem lineItem = panel.getVehicle();
		if(lineItem.isComplete())
			getTenant().updateLineItem(lineItem);
		
		lineItem = new LineItem();
		lineItem.setTenantId(getTenant().getId());
		getTenant().addInvoice(lineItem);
		panel.setVehicle(lineItem);
	}
	@Override
	public void onList(ActionEvent event) {
		LineItem lineItem = panel.getVehicle();
		if(lineItem.isComplete())
			getTenant().updateLineItem(lineItem);
		super.onList(event);
	}
	@Override
	public void onDelete(ActionEvent actionEvent) {
		// A result of 1 stops the delete. Otherwise the item is marked "delete" before the
		// inherited handler runs.
		int result = DialogOwner.confirmWarning("Are you sure you want to delete this entry ?");
		if(result == 1)
			return;
		else {
			panel.getVehicle().setStatus("delete");
			super.onDelete(actionEvent);
			return;
		}
	}
}
