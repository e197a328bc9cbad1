package unnamed;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders the ledger entries of a payment table: by date when the table shows dates, then by
 * description.
 */
class SortComparator implements Comparator {
	final PaymentTableModel owner;

	SortComparator(PaymentTableModel owner) {
		this.owner = owner;
	}

	public int compare(Object o1, Object o2) {
		LedgerEntry e1 = (LedgerEntry) o1;
		LedgerEntry e2 = (LedgerEntry) o2;
		if (owner.showDate) {
			Date d1 = e1.getDate();
			Date d2 = e2.getDate();
			// Null dates fall through to the description, as do equal ones.
			if (d1 != null && d2 != null && d1.compareTo(d2) != 0)
				return d1.compareTo(d2);
		}
		// Ties ignore case; a null description compares as "null".
		return String.valueOf(e1.getDescription()).compareToIgnoreCase(String.valueOf(e2.getDescription()));
	}
}
