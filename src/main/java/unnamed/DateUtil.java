/*
 * Static helpers for dates and JDBC reads: a lower bound in January 1800 used to validate dates
 * and to blank out dates at or before it when formatting, conversion to java.sql.Date, and
 * ResultSet getters that turn SQL NULL into "" or -1.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public final static Calendar minCalendar;

    static {
        // create a new minimum date of January 1, 1800
        Calendar minCal = Calendar.getInstance();
        // set leaves the time-of-day fields from getInstance untouched, so the bound is 1 January
        // 1800 at the clock time the class loaded, in the default time zone.
        minCal.set(1800, Calendar.JANUARY, 1);
        minCalendar = minCal;
    }

    public static boolean isValidDate(Date date) {
        // Date.getYear returns the year minus 1900, so the upper check admits years up to 9998
        // (getYear 8098); the lower check is strict, so a date equal to the bound fails.
        if ((minCalendar.getTime().compareTo(date) < 0) && (date.getYear() < 8099)) {
            return true;
        }
        return false;
    }

    public static java.sql.Date toSqlDate(Date date) {
        if (date == null) {
            return null;
        }
        return new java.sql.Date(date.getTime());
    }

    public static Date getMinDate() {
        return minCalendar.getTime();
    }

    /**
     * Returns the same value as getMinDate.
     */
    public static Date minCalendar() {
        return getMinDate();
    }

    public static String formatMinDate() {
        // Uses the fixed yyyy-MM-dd pattern, independent of the date format in Settings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(minCalendar.getTime());
    }

    public static boolean isBeforeMinDate(Date date) {
        if (date == null) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A date at or before the bound instant gives true, as does null.
        return minCalendar.compareTo(calendar) >= 0;
    }

    public static String formatDate(Date date) {
        // Dates at or before the minimum act as "no date" and format to an empty string; all
        // others use the pattern from Settings.
        if ((date == null ) || isBeforeMinDate(date)) {
            return "";
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(Settings.getDateFormat());
        String strDate = dateFormat.format(date);
        return strDate;
    }

    public static String getStringOrEmpty(ResultSet resultSet, String str) throws SQLException {
        String result = resultSet.getString(str);
        // Both SQL NULL and a null String give "".
        if (resultSet.wasNull() || (result == null )) {
            return "";
        }
        return result;
    }

    public static String getStringOrEmpty(ResultSet resultSet, int i) throws SQLException {
        String result = resultSet.getString(i);
        if (resultSet.wasNull() || (result == null )) {
            return "";
        }
        return result;
    }

    /**
     * Plain int read; a SQL NULL gives 0, and the caller checks wasNull.
     */
    public static int getIntValue(ResultSet resultSet, int i) throws SQLException {
        return resultSet.getInt(i);
    }

    public static int getIntValue(ResultSet resultSet, String str) throws SQLException {
        return resultSet.getInt(str);
    }

    /**
     * -1 stands for SQL NULL, so the caller cannot tell a stored -1 from NULL.
     */
    public static int getIntOrMinusOne(ResultSet resultSet, int i) throws SQLException {
        int key = resultSet.getInt(i);
        if (resultSet.wasNull()) {
            return -1;
        }
        return key;
    }

    public static int getIntOrMinusOne(ResultSet resultSet, String str) throws SQLException {
        int key = resultSet.getInt(str);
        if (resultSet.wasNull()) {
            return -1;
        }
        return key;
    }
}
