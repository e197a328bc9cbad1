package unnamed;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic, comparisons and formatting in the date format chosen in the settings.
 */
public class DateUtils {

  public static Date now() {
    return new Date();
  }

  /**
   * A new format is made on every call, because SimpleDateFormat is not thread-safe and the
   * setting can change. With lenient off, a month of 13 is rejected instead of rolling into the
   * next year.
   */
  public static DateFormat getDateFormat() {
    SimpleDateFormat format = new SimpleDateFormat(Settings.getDateFormat());
    format.setLenient(false);
    return format;
  }

  public static Date parseDate(String text) throws ParseException {
    // DateFormat.parse reads from the start of the text and can ignore trailing characters after a
    // readable date.
    return getDateFormat().parse(text);
  }

  public static String formatDate(Date date) {
    return getDateFormat().format(date);
  }

  public static String formatTime(Date date) {
    // Uses the locale's short time style, not the date format from the settings.
    return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
  }

  public static String formatCalendar(Calendar calendar) {
    return formatDate(calendar.getTime());
  }

  /**
   * Today's date written in the given pattern, or the error message when the pattern is invalid.
   */
  public static String parsePatternExample(String pattern) {
    try {
      // An invalid pattern throws IllegalArgumentException, and its message is returned in place
      // of the example.
      return new SimpleDateFormat(pattern).format(now());
    } catch (IllegalArgumentException e) {
      return e.getMessage();
    }
  }

  public static String[] getLongMonthNames() {
    return monthNames(new DateFormatSymbols().getMonths());
  }

  public static String[] getShortMonthNames() {
    return monthNames(new DateFormatSymbols().getShortMonths());
  }

  private static String[] monthNames(String[] names) {
    // DateFormatSymbols gives 13 month entries, the last one empty, so only the first 12 are kept.
    String[] months = new String[12];
    System.arraycopy(names, 0, months, 0, 12);
    return months;
  }

  public static Date addToDate(Date date, int field, int amount) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.add(field, amount);
    return calendar.getTime();
  }

  public static Date addToDate2(Date date, int field, int amount) {
    return addToDate(date, field, amount);
  }

  public static Date addToToday(int field, int amount) {
    // Counted from midnight today, so adding 1 day gives tomorrow at 00:00.
    return addToDate(startOfDay(now()), field, amount);
  }

  public static Date firstDayOfMonth() {
    return firstDayOfMonthOf(now());
  }

  public static Date firstDayOfMonthOf(Date date) {
    Calendar calendar = Calendar.getInstance();
    // Moved to midnight first, so the result is the 1st of the month at 00:00.
    calendar.setTime(startOfDay(date));
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    return calendar.getTime();
  }

  private static Date startOfDay(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTime();
  }

  /**
   * Whole days from the first date to the second, counted on calendar days: positive when the
   * second is later (a payment made after its due date is that many days late).
   */
  public static int daysBetween(Calendar from, Calendar to) {
    // The times are dropped first, so 23:00 to 00:30 on the next day counts as 1 day.
    long fromDay = startOfDay(from.getTime()).getTime();
    long toDay = startOfDay(to.getTime()).getTime();
    // rounding absorbs the hour gained or lost at a daylight saving change
    return (int) Math.round((toDay - fromDay) / 86400000.0);
  }

  public static int monthsBetween(Date start, Date end) {
    Calendar first = Calendar.getInstance();
    first.setTime(start);
    Calendar second = Calendar.getInstance();
    second.setTime(end);
    // Counts month boundaries and ignores the day: Jan 31 to Feb 1 is 1, and Jan 1 to Jan 31 is 0.
    return (second.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12
        + second.get(Calendar.MONTH) - first.get(Calendar.MONTH);
  }

  public static boolean isSameDay(Date a, Date b) {
    return startOfDay(a).equals(startOfDay(b));
  }

  public static boolean isBefore(Date date, Date other) {
    // Compared by day only; two times on the same day give false.
    return startOfDay(date).before(startOfDay(other));
  }

  public static boolean isToday(Date date) {
    return isSameDay(date, now());
  }

  /** True when the date lies before today. */
  public static boolean isBeforeToday(Date date) {
    return isBefore(date, now());
  }

  public static boolean isAfterToday(Date date) {
    // Compared by day, so any time today is not after today.
    return isBefore(now(), date);
  }

  public static boolean isFutureDate(Date date) {
    return isAfterToday(date);
  }

  public static boolean isBeforeYear(Date date, int year) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Uses the default calendar's time zone.
    return calendar.get(Calendar.YEAR) < year;
  }

  public static boolean isBetween(Calendar date, Calendar start, Calendar end) {
    // An exact comparison including the time, unlike isInRange; both ends are included.
    return !date.before(start) && !date.after(end);
  }

  /** Start and end included, compared by day; an unset (minimum) bound leaves that side open. */
  public static boolean isInRange(Date date, Date start, Date end) {
    // For example, with start unset and end on the 10th, any date up to and including the 10th
    // passes.
    if (!DateUtil.isBeforeMinDate(start) && isBefore(date, start))
      return false;
    return DateUtil.isBeforeMinDate(end) || !isBefore(end, date);
  }
}
