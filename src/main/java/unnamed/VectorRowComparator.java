/*
 * Orders vector rows by the name in element 3, then by the date in element 0, parsed from its
 * string form.
 */
package unnamed;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

public class VectorRowComparator implements Comparator {
    private int nameIndex = 3;
    private int dateIndex = 0;

    public int compareByDateAndName(Vector o1, Vector o2) {
        String name1 = (String) o1.elementAt(nameIndex);
        String name2 = (String) o2.elementAt(nameIndex);
        // The name decides first, and the dates only break ties.
        if (name1.compareTo(name2) != 0) {
            return name1.compareTo(name2);
        }
        try {
            Date d1 = DateUtils.parseDate(o1.elementAt(dateIndex).toString());
            Date d2 = DateUtils.parseDate(o2.elementAt(dateIndex).toString());
            return d1.compareTo(d2);
        }
        catch (ParseException pe) {
            Logger.logThrowable(pe);
            return 0;
        }
    }

    public int compare(Object o1, Object o2) {
        return compareByDateAndName( (Vector) o1, (Vector) o2);
    }
}
