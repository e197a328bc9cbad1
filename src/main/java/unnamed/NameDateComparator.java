/*
 * Comparator for table rows held as Vectors, ordering rows by a text cell and then by a date cell
 * parsed from its string form.
 */
package unnamed;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

/**
 * Sorts row vectors by a name column, then by a date column
 */
public class NameDateComparator implements Comparator
{
    /**
     * Column 5 holds the name, which is compared as a String, so a non-String cell there fails the
     * cast; column 0 holds the date.
     */
    private int nameColumn =5;
    private int dateColumn=0;


    public int compareRows(Vector tow1,Vector tow2)
	{
        String otherTenant=(String) tow2.elementAt(nameColumn);
        String thisTenant=(String) tow1.elementAt(nameColumn);
        // For example, "Adams" sorts before "Baker" without the dates being read, while two
        // "Adams" rows fall through to the date check, where the earlier date comes first.
        if (thisTenant.compareTo(otherTenant)!=0)
            return thisTenant.compareTo(otherTenant);

        try
        {
                Date date1=DateUtils.parseDate(tow1.elementAt(dateColumn).toString());
                Date date2=DateUtils.parseDate(tow2.elementAt(dateColumn).toString());
                return date1.compareTo(date2);
                          
        } catch (ParseException e)
        {
            Logger.logException(e);
        }
        // A date that fails to parse is logged, and the two rows then count as equal.
        return 0;
    }


    /**
     * Compare the name column first, then the parsed dates
     */
    public int compare(Object obj1, Object obj2)
	{
        return compareRows((Vector) obj1, (Vector) obj2);
    }

}
