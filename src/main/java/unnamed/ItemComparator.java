/*
 * Orders BuildingInfo objects by building name using String.compareTo, so the order is
 * case-sensitive and lexicographic; compare casts both arguments and throws ClassCastException for
 * any other type.
 */
package unnamed;

import java.util.Comparator;

class ItemComparator implements Comparator
{
    final BuildingTableModel owner;

    ItemComparator(BuildingTableModel owner_)
    {
        owner = owner_;
    }

    // orders by building name
    public int compareItems(BuildingInfo o1, BuildingInfo o2)
    {
        return o1.getBuildingName().compareTo(o2.getBuildingName());
    }

    public int compare(Object o1, Object o2)
    {
        return compareItems((BuildingInfo) o1, (BuildingInfo) o2);
    }
}
