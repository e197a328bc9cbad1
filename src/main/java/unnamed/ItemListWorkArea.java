/*
 * A card work area that pairs a list panel with a detail panel, both made by the factory methods
 * below. setItems gives the same items and selected index to both panels and can then show the
 * table. showData passes a BuildingInfo to the list panel.
 */
package unnamed;

import java.util.Vector;

public class ItemListWorkArea extends CardTablePanel {

	private AssociationTabPanel2 listPanel;
	private TabbedLandlordPanel detailPanel;
	private int selectedIndex;

	public ItemListWorkArea(CardPanel panel) {
		super(panel);
		selectedIndex = -1;
		// listPanel is assigned only in createDataPanel, so that method must run during
		// super(panel). The field has no initializer, so a value set during the superclass
		// constructor is kept.
		listPanel.setWorkArea(panel);
	}

	@Override
	public void setData(DatabaseRecord record) {
		// Always throws. This area takes its data through showData and setItems instead.
		throw new AppException2("0412031139am");
	}

	@Override
	public void showData(Object obj) {
		super.showData(obj);
		// obj must be a BuildingInfo, or the cast throws ClassCastException.
		listPanel.showAssociation((BuildingInfo) obj);
	}

	public void showItem(Object item) {
		showData(item);
	}

	public ItemListWorkArea getDetailPanel() {
		return this;
	}

	/**
	 * Tells the owning area that the list changed.
	 */
	public void refreshItems() {
		getContext().refresh();
	}

	public void showItems(Vector items, int selectedIndex) {
		setItems(items, selectedIndex, true);
	}

	public void setItems(Vector items, int selectedIndex, boolean load) {
		this.selectedIndex = selectedIndex;
		detailPanel.setEntries(items, selectedIndex);
		listPanel.setAssociations(items, selectedIndex);
		if (load)
			showTable();
	}

	@Override
	public TabbedEntryPanel createDataPanel() {
		listPanel = new AssociationTabPanel2(this, getContext());
		return listPanel;
	}

	@Override
	public AbstractReportPanel createTablePanel() {
		detailPanel = new TabbedLandlordPanel(this);
		return detailPanel;
	}
}
