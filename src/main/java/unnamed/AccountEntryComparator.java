/*
 * Orders PaymentEntry objects by building name, then by date paid, through the untyped Comparator
 * interface, so each compared element must be a PaymentEntry.
 */
package unnamed;

import java.util.Comparator;

public class AccountEntryComparator implements Comparator {
    public AccountEntryComparator() {
    }

    public int compareEntries(PaymentEntry entry1, PaymentEntry entry2) {
        // Entries in the same building fall through to date order; a null building, name or date
        // throws NullPointerException.
        if (entry1.getBuilding().getName().compareTo(entry2.getBuilding().
                                                     getName()) != 0)
            return entry1.getBuilding().getName().compareTo(entry2.getBuilding().
                    getName());
        return entry1.getDatePaid().compareTo(entry2.getDatePaid());
    }

    public int compare(Object o1, Object o2) {
        return this.compareEntries((PaymentEntry) o1, (PaymentEntry) o2);
    }

}
