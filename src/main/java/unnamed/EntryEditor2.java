/*
 * Tabbed editor for a tenant's PersonName entries. createContent builds the edit panel that
 * showItem, onNew, onList and onDelete all use, so it must run before them. Before a new entry or
 * the list is shown, a non-empty name in the panel is written back to the tenant.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;

public class EntryEditor2 extends TabbedPanel {
	TenantEditPanel panel;

	public EntryEditor2(PanelFactory2 factory, TenantWorkArea workarea) {
		super(factory, workarea);
	}

	public JPanel createContent() {
		panel = new TenantEditPanel(getController());
		return panel;
	}

	public void showItem(Object item){
		panel.setTenant((PersonName) item);
	}

	public void onNew(ActionEvent e) {
		PersonName tenant = panel.getTenant();
		// A name that is not empty is kept on the tenant before it is replaced.
		if (!tenant.isEmpty())
			getTenant().setPersonName(tenant);
		// The new name takes the tenant's id and is added to its transactions before it is shown,
		// so it belongs to the tenant from the start.
		PersonName newName = new PersonName();
		newName.setTenantId(getTenant().getId());
		getTenant().addTransaction(newName);
		panel.setTenant(newName);
	}
	
	public void onList(ActionEvent e) {
		// Same write-back as in onNew, so edits survive switching to the list.
		PersonName tenant = panel.getTenant();
		if (!tenant.isEmpty())
			getTenant().setPersonName(tenant);
		super.onList(e);
	}
	
	public void onDelete(ActionEvent e) {
		// A result of 1 cancels, and nothing is changed.
		if (DialogOwner.confirmWarning("Are you sure you want to delete this entry ?") == 1)
			return;
		// The entry is only marked with status "delete" here. The inherited onDelete runs after
		// this and acts on the marked entry.
		panel.getTenant().setStatus("delete");
		super.onDelete(e);
	}
}
