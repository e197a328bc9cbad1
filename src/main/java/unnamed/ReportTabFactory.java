/*
 * A card panel that creates an EntryEditor as its data card and a VehicleListPanel as its table
 * card. It keeps both so editItem can show an item and reloadTable can refresh the list.
 */
package unnamed;

public class ReportTabFactory extends CardSwitchPanel {
	private EntryEditor tableView;
	private VehicleListPanel summaryView;

	public ReportTabFactory(TenantWorkArea tenantWorkArea) {
		super(tenantWorkArea);
	}

	@Override
	public TabbedPanel createDataPanel() {
		tableView = new EntryEditor(this, getOwner());
		return tableView;
	}

	@Override
	public TenantFormPanel createTablePanel() {
		summaryView = new VehicleListPanel(this);
		return summaryView;
	}

	/**
	 * Shows the vehicle in the editor card.
	 */
	public void editItem(LineItem item) {
		showData(item);
	}

	@Override
	public void reloadTable() {
		// summaryView is set only in createTablePanel, so that must run before this call.
		summaryView.refreshModel();
	}

}
