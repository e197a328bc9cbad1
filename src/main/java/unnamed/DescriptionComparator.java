/*
 * Orders BuildingInfo objects by description using String.compareTo, so the order is
 * case-sensitive and any other argument fails the cast.
 */
package unnamed;

import java.util.Comparator;

class DescriptionComparator implements Comparator  {

	final OwnerTableModel owner;

	DescriptionComparator(OwnerTableModel owner) {
		this.owner = owner;
	}

	public int compareByDescription(BuildingInfo s1, BuildingInfo s2) {
		return s1.getDescription().compareTo(s2.getDescription());
	}

	public int compare(Object o1, Object o2) {
		return compareByDescription((BuildingInfo) o1, (BuildingInfo)o2);
	}

}
