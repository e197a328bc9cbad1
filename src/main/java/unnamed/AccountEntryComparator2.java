package unnamed;

import java.util.Comparator;

public class AccountEntryComparator2 implements Comparator {

	/**
	 * Sorts by the building's description text first, then by date paid within the same building.
	 */
	public int compareEntries(PaymentEntry ac1, PaymentEntry ac2) {

		// sort by building, then by date paid
		String building1 = ac1.getBuilding().describe();
		String building2 = ac2.getBuilding().describe();
		// check the building
		if (building1.compareTo(building2) != 0) {
			// Buildings differ, so their text order decides and the dates are never compared.
			return building1.compareTo(building2);
		}
		// return the compare entries based on date
		return ac1.getDatePaid().compareTo(ac2.getDatePaid());
	}

	public int compare(Object o1, Object o2) {
		return compareEntries((PaymentEntry)o1, (PaymentEntry)o2);
	}
}
