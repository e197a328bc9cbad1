package unnamed;

import java.util.Comparator;

/**
 * Sorts String[] rows by column 0, then by column 1 when both column 0 values are empty.
 */
public class RowComparator3 implements Comparator {
	public int compareRows(String[] row1, String[] row2) {
		// When row1 has a value and row2's is empty or null, row2 sorts before
		// it.
		if (!StringUtil.isEmpty(row1[0])) {
			if (StringUtil.isEmpty(row2[0])) {
				return 1;
			}
			return row1[0].compareTo(row2[0]);
		}

		// row1[0] is empty

		if (!StringUtil.isEmpty(row2[0])) {
			// row2[0] is not empty, it's bigger
			return -1;
		}

		// row1[0] and row2[0] are both empty
		if (!StringUtil.isEmpty(row1[1])) {
			if (StringUtil.isEmpty(row2[1])) {
				return 1;
			}
			return row1[1].compareTo(row2[1]);
		}
		// An empty row1 sorts before a non-empty row2.
		if (!StringUtil.isEmpty(row2[1])) {
			return -1;
		}
		return 0;
	}

	public int compare(Object o1, Object o2) {
		return compareRows((String[]) o1, (String[]) o2);
	}
}
