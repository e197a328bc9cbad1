/*
 * Holds one shared pair of building lists, all buildings and the multi-unit ones, each with a
 * placeholder entry at index 0. reload fills both lists from BuildingRepository. add, update and
 * remove change the lists and mark them dirty. On the next read, getBuildingList sorts a dirty
 * list and swaps the placeholder for its "All" or plain variant. The Vector returned is the cached
 * list itself, so callers share it with the cache.
 */
package unnamed;

import com.drarara.data.Building;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class BuildingCache {

    private Vector buildings;
    private Vector buildingsWithUnits;
    private boolean buildingsDirty;
    private boolean unitsDirty;

    /**
     * False while reload runs and true once both lists are set; it stays false if a load throws.
     */
    public static boolean loaded = false;

    private static BuildingCache instance = new BuildingCache();

    private BuildingCache() {
        buildings = new Vector();
        buildingsWithUnits = new Vector();

        buildingsDirty = false;
        unitsDirty = false;
    }

    public static BuildingCache getInstance() {
        return instance;
    }

    public void reload() throws ReportException2 {
        loaded = false;
        Vector allBuildings = BuildingRepository.loadAllBuildings();
        // Each list gets a placeholder at index 0 because getBuildingList overwrites that slot and
        // sorts only from index 1; the new lists are not marked dirty, so they keep the
        // repository's order until the next change.
        allBuildings.add(0, new Building("Single unit"));
        setBuildings(allBuildings, 0);
        Vector multiOnly = BuildingRepository.loadMultiUnitBuildings();
        multiOnly.add(0, new Building("Multi-unit"));
        setBuildings(multiOnly, 1);
        loaded = true;
    }

    public Comparator getComparator() {
        return new BuildingComparator();
    }

    public Vector getBuildings(int type) {
        return getBuildingList(type, 0);
    }

    private static final Building singleUnitAll = new Building("Single unit", "All", true);
    private static final Building multiUnitAll = new Building("Multi-unit", "All", true);
    private static final Building singleUnitOnly = new Building("Single unit", true);
    private static final Building multiUnitOnly = new Building("Multi-unit", true);

    /**
     * A type of 0 selects all buildings and any other type the multi-unit list; an active value of
     * 1 puts the "All" placeholder first, and any other value the plain one. For example,
     * getBuildingList(1, 1) returns the multi-unit list headed by multiUnitAll.
     */
    public Vector getBuildingList(int type, int active) {
        Vector buildingList = null;
        if (type == 0) {
            if (buildingsDirty) {
                // Sorting happens lazily on read after changes, and skips the placeholder at index
                // 0 so it stays in place before it is overwritten below.
                Collections.sort(buildings.subList(1, buildings.size()), getComparator());
                buildingsDirty = false;
            }
            if (active == 1)
                buildings.set(0, singleUnitAll);
            else
                buildings.set(0, singleUnitOnly);
            buildingList = buildings;
        } else {
            if (unitsDirty) {
                Collections.sort(buildingsWithUnits.subList(1, buildingsWithUnits.size()), getComparator());
                unitsDirty = false;
            }
            if (active == 1)
                buildingsWithUnits.set(0, multiUnitAll);
            else
                buildingsWithUnits.set(0, multiUnitOnly);
            buildingList = buildingsWithUnits;
        }
        return buildingList;
    }

    /**
     * A mode of 0 replaces the full list and 1 the multi-unit list; other modes do nothing, and
     * neither list is flagged dirty.
     */
    public void setBuildings(Vector b, int mode) {
        if (mode == 0)
            buildings = b;
        else if (mode == 1)
            buildingsWithUnits = b;
    }

    public void remove(Object o) {
        buildings.remove(o);
        buildingsWithUnits.remove(o);
        // Both lists are flagged dirty even when o was in neither of them.
        buildingsDirty = true;
        unitsDirty = true;
    }

    // replaces the cached copy of the building with the given one
    public void update(Building building) {
        // indexOf matches by Building equality, so the given object replaces the cached one it
        // equals; when none matches, indexOf gives -1 and setElementAt throws.
        buildings.setElementAt(building, buildings.indexOf(building));
        buildingsDirty = true;

        int units = buildingsWithUnits.indexOf(building);
        // The multi-unit list is changed only when it already holds the building.
        if (units > -1) {
            unitsDirty = true;
            buildingsWithUnits.setElementAt(building, units);
        }
    }

    public void add(Building building) {
        // Appended at the end; the dirty flag makes the next read sort it into place after the
        // placeholder.
        buildings.add(building);
        buildingsDirty = true;

        if (building.isMultiUnit()) {
            buildingsWithUnits.add(building);
            unitsDirty = true;
        }
    }
}
