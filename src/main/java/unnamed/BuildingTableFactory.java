/*
 * Turns vectors of Building objects into six-column string tables of name, address, city, state,
 * zip and unit label, either for every building with unit counts or for one landlord's buildings;
 * both loaders feed the same converter.
 */
package unnamed;

import com.drarara.data.Building;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.TableModel;

public class BuildingTableFactory {

    public static TableModel allBuildingsTableModel() {
        Vector buildings = BuildingRepository.loadBuildingsWithUnitCounts();
        return tableModelFromBuildings(buildings);
    }

    public static TableModel buildingTableModelById(int landlordId) {
        Vector buildings = BuildingRepository.loadLandlordBuildings(landlordId);
        return tableModelFromBuildings(buildings);
    }

    /**
     * Each element must be a Building or the cast fails, and an empty vector gives a model with
     * zero rows. Column order is fixed here, so anything reading columns by position depends on
     * it.
     */
    public static TableModel tableModelFromBuildings(Vector buildings) {
        String[][] data = new String[buildings.size()][];
        int i = 0;
        for (Iterator it = buildings.iterator(); it.hasNext(); ) {
            Building building = (Building)it.next();
            data[i] = new String[6];
            data[i][0] = building.getName();
            data[i][1] = building.getAddress();
            data[i][2] = building.getCity();
            data[i][3] = building.getState();
            data[i][4] = building.getZip();
            data[i][5] = building.getUnitLabel();
            i++;
        }

        return new ReportTableModel2(data);
    }
}
