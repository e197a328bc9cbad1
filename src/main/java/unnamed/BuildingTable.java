/*
 * Lists the buildings that match the landlord and type filters inherited from BuildingListTable,
 * one row per building, with the Building object in hidden column 3. getBuildingAt and
 * getSelectedBuilding read that column back, and a double click hands control to the owning
 * BuildingListPanel.
 */
package unnamed;

import com.drarara.data.Building;

import java.util.Vector;

/**
 * The building list; the hidden column 3 holds the Building itself.
 */
public class BuildingTable extends BuildingListTable {

    public static final String[] COLUMN_NAMES = {"Name", "Address", "City", "data"};
    private BuildingListPanel owner;

    public BuildingTable(BuildingListPanel owner) {
        super("buildingList");
        this.owner = owner;
    }

    @Override
    public Object[] createHeaders() {
        return COLUMN_NAMES;
    }

    @Override
    public Object[][] createRows() {
        // The filters are read each time rows are built, so a changed filter takes effect on the
        // next rebuild.
        Vector buildings = BuildingRepository.findBuildings(getLandlordFilter(), getBuildingTypeFilter());
        Object[][] rows = new Object[buildings.size()][];
        for (int i = 0; i < buildings.size(); i++) {
            Building b = (Building) buildings.elementAt(i);
            rows[i] = new Object[] {b.getName(), b.getAddress(), b.getCity(), b};
        }
        return rows;
    }

    /**
     * A double click opens the building.
     */
    @Override
    public void loadData() {
        owner.viewSelected();
    }

    @Override
    public void configureColumns() {
        hideColumn(3);
    }

    public int getSelectedRow() {
        return getSelectedRow2();
    }

    public int[] getSelectedRows() {
        return getSelectedRows2();
    }

    public Building getBuildingAt(int row) {
        return (Building) getTableModel().getValueAt(row, 3);
    }

    /**
     * The selected building with its related lists read from the database.
     */
    public Building getSelectedBuilding() throws ReportException2 {
        Building building = getBuildingAt(getSelectedRow());
        // The relations are loaded into the Building taken from the table row; no copy is made
        // here, so the row's object carries them afterwards.
        BuildingRepository.loadBuildingRelations(building);
        return building;
    }
}
