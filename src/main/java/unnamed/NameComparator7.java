package unnamed;

import java.util.Comparator;

/**
 * Orders contact records by person name. Both arguments must be ContactInfo with a non-null
 * person name.
 */
class NameComparator7 implements Comparator {

    public int compareByName(ContactInfo m1, ContactInfo m2) {
        return m1.getPersonName().compareTo(m2.getPersonName());
    }

    public int compare(Object o1, Object o2) {
        return compareByName((ContactInfo) o1, (ContactInfo) o2);
    }

}
