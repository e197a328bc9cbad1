/*
 * Orders Vector rows by up to three keys taken in turn: ColumnComparator on the primary column,
 * plain String comparison on the second, then NaturalOrderComparator on the third. A negative
 * column index turns its key off, and rows equal on every active key compare as 0.
 */
package unnamed;

import java.util.Comparator;
import java.util.Vector;

public class MultiColumnComparator implements Comparator {
    private ColumnComparator firstComparator = null;
    private int textColumn = -1;
    private int naturalColumn = -1;
    
    public MultiColumnComparator(int primaryNatural, int secondaryText, int natural) {
        textColumn = secondaryText;
        naturalColumn = natural;
        if (primaryNatural >= 0) {
            firstComparator = new ColumnComparator(primaryNatural);
        }
    }
    
    public int compareRows(Vector v1, Vector v2) {
        if (firstComparator != null) {
            int result = firstComparator.compareRows(v1, v2);
            if (result != 0) {
                return result;
            }
        }
        if (textColumn >= 0) {
            // compareTo works on character codes, so it is case-sensitive: "Zeta" sorts before
            // "alpha". A null cell throws NullPointerException from toString.
            int result = v1.elementAt(textColumn).toString()
                    .compareTo(v2.elementAt(textColumn).toString());
            if (result != 0) {
                return result;
            }
        }
        if (naturalColumn >= 0) {
            int result = NaturalOrderComparator.compareNatural(v1.elementAt(naturalColumn).toString(),
                    v2.elementAt(naturalColumn).toString());
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
    
    public int compare(Object o1, Object o2) {
        return compareRows((Vector) o1, (Vector) o2);
    }
    
}
