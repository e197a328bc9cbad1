package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class RecordEditPanel2 extends TabbedPanel {

	private LeaseEditorPanel panel;

	public RecordEditPanel2(PanelFactory3 owner,
			TenantWorkArea controller) {

		super(owner, controller);

	}

	// build panel used to view and edit an object

	public JPanel createContent() {

		panel = new LeaseEditorPanel(getController());

		return panel;

	}

	// display selected object

	public void showItem(Object obj) {

		// Assumes the selected object is a WorkOrder; anything else throws ClassCastException.
		panel.showLease((WorkOrder) obj);

	}

	// add a new object when user clicks New button

	public void onNew(ActionEvent e) {

		// first collect any changes made by user

		WorkOrder lease = panel.collectLease();

		// Only a blank lease is passed back to the tenant here; a filled one is not.
		if (lease.isBlank()) {
			getTenant().updateWorkOrder(lease);
		}

		// The new record takes the tenant's current building before being added.
		lease = new WorkOrder();

		lease.setBuilding(getTenant().getBuilding());
		// The editor selects the building by the id kept in priority; the tenant keeps it in
		// leaseMonths.
		lease.setPriority(getTenant().getLeaseMonths());

		getTenant().addCharge(lease);

		// re-initiliase panel with new lease

		panel.showLease(lease);

	}

	// saves any changes to object when user switches to list view

	public void onList(ActionEvent e) {

		WorkOrder lease = panel.collectLease();

		// save changes to object

		if (lease.isBlank()) {
			getTenant().updateWorkOrder(lease);
		}

		// show normal list panel

		super.onList(e);

	}

	// mark an object for deleting when user clicks delete button

	public void onDelete(ActionEvent e) {

		// Anything other than an explicit Yes cancels the delete.
		if (DialogOwner.confirmWarning("Are you sure you want to delete this entry ?") != JOptionPane.YES_OPTION) {
			return;
		}

		WorkOrder lease = panel.collectLease();

		// The record is only marked here; the superclass handles the actual removal.
		lease.setStatus("delete");

		super.onDelete(e);

	}

}
