package unnamed;

import java.util.Comparator;

/**
 * Compares employers to be sorted by company name.
 */
public class EmployerNameComparator implements Comparator {

    /**
     * Compare two employers by their company name.
     *
     * @param letter1 The first employer.
     * @param letter2 The second employer.
     * @return negative, zero, or positive as for standard Comparator operation.
     */
    public int compareByName(PropertyDetails letter1, PropertyDetails letter2) {
        // A null company name would throw here; readEmployer fills empty strings instead of null.
        return letter1.getTenant().compareTo(letter2.getTenant());
    }

    /**
     * Compare two Objects by casting them to employers.
     *
     * @param o1 The first Object.
     * @param o2 The second Object.
     * @return negative, zero, or positive as for standard Comparator operation.
     */
    public int compare(Object o1, Object o2) {
        // Every element passed in must be a PropertyDetails, or the cast throws
        // ClassCastException.
        return compareByName((PropertyDetails) o1, (PropertyDetails) o2);
    }
}
