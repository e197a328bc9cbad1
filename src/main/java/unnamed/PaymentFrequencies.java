/*
 * Maps payment frequency names to date steps. The name table is indexed by payment code.
 * advanceDate matches a name against that table and moves a date forward by one period: by days
 * for Daily through 4 weeks, by months for Monthly through 6 months, and by one year for Yearly.
 * Any name that matches none of them throws an application exception.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public class PaymentFrequencies {
	/**
	 * Order matters because getFrequencyName indexes by code. Code 4 gives "Monthly", and a code
	 * outside 0 to 7 throws ArrayIndexOutOfBoundsException.
	 */
	private final static String[] frequencyNames = { "Daily", "Weekly", "2 weeks", "4 weeks", "Monthly", "Quarterly",
			"6 months", "Yearly" };

	public static String getFrequencyName(int paymentCode) {

		return frequencyNames[paymentCode];
	}

	public static String[] getFrequencyNames() {

		// The shared array itself is returned, so writing into it would change every later lookup
		// and match.
		return frequencyNames;
	}

	public static Date advanceDate(Date date, String paymentCode) {

		// Matching is exact and case sensitive. For example, "monthly" and a null name both fall
		// through to the exception.
		if (frequencyNames[0].equals(paymentCode)) {
			return addDaily(date);
		} else if (frequencyNames[1].equals(paymentCode)) {
			return addWeekly(date);
		} else if (frequencyNames[2].equals(paymentCode)) {
			return addTwoWeeks(date);
		} else if (frequencyNames[3].equals(paymentCode)) {
			return addFourWeeks(date);
		} else if (frequencyNames[4].equals(paymentCode)) {
			return addMonthly(date);
		} else if (frequencyNames[5].equals(paymentCode)) {
			return addQuarterly(date);
		} else if (frequencyNames[6].equals(paymentCode)) {
			return addSixMonths(date);
		} else if (frequencyNames[7].equals(paymentCode)) {
			return addYearly(date);
		} else
			throw new AppException2("1607030450pm");
	}

	private static Date addDaily(Date date) {

		return DateUtils.addToDate(date, Calendar.DAY_OF_MONTH, 1);
	}

	private static Date addWeekly(Date date) {

		return DateUtils.addToDate(date, Calendar.DAY_OF_MONTH, 7);
	}

	private static Date addTwoWeeks(Date date) {

		return DateUtils.addToDate(date, Calendar.DAY_OF_MONTH, 14);
	}

	private static Date addFourWeeks(Date date) {

		// Four weeks is a fixed 28 days rather than a month. Over a year that gives 13 periods
		// (364 days), where Monthly gives 12.
		return DateUtils.addToDate(date, Calendar.DAY_OF_MONTH, 28);
	}

	private static Date addMonthly(Date date) {

		return DateUtils.addToDate(date, Calendar.MONTH, 1);
	}

	private static Date addQuarterly(Date date) {

		return DateUtils.addToDate(date, Calendar.MONTH, 3);
	}

	private static Date addSixMonths(Date date) {

		return DateUtils.addToDate(date, Calendar.MONTH, 6);
	}

	private static Date addYearly(Date date) {

		return DateUtils.addToDate(date, Calendar.YEAR, 1);
	}

}
