/*
 * Supplies a date order for ledger entries that tolerates missing dates.
 */
package unnamed;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders ledger entries by date, oldest first.
 */
class NameKeyComparator implements Comparator {
	final CategoryListPanel owner;

	NameKeyComparator(CategoryListPanel owner) {
		this.owner = owner;
	}

	public int compare(Object o1, Object o2) {
		Date d1 = ((LedgerEntry) o1).getDate();
		Date d2 = ((LedgerEntry) o2).getDate();
		if (d1 == null || d2 == null)
			return d1 == null ? (d2 == null ? 0 : -1) : 1;
		return d1.compareTo(d2);
	}
}
