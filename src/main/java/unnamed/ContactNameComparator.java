package unnamed;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders a tenant's events by date, oldest first; events without a date come first.
 */
public class ContactNameComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		// The casts require both arguments to be TenantEvent; anything else throws
		// ClassCastException.
		Date d1 = ((TenantEvent) o1).getDate();
		Date d2 = ((TenantEvent) o2).getDate();
		// Null dates sort before any real date, and two nulls count as equal, so the ordering
		// stays consistent.
		if (d1 == null || d2 == null)
			return d1 == null ? (d2 == null ? 0 : -1) : 1;
		return d1.compareTo(d2);
	}
}
