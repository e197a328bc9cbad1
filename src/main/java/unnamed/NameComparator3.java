package unnamed;

import java.util.Comparator;

/**
 * Orders insurance policies by company name, ignoring case.
 */
public class NameComparator3 implements Comparator {

	public int compare(Object o1, Object o2) {
		String s1 = String.valueOf(((InsurancePolicy) o1).getLastName());
		String s2 = String.valueOf(((InsurancePolicy) o2).getLastName());
		// Names that differ only in case compare as equal.
		return s1.compareToIgnoreCase(s2);
	}
}
