/*
 * Sorts payment records by date, oldest first.
 */
package unnamed;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders payment records by date, oldest first.
 */
public class PaymentRecordComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		Date d1 = ((PaymentRecord) o1).getDate();
		Date d2 = ((PaymentRecord) o2).getDate();
		// A record without a date comes before every dated one, and two undated records compare
		// equal.
		if (d1 == null || d2 == null)
			return d1 == null ? (d2 == null ? 0 : -1) : 1;
		return d1.compareTo(d2);
	}
}
