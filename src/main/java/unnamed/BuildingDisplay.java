package unnamed;

import com.drarara.data.Building;

/**
 * Prepares data from various sources for display.
 */
public class BuildingDisplay {

    /**
     * The name falls back to the address when it is blank.
     */
    static public String buildingDisplayName(Building building) {
        return firstNonBlank(building.getName(), building.getAddress());
    }

    /**
     * Returns the first string unless it is blank, otherwise the second one.
     */
    static public String firstNonBlank(String str1, String str2) {
        if (!StringUtil.isBlank(str1)) {
            return str1;
        }
        return str2;
    }
}
