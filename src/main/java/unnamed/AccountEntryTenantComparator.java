/*
 * Orders payment entries by tenant last name, then first name, then tenant id. Entries of the same
 * tenant are ordered by date paid.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.util.Comparator;

public class AccountEntryTenantComparator implements Comparator {

    public int compareByTenant(PaymentEntry o1, PaymentEntry o2) {
        Tenant t1 = o1.getTenant();
        Tenant t2 = o2.getTenant();

        String last1 = t1.getLastName();
        String last2 = t2.getLastName();
        if (last1.compareTo(last2) != 0) {
            return last1.compareTo(last2);
        }
        String first1 = t1.getFirstName();
        String first2 = t2.getFirstName();
        if (first1.compareTo(first2) != 0) {
            return first1.compareTo(first2);
        }
        // Same tenant id means the date paid decides. For example, ids 7 and 7 fall through to the
        // dates, while ids 7 and 9 give -1.
        if (t1.getId() == t2.getId()) {
            return o1.getDatePaid().compareTo(o2.getDatePaid());
        }
        return t1.getId() > t2.getId() ? 1 : -1;
    }

    public int compare(Object o1, Object o2) {
        return compareByTenant((PaymentEntry) o1, (PaymentEntry) o2);
    }
}
