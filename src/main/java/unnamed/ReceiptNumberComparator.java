/*
 * Orders categories by their description read as a number, largest first. Blank descriptions come
 * after numbers, and "NSF" comes after everything.
 */
package unnamed;

import java.util.Comparator;

public class ReceiptNumberComparator implements Comparator{
    public int compareByNumber(AccountCategory o1, AccountCategory o2) {
        // NSF sorts last and ties with another NSF.
        if ("NSF".equals(o1.getDescription())) {
            return "NSF".equals(o2.getDescription()) ? 0 : 1;
        }
        if ("NSF".equals(o2.getDescription())) {
            return -1;
        }
        // Blank descriptions sort after numbers but before NSF.
        if (StringUtil.isBlank(o1.getDescription())) {
            return StringUtil.isBlank(o2.getDescription()) ? 0 : 1;
        }
        if (StringUtil.isBlank(o2.getDescription())) {
            return -1;
        }
        try {
            int n1 = new Integer(o1.getDescription()).intValue();
            int n2 = new Integer(o2.getDescription()).intValue();
            // The operands are reversed to get descending order, so "12" comes before "3".
            return new Integer(n2).compareTo(new Integer(n1));
        }
        catch (NumberFormatException e) {
            // A non-numeric description compares as equal to anything that reaches this point.
            return 0;
        }
    }

    public int compare(Object o1, Object o2) {
        return compareByNumber( (AccountCategory) o1, (AccountCategory) o2);
    }
}
