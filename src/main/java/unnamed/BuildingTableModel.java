/*
 * Extends BuildingReport so that rows are BuildingInfo records: status marker, name, address,
 * city, state and percentage owned, with the record itself in hidden column 6. Rows are sorted
 * with ItemComparator before the superclass builds them, and a double click asks the
 * AssociationTabPanel to view the selection.
 */
package unnamed;

import java.util.Collections;
import java.util.Vector;

import javax.swing.table.TableColumn;

/**
 * The buildings associated with a record and the percentage owned of each; the last, hidden
 * column holds the BuildingInfo itself.
 */
public class BuildingTableModel extends BuildingReport {
	private static final String[] columnNames = new String[] { " ", "Building", "Address", "City",
			"Province/State", "% Owned", "data" };
	private final AssociationTabPanel owner;
	private final DeleteCellRenderer statusRenderer = new DeleteCellRenderer();

	public BuildingTableModel(AssociationTabPanel owner) {
		super(owner, "BuildingTableModel");
		this.owner = owner;
	}

	public Object[][] createRows() {
		Vector buildings = getBuildings();
		if (buildings != null)
			Collections.sort(buildings, new ItemComparator(this));
		return super.createRows();
	}

	protected Object[] createRow(Object record) {
		BuildingInfo info = (BuildingInfo) record;
		return new Object[] { info.getStatus(), info.getBuildingName(), info.getAddress(),
				info.getCity(), info.getState(), info.getAmount(), info };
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
		// Column 0 shows only the status marker, so its width is capped.
		column.setMaxWidth(10);
	}

	public void loadData() {
		owner.viewSelected();
	}
}
