package unnamed;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Vector;

public class DateVectorComparator2 implements Comparator 
{
    /**
     * Compare two dates which are stored within Vectors.<br>
     * The Dates must be stored within a string in the 1st
     * position of the Vector.<br>
     * Convert the string to a java.util.Date object and
     * then calls the compareTo(Date) of the first Date.
     */
    public int compareDates( Vector object1, Vector object2 ) 
    {
		try
		{
			// Element 0 must be date text in the DateUtils format.
			return DateUtils.parseDate(object1.elementAt(0).toString()).compareTo( DateUtils.parseDate( object2.elementAt(0).toString()) );
		}
		catch(ParseException ex)
		{
			Logger.logException( ex );
			// Text that will not parse compares as equal, so the sort order of such rows is not
			// defined.
			return 0 ;
		}
    }

    public int compare( Object object1, Object object2 )
    {
		return compareDates( (Vector)object1, (Vector)object2 );
    }
}
