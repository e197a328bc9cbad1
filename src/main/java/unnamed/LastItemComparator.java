package unnamed;

import java.util.Comparator;

/**
 * Orders the days-outstanding indicator column by its number; text that is not a number comes
 * first, and total rows (TextValue) are kept apart with Integer.MAX_VALUE.
 */
public class LastItemComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		if (o1 instanceof TextValue && o2 instanceof TextValue)
			return 0;
		if (o1 instanceof TextValue || o2 instanceof TextValue)
			return o1 instanceof TextValue ? Integer.MAX_VALUE : -Integer.MAX_VALUE;
		double d1 = toNumber(o1);
		double d2 = toNumber(o2);
		if (Double.isNaN(d1) || Double.isNaN(d2)) {
			if (Double.isNaN(d1) && Double.isNaN(d2))
				return String.valueOf(o1).compareTo(String.valueOf(o2));
			// Text sorts before a number, e.g. "n/a" before "3".
			return Double.isNaN(d1) ? -1 : 1;
		}
		return Double.compare(d1, d2);
	}

	private static double toNumber(Object o) {
		try {
			// trim lets " 12 " parse as 12.
			return Double.parseDouble(String.valueOf(o).trim());
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}
}
