/*
 * Orders table rows, each a Vector, by the date text in their first element; when DateUtils cannot
 * parse either date the error is logged and the pair counts as equal.
 */
package unnamed;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Vector;

public class AccountingComparator implements Comparator {
	public int compareFirstColumnDates(Vector v1, Vector v2) {
		try {
			java.util.Date d1 = DateUtils.parseDate(v1.elementAt(0)
					.toString());
			java.util.Date d2 = DateUtils.parseDate(v2.elementAt(0)
					.toString());
			return d1.compareTo(d2);
		} catch (ParseException e) {
			Logger.logException(e);
			return 0;
		}
	}

	public int compare(Object toSort1, Object toSort2) {
		return compareFirstColumnDates((Vector) toSort1, (Vector) toSort2);
	}
}
