/*
 * Comparator for table rows stored as Vectors. It orders rows by the string form of element 0,
 * then by the date parsed from element 2.
 */
package unnamed;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Vector;

/**
 * Used for sorting the elements in the Vector.
 *
 */
public class VectorRowComparator2 implements Comparator { 
    public int compareRows(Vector o1, Vector o2) {
        String name1 = o1.elementAt(0).toString();
        String name2 = o2.elementAt(0).toString();
        
        // Names decide first. For example, "Adams" sorts before "Baker" whatever their dates.
        if (name1.compareTo(name2) != 0)
          return name1.compareTo(name2);
        
        // Dates are compared only when the names are equal. If either date fails to parse, the
        // error is logged and the rows count as equal.
        try {
        	java.util.Date d1 = DateUtils.parseDate(o1.elementAt(2).toString());
        	java.util.Date d2 = DateUtils.parseDate(o2.elementAt(2).toString());
        	
        	return d1.compareTo(d2);
        }
        catch (ParseException x) {
        	Logger.logException(x);
            return 0;
        }
     }

     public int compare(Object o1, Object o2) {
         return compareRows((Vector) o1, (Vector) o2);
     }
}
