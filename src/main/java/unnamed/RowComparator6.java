package unnamed;

import java.util.Comparator;
import java.util.Vector;

/**
 * Orders work order rows by unit (column 0, natural order), then by work order number
 * (column 1).
 */
public class RowComparator6 implements Comparator {

	public int compare(Object o1, Object o2) {
		Vector row1 = (Vector) o1;
		Vector row2 = (Vector) o2;
		// Every row needs columns 0 and 1; a null cell compares as the text "null".
		int result = NaturalOrderComparator.compareNatural(String.valueOf(row1.elementAt(0)),
				String.valueOf(row2.elementAt(0)));
		if (result != 0)
			return result;
		return NaturalOrderComparator.compareNatural(String.valueOf(row1.elementAt(1)),
				String.valueOf(row2.elementAt(1)));
	}
}
