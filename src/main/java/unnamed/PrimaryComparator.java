package unnamed;

import java.util.Comparator;

public class PrimaryComparator implements Comparator  {

	public int compareByPrimary(BuildingInfo s1, BuildingInfo s2) {
		// Plain text order of building names, case sensitive.
		return s1.getBuildingName().compareTo(s2.getBuildingName());
	}

	public int compare(Object o1, Object o2) {
		return compareByPrimary((BuildingInfo) o1, (BuildingInfo)o2);
	}

}
