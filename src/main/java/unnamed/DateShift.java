/*
 * Maps an index into the offset labels (0 to 10) to a day or month offset and applies it to a date
 * through DateUtils.addToDate, backwards by default or forwards when asked. The label array and
 * the branches in shiftDate must stay in the same order.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/*
 * Labels for the date offsets, and methods that shift a date by the offset
 * selected with the given index
 */
public class DateShift
{
	private static final String[] offsetLabels = { "None", "1 Day", "2 Days", "3 Days", "4 Days", "5 Days", "1 Week", "10 Days", "2 Weeks",
			"1 Month", "2 Months" };

	public static String[] getOffsetLabels()
	{
		return offsetLabels;
	}

	public static Date shiftDate(Date modificationDate, int offsetIndex)
	{
		return shiftDate(modificationDate, offsetIndex, false);
	}

	public static Date shiftDate(Date modificationDate, int offsetIndex, boolean advanceForward)
	{
		// Index 0 ("None") returns the very Date passed in.
		if (0 == offsetIndex)
			return modificationDate;

		if (1 == offsetIndex)
			return shiftDays(modificationDate, 1, advanceForward);

		if (2 == offsetIndex)
			return shiftDays(modificationDate, 2, advanceForward);

		if (3 == offsetIndex)
			return shiftDays(modificationDate, 3, advanceForward);

		if (4 == offsetIndex)
			return shiftDays(modificationDate, 4, advanceForward);

		if (5 == offsetIndex)
			return shiftDays(modificationDate, 5, advanceForward);

		// From index 6 the day counts jump: 6 gives 7 days, 7 gives 10 and 8 gives 14, so
		// shiftDate(d, 6) moves d back a week.
		if (6 == offsetIndex)
			return shiftDays(modificationDate, 7, advanceForward);

		if (7 == offsetIndex)
			return shiftDays(modificationDate, 10, advanceForward);

		if (8 == offsetIndex)
			return shiftDays(modificationDate, 14, advanceForward);

		if (9 == offsetIndex)
			return shiftMonths(modificationDate, 1, advanceForward);

		if (10 == offsetIndex)
			return shiftMonths(modificationDate, 2, advanceForward);

		// Any index outside 0 to 10, including negatives, ends in an AppException2.
		throw new AppException2("0201090933pm");
	}

	private static Date shiftDays(Date date, int days, boolean advanceForward)
	{
		return DateUtils.addToDate(date, Calendar.DATE, days * (advanceForward ? 1 : -1));
	}

	private static Date shiftMonths(Date date, int months, boolean advanceForward)
	{
		return DateUtils.addToDate(date, Calendar.MONTH, months * (advanceForward ? 1 : -1));
	}
}
