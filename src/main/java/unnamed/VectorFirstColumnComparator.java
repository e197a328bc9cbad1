/*
 * Orders vector rows by the string form of their first element, using String's case-sensitive
 * compareTo.
 */
package unnamed;

import java.util.Comparator;
import java.util.Vector;

public class VectorFirstColumnComparator implements Comparator {

    public int compareByFirstColumn(Vector o1, Vector o2) {
        return o1.elementAt(0).toString().compareTo(o2.elementAt(0).toString());
    }

    public int compare(Object o1, Object o2) {
        return compareByFirstColumn((Vector) o1, (Vector) o2);
    }
}
