package unnamed;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

/**
 * Orders report rows by the date in one column; values that are not dates compare as text.
 */
public class ColumnComparator implements Comparator {
	private int column;

	public ColumnComparator(int column) {
		this.column = column;
	}

	public int compareRows(Vector row1, Vector row2) {
		// A null cell compares as the text "null".
		String s1 = String.valueOf(row1.elementAt(column));
		String s2 = String.valueOf(row2.elementAt(column));
		try {
			Date d1 = DateUtils.parseDate(s1);
			Date d2 = DateUtils.parseDate(s2);
			// Both values must parse as dates for a date comparison. If either fails to parse,
			// both compare as text.
			return d1.compareTo(d2);
		} catch (ParseException e) {
			return s1.compareTo(s2);
		}
	}

	public int compare(Object o1, Object o2) {
		// Throws ClassCastException unless both rows are Vectors.
		return compareRows((Vector) o1, (Vector) o2);
	}
}
