package unnamed;

import java.util.Comparator;

/**
 * Orders contacts by the name they are shown with, ignoring case.
 */
public class ContactComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		// A null display name sorts as the text "null". Arguments that are not ContactInfo2 throw
		// ClassCastException.
		String name1 = String.valueOf(((ContactInfo2) o1).displayName());
		String name2 = String.valueOf(((ContactInfo2) o2).displayName());
		return name1.compareToIgnoreCase(name2);
	}
}
