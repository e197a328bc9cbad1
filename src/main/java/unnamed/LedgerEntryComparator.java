package unnamed;

import java.util.Comparator;

/**
 * Orders accounting entries by category name, then by date paid.
 */
public class LedgerEntryComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		// Both arguments must be PaymentEntry objects.
		PaymentEntry e1 = (PaymentEntry) o1;
		PaymentEntry e2 = (PaymentEntry) o2;
		// String.valueOf turns a null name into "null", which then sorts as that text.
		int result = String.valueOf(e1.getCategory().getName()).compareTo(String.valueOf(e2.getCategory().getName()));
		if (result != 0)
			return result;
		return e1.getDatePaid().compareTo(e2.getDatePaid());
	}
}
