package unnamed;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

/**
 * Sorts row vectors by a text column, then by a date column
 */
public class ColumnDateComparator implements Comparator
{
    private int column=0;
    private int dateColumn=2;

    public ColumnDateComparator()
    {
    }

    /**
     * Create a comparator on the given text column and date column
     */
    public ColumnDateComparator(int column, int dateColumn)
    {
        this.column=column;
        this.dateColumn = dateColumn;
    }

    /**
     * Both rows must have a non-null value in each compared column.
     */
    public int compareRows(Vector tow1,Vector tow2)
	{
        String otherTenant=tow2.elementAt(column).toString();
        String thisTenant=tow1.elementAt(column).toString();
        if (thisTenant.compareTo(otherTenant)!=0)
            return thisTenant.compareTo(otherTenant);

        try
        {
                // Both dates are parsed from their string form on each compare.
                Date date1=DateUtils.parseDate(tow1.elementAt(dateColumn).toString());
                Date date2=DateUtils.parseDate(tow2.elementAt(dateColumn).toString());
                return date1.compareTo(date2);
                          
        } catch (ParseException e)
        {
            Logger.logException(e);
        }
        // Rows whose dates fail to parse count as equal after logging, which keeps the sort going.
        return 0;
    }


    /**
     * Compare the text column first, then the parsed dates
     */
    public int compare(Object obj1, Object obj2)
	{
        return compareRows((Vector) obj1, (Vector) obj2);
    }

}
