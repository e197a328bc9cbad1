/*
 * Orders LedgerEntry objects by their date, earliest first, using the dates' own compareTo.
 */
package unnamed;

import java.util.Comparator;

public class ReferenceNameComparator implements Comparator
{

    public int compareByName(LedgerEntry o1, LedgerEntry o2)
    {
        return o1.getDate().compareTo( o2.getDate() );
    }

    public int compare(Object o1, Object o2)
    {
        return compareByName((LedgerEntry)o1, (LedgerEntry)o2);
    }

}
