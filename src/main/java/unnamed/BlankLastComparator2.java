package unnamed;

import java.util.Comparator;

/**
 * Orders number text (e.g. work order numbers) by value; blank values come after the numbers and
 * total rows (TextValue) are kept apart with Integer.MAX_VALUE.
 */
public class BlankLastComparator2 implements Comparator {

	public int compare(Object o1, Object o2) {
		// -Integer.MAX_VALUE rather than MIN_VALUE, so negating the result cannot overflow.
		if (o1 instanceof TextValue || o2 instanceof TextValue)
			return o1 instanceof TextValue ? (o2 instanceof TextValue ? 0 : Integer.MAX_VALUE) : -Integer.MAX_VALUE;
		String s1 = o1 == null ? "" : o1.toString().trim();
		String s2 = o2 == null ? "" : o2.toString().trim();
		if (s1.length() == 0 || s2.length() == 0)
			return s1.length() == 0 ? (s2.length() == 0 ? 0 : 1) : -1;
		// "9" sorts before "10" by value; mixed text falls back to case-blind order.
		try {
			return Double.compare(Double.parseDouble(s1), Double.parseDouble(s2));
		} catch (NumberFormatException e) {
			return s1.compareToIgnoreCase(s2);
		}
	}
}
