package unnamed;

import com.drarara.data.Building;

import java.util.Vector;

/**
 * Read-only list of buildings; the last, hidden column holds the Building itself. Other lists of
 * buildings extend it and supply their own rows.
 */
public class BuildingReport extends UniqueTableModel {
	/**
	 * Column 4 is hidden and holds the Building.
	 */
	private static final String[] columnNames = new String[] { "Building", "Address", "City",
			"Province/State", "data" };
	private final BuildingSelectionPanel owner;
	private Vector buildings;

	public BuildingReport(BuildingSelectionPanel owner, String title) {
		super(owner, title);
		this.owner = owner;
	}

	/** For a list whose owner opens its buildings itself (loadData is overridden). */
	protected BuildingReport(AbstractReportPanel controller, String title) {
		super(controller, title);
		this.owner = null;
	}

	protected Vector getBuildings() {
		return buildings;
	}

	/**
	 * Replaces the rows shown; null gives an empty table.
	 */
	public void setBuildings(Vector buildings) {
		this.buildings = buildings;
		refresh();
	}

	public void setBuildings(DatabaseRecord record) {
		setListModel(record);
		refresh();
	}

	public Object[][] createRows() {
		// Nothing set yet gives no rows.
		if (buildings == null)
			return new Object[0][];
		Object[][] rows = new Object[buildings.size()][];
		for (int i = 0; i < buildings.size(); i++)
			rows[i] = createRow(buildings.elementAt(i));
		return rows;
	}

	/**
	 * Subclasses replace this for their own record type; here the record must be a Building.
	 */
	protected Object[] createRow(Object record) {
		Building building = (Building) record;
		return new Object[] { building.getName(), building.getAddress(), building.getCity(),
				building.getState(), building };
	}

	public Object[] createHeaders() {
		return columnNames;
	}

	public void configureColumns() {
		setColumnWidth(0, 200);
		setColumnWidth(1, 200);
		hideColumn(4);
	}

	public void loadData() {
		// A double click opens the building through the owner.
		owner.openBuilding();
	}
}
