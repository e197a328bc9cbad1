/*
 * Sorts date strings by their parsed date and places TextValue entries after every other value.
 * Values that fail to parse are logged and count as equal.
 */
package unnamed;

import com.jidesoft.comparator.DefaultComparator;

import java.text.ParseException;

public class SortableValueComparator extends DefaultComparator{
	@Override
	public int compare(Object o1, Object o2) {
		if(o1 instanceof TextValue)
			return o2 instanceof TextValue ? 0 : Integer.MAX_VALUE;
		if(o2 instanceof TextValue)
			return -Integer.MAX_VALUE;
		
		try {
			return DateUtils.parseDate(o1.toString()).compareTo(
					DateUtils.parseDate(o2.toString()));
		} catch (ParseException e) {
			Logger.logException(e);
			return 0;
		}
	}
}
