/*
 * Orders Vectors by their first element read as an integer, so "9" sorts before "10", where string
 * order would put "10" first. An empty Vector, a null first element, or text that is not a whole
 * number makes the comparison throw.
 */
package unnamed;

import java.util.Comparator;
import java.util.Vector;

public class VectorIdComparator implements Comparator {
    public int compareFirstIds(Vector a, Vector b) {
        Object first = a.elementAt(0);
        Object second = b.elementAt(0);
        String idOne = first.toString();
        String idTwo = second.toString();
        Integer keyOne = new Integer(idOne);
        Integer keyTwo = new Integer(idTwo);
        return keyOne.compareTo(keyTwo);
    }

    public int compare(Object objectOne, Object objectTwo) {
        Vector a = (Vector) objectOne;
        Vector b = (Vector) objectTwo;
        return compareFirstIds(a, b);
    }
}
