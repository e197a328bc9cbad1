/*
 * Lists the units of one building with their tenants in a sortable table. setBuilding picks the
 * building and createRows reads its units from the database. Each row carries the unit object
 * itself in a hidden fourth column, which getSelectedUnit and getUnitAt read back. Loading is
 * handed to the owner set through setOwner.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;

import java.util.Vector;

public class BuildingUnitsTable extends SortableTablePanel {

	private UnitsTableOwner owner;
	private Building building;
	public static final String[] columnNames = {
			"Unit #", "Description", "Tenant", "data",
	};

	public BuildingUnitsTable() {
		super("2612050325pm");
	}

	@Override
	public SortableTableModel createSortableModel(Object[][] data, Object[] headers) {

		return new OwnedSortableTableModel(this, new ObjectTableModel(data, headers));
	}

	public void setColumnWidths() {

		setColumnWidth(0, 20);
		setColumnWidth(1, 300);
		setColumnWidth(2, 150);
		hideColumn(3);
	}

	public void setBuilding(Building building) {
		this.building = building;
	}

	protected void setOwner(UnitsTableOwner owner) {
		this.owner = owner;
	}

	@Override
	public Object[] createHeaders() {
		return columnNames;
	}

	@Override
	public void loadData() {
		// Needs setOwner to have been called first, since owner starts out null.
		owner.loadUnits();
	}

	@Override
	public Object[][] createRows() {

		// No building, or one whose id is -1, yields null instead of an empty array.
		if (building == null) {
			return null;
		}

		if (building.getId() == -1) {
			return null;
		}

		BuildingUnit[] units = null;

		try {

			Vector vector = BuildingUnitDao.findUnitsWithTenantsByBuilding(building.getId());
			units = (BuildingUnit[]) vector.toArray(new BuildingUnit[vector.size()]);
		}
		catch (ReportException2 e) {

			Logger.logException(e);
			// A database failure is logged and reported with the error text, and ends with null
			// rows, the same result as having no building.
			ErrorReporter.reportExceptionWithMessage("Error loading the units from the database : " + e.getMessage(), e, false);
			return null;
		}

		Object[][] data = new Object[units.length][BuildingUnitsTable.columnNames.length];

		for (int i = 0; i < units.length; i++) {

			data[i][0] = units[i].getName();
			data[i][1] = units[i].getDescription();
			data[i][2] = units[i].getTenant().getFullName();
			data[i][3] = units[i];
		}

		return data;
	}

	public BuildingUnit getSelectedUnit() {

		return (BuildingUnit) getTable().getModel().getValueAt(getTable().getSelectedRow(), 3);
	}

	public BuildingUnit getUnitAt(int row) {

		return (BuildingUnit) getTable().getModel().getValueAt(row, 3);
	}

	@Override
	public void configureColumns() {
	    setColumnWidths();
	}
}
