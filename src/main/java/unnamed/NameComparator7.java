package unnamed;

import java.util.Comparator;

/**
 * Orders contact records by person name. Both arguments must be ContactRecord with a non-null
 * person name.
 */
class NameComparator7 implements Comparator {

    public int compareByName(ContactRecord m1, ContactRecord m2) {
        return m1.getPersonName().compareTo(m2.getPersonName());
    }

    public int compare(Object o1, Object o2) {
        return compareByName((ContactRecord) o1, (ContactRecord) o2);
    }

}
