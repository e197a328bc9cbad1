/*
 * Orders Vector rows of Strings by the year column, then the name column, then the month column,
 * with months compared in calendar order after their names are parsed.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Vector;

public class RowComparator4 implements Comparator
{
	private int nameColumn = 0, monthColumn = 1, yearColumn = 2;
	
	public RowComparator4() {}
	
	public RowComparator4(int name, int month, int year)
	{
		this.monthColumn = month;
		this.nameColumn = name;
		this.yearColumn = year;
	}
	
	public int compareRows(final java.util.Vector mvo, final java.util.Vector mvo2)
	{
		String year = (String)mvo.elementAt(yearColumn );
		String year2 = (String)mvo2.elementAt(yearColumn );
		// Years compare as text, which matches numeric order when both have the same number of
		// digits, e.g. "2009" before "2010".
		if (year.compareTo(year2) != 0)
			return year.compareTo(year2);

		String name = (String)mvo.elementAt( nameColumn );
		String name2 = (String)mvo2.elementAt( nameColumn );
		if (name.compareTo(name2) != 0)
			return name.compareTo(name2);
	
		String month = (String)mvo.elementAt( monthColumn );
		String month2 = (String)mvo2.elementAt( monthColumn );
		// "MMMMM" parses full month names in the default locale, so "March" sorts before
		// "October"; an unparsable name makes the two rows compare equal.
		SimpleDateFormat monthParser = new SimpleDateFormat("MMMMM"), monthParser2 = new SimpleDateFormat("MMMMM");
		try
		{
			return monthParser.parse(month).compareTo(monthParser2.parse(month2));
		}
		catch (ParseException pe)
		{
			return 0;
		}
		
		
	}
	
	public int compare(final java.lang.Object object2, final java.lang.Object object22)
	{	
		return compareRows((java.util.Vector)object2, (java.util.Vector)object22);
	}
}
