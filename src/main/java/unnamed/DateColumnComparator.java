/*
 * Orders row arrays by parsing the value at one fixed column index as a date.
 */
package unnamed;

import java.text.ParseException;
import java.util.Comparator;

public class DateColumnComparator implements Comparator {
	private int column = -1;

	public DateColumnComparator( int column ) {
		this.column = column;

	}

	public int compareDates( Object[] o1, Object[] o2 ) {
		try {
			// Both cells go through toString, so a null cell throws NullPointerException rather
			// than being parsed.
			return DateUtils.parseDate( o1[column].toString()).compareTo( DateUtils.parseDate( o2[column].toString()));
		} catch( ParseException e ) {
			Logger.logException( e );
		}
		// When either value fails to parse, the error is logged and the pair is reported equal
		// (0).
		return 0;
	}

	public int compare( Object o1, Object o2 ) {
		return compareDates( (Object[]) o1, (Object[]) o2 );
	}
}
