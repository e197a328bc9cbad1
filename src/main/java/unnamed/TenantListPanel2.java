/*
 * Entry panel that edits one tenant at a time in a TenantForm, with the New and Delete buttons
 * hidden. createMainPanel builds the form, which setFilter, onRefresh, selectTenant and
 * onListClicked all use afterwards. The panel keeps its own tenant list, which setItems replaces
 * and getItems returns.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JPanel;

public class TenantListPanel2 extends TabbedEntryPanel {
	private TenantForm tenantPanel;
	private Vector tenants = new Vector();

	public TenantListPanel2(TenantList tenantList, CardPanel session) {
		super(tenantList, session);
	}
	
	@Override
	public void onSelect(Object item) {
		//don't want to do anything
	}
	
	@Override
	public void setFilter(CardPanel session) {
		super.setFilter(session);
		tenantPanel.setController(session);

	}

	@Override
	public boolean showNewButton() {
		return false;
	}

	@Override
	public void onRefresh() {
		tenantPanel.readTenant();
	}
	
	@Override
	public boolean showDeleteButton() {
		return false;
	}
	
	public void selectTenant(Tenant tenant) {
		tenantPanel.setTenant(tenant);
	}

	@Override
	public JPanel createMainPanel() {
		// Builds the form from the current filter and stores it in tenantPanel; until this runs,
		// tenantPanel is null.
		tenantPanel = new TenantForm(getFilter());
		return tenantPanel;
	}
	
	@Override
	public void onNewClicked(ActionEvent event) {
		// The New button is hidden by showNewButton, so reaching this throws AppException2.
		throw new AppException2("3105030331pm");
	}
	
	@Override
	public void onListClicked(ActionEvent event) {
		// When the form holds an empty tenant, that tenant is removed from this panel's list
		// before the base class handles the click.
		Tenant tenant = tenantPanel.readTenant();
		if (tenant.isEmpty()) {
			getItems().remove(tenant);
		}
		super.onListClicked(event);
	}

	public void setItems(Vector tenants) {
		this.tenants = tenants;
	}

	public Vector getItems() {
		return tenants;
	}

	@Override
	public void onDeleteClicked(ActionEvent e) {
	}
	
}
