/*
 * Shifts a date by whole calendar days through DateUtils.addToDate.
 */
package unnamed;

import java.util.Date;

/**
 * Day arithmetic on dates.
 */
public class DateMath {

	public static Date addDays(Date date, int days) {
		return DateUtils.addToDate(date, java.util.Calendar.DATE, days);
	}
}
