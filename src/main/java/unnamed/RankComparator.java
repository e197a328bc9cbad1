/*
 * Orders invoices by ascending id, with equal ids comparing as 0. Explicit comparisons avoid the
 * int overflow that subtracting ids could cause.
 */
package unnamed;

import java.util.Comparator;

public class RankComparator implements Comparator {
    public int compareByRank(Invoice o1, Invoice o2) {
        int i1 = o1.getId();
        int i2 = o2.getId();
        if (i1 == i2) {
            return 0;
        }
        if (i1 < i2) {
            return -1;
        }
        return 1;
    }

    public int compare(Object o1, Object o2) {
        return compareByRank((Invoice) o1, (Invoice) o2);
    }
}
