/*
 * Compares two LineItem objects on their first segment and uses the second only to break a tie.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders vehicles by make, then model, ignoring case.
 */
public class TenantComparator3 implements Comparator {

	public int compare(Object o1, Object o2) {
		LineItem v1 = (LineItem) o1;
		LineItem v2 = (LineItem) o2;
		// String.valueOf makes a null segment compare as the text "null" instead of throwing.
		int result = String.valueOf(v1.getSegmentOne()).compareToIgnoreCase(String.valueOf(v2.getSegmentOne()));
		if (result != 0)
			return result;
		return String.valueOf(v1.getSegmentTwo()).compareToIgnoreCase(String.valueOf(v2.getSegmentTwo()));
	}
}
