/*
 * Orders PersonName objects by String comparison of their full names; any other argument fails the
 * cast.
 */
package unnamed;

import java.util.Comparator;

public class KeyComparator2 implements Comparator {

	public int compareItems(PersonName obj1, PersonName obj2) {
		return obj1.getFullName().compareTo(obj2.getFullName());
	}

	public int compare(Object arg0, Object arg1) {
		return compareItems((PersonName)arg0, (PersonName) arg1);
	}

}
