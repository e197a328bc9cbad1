/*
 * Sorts PaymentEntry objects by account name, where an entry without an account counts as the
 * empty name and so sorts first, and then by date paid.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders accounting entries by account name, then by date paid.
 */
public class ItemNameComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		PaymentEntry e1 = (PaymentEntry) o1;
		PaymentEntry e2 = (PaymentEntry) o2;
		String a1 = e1.getAccount() == null ? "" : String.valueOf(e1.getAccount().getAccountName());
		String a2 = e2.getAccount() == null ? "" : String.valueOf(e2.getAccount().getAccountName());
		int result = a1.compareTo(a2);
		if (result != 0)
			return result;
		return e1.getDatePaid().compareTo(e2.getDatePaid());
	}
}
