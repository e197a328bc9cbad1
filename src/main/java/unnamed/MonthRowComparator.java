/*
 * Orders row vectors by the string in column 0 and, on ties, by a month name in column 1, parsed
 * with the default locale.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Vector;

public class MonthRowComparator implements Comparator {

  private int keyColumn = 0;
  private int monthColumn = 1;

  public MonthRowComparator() {
  }

  /**
   * Example: ("A","March") against ("A","January") parse to dates in 1970, and March 1 is after
   * January 1, so the result is positive and January sorts first. A month name that fails to parse
   * makes the rows compare equal. Both rows need non-null Strings in columns 0 and 1.
   */
  public int compareRows(Vector vector, Vector vector1)
	{
	  String key = (String) vector.elementAt(keyColumn);
	  String key2 = (String) vector1.elementAt(keyColumn);
		if (!(key.compareTo(key2) == 0))
		{
		  return key.compareTo(key2);
		}

	  String month = (String) vector.elementAt(monthColumn);
	  String month2 = (String) vector1.elementAt(monthColumn);

	  SimpleDateFormat format = new SimpleDateFormat("MMMMM");
	  SimpleDateFormat format2 = new SimpleDateFormat("MMMMM");

		try
		{
		  int num = format.parse(month).compareTo(format2.parse(month2));
		  return num;
		}
		catch (ParseException ex)
		{
		  return 0;
		}

	}

  /**
   * Any argument that isn't a Vector fails with a ClassCastException.
   */
  public int compare(Object obj, Object obj1)
  {
        return compareRows((Vector)obj, (Vector)obj1);
  }
}
