package unnamed;

import java.util.Collections;
import java.util.Vector;

import com.drarara.data.Building;

/**
 * The buildings to choose from in the building association dialog: name, address and number of
 * units, with the Building itself in a hidden column. A double click chooses the building.
 */
public class BuildingListModel extends SortableTablePanel {
    private final BuildingAssociationPanel owner;

    public BuildingListModel(BuildingAssociationPanel owner) {
        super("BuildingListModel");
        this.owner = owner;
    }

    public Object[][] createRows() throws ReportException2 {
        // Buildings with their unit counts, in the order the building cache sorts them.
        Vector buildings = BuildingRepository.loadBuildingsWithUnitCounts();
        Collections.sort(buildings, BuildingCache.getInstance().getComparator());
        // One row per building; an empty list gives an empty table.
        Object[][] rows = new Object[buildings.size()][];
        for (int i = 0; i < rows.length; i++) {
            Building building = (Building) buildings.elementAt(i);
            rows[i] = new Object[] { building.getName(), building.getAddress(),
                    Integer.toString(building.getUnitCount()), building };
        }
        return rows;
    }

    public Object[] createHeaders() {
        // The fourth header names the hidden column that holds the Building.
        return new Object[] { BuildingAssociationPanel.columnNames[0],
                BuildingAssociationPanel.columnNames[1], BuildingAssociationPanel.columnNames[2], "data" };
    }

    public void configureColumns() {
        setColumnWidth(0, 150);
        setColumnWidth(1, 200);
        // Column 3 holds the Building object and is not for display.
        hideColumn(3);
    }

    public void loadData() {
        // Passes the double click on to the owner's onSave without an event.
        owner.onSave(null);
    }

    /** The selected building, or null when none is selected. */
    public Building installHeaderListener() {
        // -1 when nothing is selected.
        int row = getTable().getSelectedRow();
        return row < 0 ? null : (Building) getTable().getModel().getValueAt(row, 3);
    }

    /**
     * Counts the selected rows, not all buildings.
     */
    public int getBuildingCount() {
        return getSelectedRowCount();
    }
}
