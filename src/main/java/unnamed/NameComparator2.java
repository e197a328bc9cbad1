package unnamed;

import java.util.Comparator;

/**
 * Orders notes by date, oldest first.
 */
public class NameComparator2 implements Comparator {

	public int compare(Object o1, Object o2) {
		// Both must be ReportCriteria with non-null dates, else casting or comparing throws.
		return ((ReportCriteria) o1).getDate().compareTo(((ReportCriteria) o2).getDate());
	}
}
