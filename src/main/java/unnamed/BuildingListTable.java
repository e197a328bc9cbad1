package unnamed;

/**
 * A building table filtered by building type and landlord ("All" and -1 mean no filter).
 */
public abstract class BuildingListTable extends SortableTablePanel {

    private String buildingTypeFilter = "All";
    private int landlordFilter = -1;

    public BuildingListTable(String preferenceName) {
        super(preferenceName);
    }

    /**
     * Setters only store the filter; nothing reloads until search is called.
     */
    public void setBuildingTypeFilter(String type) {
        buildingTypeFilter = type;
    }

    public String getBuildingTypeFilter() {
        return buildingTypeFilter;
    }

    public void setLandlordFilter(int landlordId) {
        landlordFilter = landlordId;
    }

    public int getLandlordFilter() {
        return landlordFilter;
    }

    /**
     * Lists the buildings that match the filters.
     */
    public void search() {
        restorePreferences();
    }
}
