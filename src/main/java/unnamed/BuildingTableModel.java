package unnamed;

import java.util.Collections;
import java.util.Vector;

import javax.swing.table.TableColumn;

/**
 * The buildings associated with a record and the percentage owned of each; the last, hidden
 * column holds the BuildingInfo itself.
 */
public class BuildingTableModel extends UniqueTableModel {
	private static final String[] columnNames = new String[] { " ", "Building", "Address", "City",
			"Province/State", "% Owned", "data" };
	private final AssociationTabPanel owner;
	private final DeleteCellRenderer statusRenderer = new DeleteCellRenderer();
	private Vector buildings;

	public BuildingTableModel(AssociationTabPanel owner) {
		super(owner, "BuildingTableModel");
		this.owner = owner;
	}

	public void setBuildings(Vector buildings) {
		this.buildings = buildings;
		refresh();
	}

	public void setBuildings(DatabaseRecord record) {
		setListModel(record);
		refresh();
	}

	public Object[][] createRows() {
		if (buildings == null)
			return new Object[0][];
		Collections.sort(buildings, new ItemComparator(this));
		Object[][] rows = new Object[buildings.size()][];
		for (int i = 0; i < buildings.size(); i++) {
			BuildingInfo info = (BuildingInfo) buildings.elementAt(i);
			rows[i] = new Object[] { info.getStatus(), info.getBuildingName(), info.getAddress(),
					info.getCity(), info.getState(), info.getAmount(), info };
		}
		return rows;
	}

	public Object[] createHeaders() {
		return columnNames;
	}

	public void configureColumns() {
		setColumnWidth(1, 200);
		setColumnWidth(2, 200);
		hideColumn(6);
	}

	public void configureRenderers() {
		TableColumn column = getColumnModel2().getColumn(0);
		column.setCellRenderer(statusRenderer);
		column.setMaxWidth(10);
	}

	public void loadData() {
		owner.viewSelected();
	}
}
