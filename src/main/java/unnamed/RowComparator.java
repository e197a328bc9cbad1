package unnamed;

import java.util.Comparator;

/**
 * Orders vacant units: with 2 levels by building name and then unit number, with 1 level by unit
 * number only. Unit numbers compare in natural order ("2" before "10").
 */
public class RowComparator implements Comparator {
	private final int levels;

	public RowComparator(int levels) {
		this.levels = levels;
	}

	public int compare(Object o1, Object o2) {
		ReportParameter u1 = (ReportParameter) o1;
		ReportParameter u2 = (ReportParameter) o2;
		// Below 2 levels the building name is skipped, so units of different buildings interleave
		// by number.
		if (levels >= 2) {
			// String.valueOf turns a null name into "null", so a null name sorts as that text
			// instead of throwing.
			int result = String.valueOf(u1.getName()).compareToIgnoreCase(String.valueOf(u2.getName()));
			if (result != 0)
				return result;
		}
		return NaturalOrderComparator.compareNatural(String.valueOf(u1.getValue()), String.valueOf(u2.getValue()));
	}
}
