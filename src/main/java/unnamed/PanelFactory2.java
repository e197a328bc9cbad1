/*
 * Supplies a tenant work area's card panels. createDataPanel and createTablePanel build and keep
 * the editor and list panels, and reloadTable refreshes the kept list panel, so createTablePanel
 * must run before it.
 */
package unnamed;

public class PanelFactory2 extends CardSwitchPanel {

	private EntryEditor2 unitsPanel;
	private OccupantController listPanel;

	public PanelFactory2(TenantWorkArea tabbedPanel) {

		super(tabbedPanel);
	}

	@Override
	public TabbedPanel createDataPanel() {

		unitsPanel = new EntryEditor2(this, getOwner());
		return unitsPanel;
	}

	@Override
	public TenantFormPanel createTablePanel() {

		listPanel = new OccupantController(this);
		return listPanel;
	}

	@Override
	public void reloadTable() {

		listPanel.refreshModel();
	}
}
