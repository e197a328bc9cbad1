/*
 * Orders address entries with nulls first, then primary entries, then by sort name, with the
 * description breaking ties. For example, a non-primary "Adams" sorts after a primary "Zane".
 */
package unnamed;

import java.util.Comparator;

public class EntryComparator2 implements Comparator {

	public EntryComparator2() {
	}

	public int compareEntries(AddressInfo entry1, AddressInfo entry2) {
		if(entry1 == null && entry2 == null)
			return 0;
		if(entry1 == null)
			return -1;
		if(entry2 == null)
			return 1;
		if(entry1.isPrimary() && !entry2.isPrimary())
			return -1;
		if(entry2.isPrimary() && !entry1.isPrimary())
			return 1;
		if(entry1.getSortName().compareTo(entry2.getSortName()) != 0)
			return entry1.getSortName().compareTo(entry2.getSortName());
		else
			return entry1.getDescription().compareTo(entry2.getDescription());
	}

	@Override
	public int compare(Object e1, Object e2) {
		
		// Both arguments must be AddressInfo or null, or the cast throws ClassCastException.
		return compareEntries((AddressInfo) e1, (AddressInfo) e2);
	}
}
