/*
 * Orders row vectors by the string in element 3, then by the date parsed from the text of element
 * 1.
 */
package unnamed;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Vector;

public class NameThenDateComparator implements Comparator {
    
    public int compareByNameThenDate(Vector firstRow, Vector secondRow) {
        String s1 = (String)firstRow.elementAt(3);
        String s2 = (String)secondRow.elementAt(3);
        // The string comparison is case-sensitive and lexicographic.
        if (s1.compareTo(s2) != 0) {
            return s1.compareTo(s2);
        }
        
        try {
            return DateUtils.parseDate(firstRow.elementAt(1).toString())
                    .compareTo(DateUtils.parseDate(secondRow.elementAt(1).toString()));
        } catch (ParseException ex) {
            // If a date cannot be parsed, the error is logged and the rows count as equal.
            Logger.logException(ex);
        }
        return 0;
    }
    
    public int compare(Object o1, Object o2) {
        return compareByNameThenDate((Vector)o1, (Vector)o2);
    }
}
