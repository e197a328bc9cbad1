/*
 * Orders rows held as Object arrays by the text in element 0, which is a Building's display name
 * when the flag is set and otherwise a String already in that slot. When the texts are equal, the
 * order falls back to the parent comparator built with 4.
 */
package unnamed;

import com.drarara.data.Building;

class BuildingNameComparator extends DateColumnComparator {
    boolean useBuildingName;

    public BuildingNameComparator(boolean flag) {
        super(4);
        useBuildingName = flag;
    }

    @Override
    public int compareDates(Object[] o1, Object[] o2) {
        String text1 = "";
        String text2 = "";        
        // The flag decides what element 0 must hold; if the slot holds the other type, the cast
        // throws ClassCastException.
        if (useBuildingName) {
            text1 = BuildingDisplay.buildingDisplayName((Building) o1[0]);
            text2 = BuildingDisplay.buildingDisplayName((Building) o2[0]);
        }
        else {
            text1 = (String) o1[0];
            text2 = (String) o2[0];
        }

        int value = text1.compareTo(text2);
        if (value != 0) {
            return value;
        }
        return super.compareDates(o1, o2);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareDates((Object[]) o1, (Object[]) o2);
    }
}
