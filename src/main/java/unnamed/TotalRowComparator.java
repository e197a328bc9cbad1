package unnamed;

import java.util.Comparator;

/**
 * Orders text ignoring case; total rows (TextValue) are kept apart with Integer.MAX_VALUE.
 */
public class TotalRowComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		if (o1 instanceof TextValue || o2 instanceof TextValue)
			return o1 instanceof TextValue ? (o2 instanceof TextValue ? 0 : Integer.MAX_VALUE) : -Integer.MAX_VALUE;
		// Null compares as empty text.
		String s1 = o1 == null ? "" : o1.toString();
		String s2 = o2 == null ? "" : o2.toString();
		return s1.compareToIgnoreCase(s2);
	}
}
