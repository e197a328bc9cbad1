/*
 * Orders rows stored as Vectors by the date parsed from each row's first element. If either date
 * fails to parse, the error is logged and the two rows count as equal.
 */
package unnamed;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Vector;

public class DateVectorComparator implements Comparator {

	public int compareFirstElements(Vector d1, Vector d2) {
		try {
			return DateUtils.parseDate(d1.elementAt(0).toString()).compareTo(
					DateUtils.parseDate(d2.elementAt(0).toString()));
		} catch (ParseException e) {
			Logger.logException(e);
		}
		return 0;
	}

	public int compare(Object o1, Object o2) {
		return compareFirstElements((Vector) o1, (Vector) o2);
	}

}
