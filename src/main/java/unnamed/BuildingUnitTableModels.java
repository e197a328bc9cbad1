/*
 * Builds a three-column Swing table of unit name, tenant full name and description, either from a
 * building's units loaded together with their tenants or from a supplied array.
 */
package unnamed;

import com.drarara.data.BuildingUnit;

import java.util.Vector;

import javax.swing.table.TableModel;

public class BuildingUnitTableModels  {

    public static TableModel tableModelForBuilding(int buildingId) throws ReportException2 {
        Vector units = BuildingUnitDao.findUnitsWithTenantsByBuilding(buildingId);


        // The tenant-joined query is used because tableModelForUnits calls getTenant() on every
        // unit.
        return tableModelForUnits((BuildingUnit[])units.toArray(new BuildingUnit[units.size()]));
    }

    /**
     *   expects each incoming unit to have its tenant loaded
     */
    public static TableModel tableModelForUnits(BuildingUnit[] units) {
        
          // Each row is name, tenant full name, description; an empty array yields a model with no
          // rows.
          String[][] rows = new String[units.length][];
          for (int i = 0; i < units.length; i++) {
              rows[i] = new String[3];
              rows[i][0] = units[i].getName();
              rows[i][1] = units[i].getTenant().getFullName();
              rows[i][2] = units[i].getDescription();
          }

          UnitDescriptionTableModel model = new UnitDescriptionTableModel(rows);

         return model;
    }

}
