/*
 * Orders row vectors by the date text in element 1, parsed with DateUtils.parseDate. When either
 * date cannot be parsed, the error is logged and the pair counts as equal.
 */
package unnamed;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

public class DateVectorComparator3 implements Comparator {

    public int compareDates(Vector v1, Vector v2) {
        try {
            Date date1 = DateUtils.parseDate(v1.elementAt(1).toString());
            Date date2 = DateUtils.parseDate(v2.elementAt(1).toString());
            return date1.compareTo(date2);
        } catch (ParseException pe) {
            Logger.logException(pe);
            return 0;
        }
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareDates((Vector) arg0, (Vector) arg1);
    }
}
