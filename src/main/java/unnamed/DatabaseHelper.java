/*
 * Static JDBC helpers shared by the data-access code: query builders, deletes by id, raw statement
 * execution, close helpers and SQL date-clause builders. The query methods leave their statement
 * open, so the caller must release it through closeResultSetStatement or closeQuietly. The date
 * clauses treat any date for which DateUtil.isBeforeMinDate is true as an absent bound. dateRange,
 * dateRangeOn and presetDateFilter all end in buildDateClause, while dateRangeWhere and
 * dateRangeAnd build their text directly. SQLExceptions are rethrown as ReportException2, except
 * in the close helpers, which log and report them.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class DatabaseHelper {

  protected static ResultSet queryAll(String query) throws ReportException2 {
    // Returns every row of the table that is not flagged isDeleted.
    return query(query, "");
  }

  protected static ResultSet query(String query, String appended)
      throws ReportException2 {
    // get the connection
    Connection connection = DatabaseManager.getConnection();
    try {
      if (appended == null) {
        appended = "";
      }
      // create the prepared statement
      PreparedStatement statement = connection.prepareStatement("SELECT * FROM "
          + query + " WHERE " + "isDeleted" + "=0 " + appended);
      // execute the statement
      ResultSet results = statement.executeQuery();
      return results;
    } catch (SQLException x) {
      throw new ReportException2(x.getMessage());
    }
  }

  public synchronized static void closeResultSetStatement(ResultSet resultset)
      throws ReportException2 {
    try {
      if (resultset != null) {
        // Under JDBC rules, closing the statement also closes its result set, so one call releases
        // both.
        resultset.getStatement().close();
      }
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2("Error closing connection to the database");
    }
  }

  protected static boolean hasUnmatched(DatabaseRecord ariProp, int id)
      throws ReportException2 {

    Vector object = ariProp.getChildren();
    // Each child is saved with the parent's id before the deleted children are pruned; the result
    // is true if any save returned false.
    boolean hasUnmatched = false;
    // update all the children
    for (int i = 0; i < object.size(); i++) {
      // bind the base ID of this object to the criteria
      if (!CommentDao.save((ReportCriteria) object.elementAt(i), id)) {
        hasUnmatched = true;
      }
    }
    // remove the deleted items
    removeDeletedItems(object);
    return hasUnmatched;
  }

  public static void removeDeletedItems(Vector list) {
    DatabaseRecord[] array = (DatabaseRecord[]) list
        .toArray(new DatabaseRecord[list.size()]);
    // Walks a snapshot array backwards, so removing from the vector never disturbs the loop.
    for (int i = array.length - 1; i >= 0; i--) {
      DatabaseRecord record = array[i];
      // Compares the status by value, so any string holding "delete" matches.
      if ("delete".equals(record.getStatus())) {
        // Only a status exactly equal to delete matches, and a null status never does, because
        // equals is called on the literal.
        list.removeElement(record);
      }
    }
  }

  public static boolean deleteById(int id, String table)
      throws ReportException2 {
    // get the connection
    Connection connection = DatabaseManager.getConnection();
    // delete records
    try {
      PreparedStatement statement = connection
          .prepareStatement("DELETE FROM " + table + " WHERE id=?");
      statement.setInt(1, id);
      statement.execute();
      statement.close();
    } catch (SQLException x) {
      throw new ReportException2(x.getMessage());
    }
    // Returns true whenever no SQLException occurs, even if no row had that id.
    return true;
  }

  public static boolean deleteRecord(int id, String table)
      throws ReportException2 {
    // get the connection
    Connection connection = DatabaseManager.getConnection();
    try {
      // delete records
      PreparedStatement statement = connection
          .prepareStatement("DELETE FROM " + table + " WHERE id= ?");
      statement.setInt(1, id);
      boolean b = statement.executeUpdate() > 0;
      statement.close();
      // true when at least one row was deleted.
      return b;
    } catch (SQLException x) {
      throw new ReportException2(x.getMessage());
    }
  }

   public static ResultSet executeQuery2(String statement) {
    try {
      // get the connection
      Connection connection = DatabaseManager.getConnection();
      try {
        // The statement stays open behind the returned result set for the caller to close.
        Statement st = connection.createStatement();
        return st.executeQuery(statement);
      } catch (SQLException x) {
        throw new ReportException2(x.getMessage());
      }
    } catch (Throwable t) {
      // rethrow without declaring the checked exception
      throw sneakyThrow(t);
    }
   }
   
  protected static boolean containsValue(int[] idList, int containsId) {
    for (int i = 0; i < idList.length; i++) {
      if (idList[i] == containsId) {
        return true;
      }
    }
    return false;
  }

  public static String dateRangeWhere(Date date1, Date date2) {
    // With both bounds the result is WHERE  date>='d1' AND date<='d2' (note the double space),
    // with only the end it is WHERE date<='d2', and with neither it is a single space.
    StringBuffer sql = new StringBuffer();
    // starting date
    if (!DateUtil.isBeforeMinDate(date1)) {
      sql.append(" date>=" + "'" + DateUtil.toSqlDate(date1) + "'"
          + " ");
    }
    if (!DateUtil.isBeforeMinDate(date2)) {
      if (!DateUtil.isBeforeMinDate(date1)) {
        sql.append("AND date<=" + "'" + DateUtil.toSqlDate(date2)
            + "'");
      } else {
        sql.append("date<="
            + "'" + DateUtil.toSqlDate(date2) + "'");
      }
    }
    // return the dates
    return StringUtil.isBlank(sql.toString()) ? " " : "WHERE "
        + sql.toString();
  }

  public static String dateRangeAnd(Date date1, Date date2) {
    StringBuffer sql = new StringBuffer();
    // starting date
    if (!DateUtil.isBeforeMinDate(date1)) {
      // Each bound is prefixed with AND, for appending after an existing condition such as query's
      // isDeleted=0; both bounds give AND date>='d1' AND date<='d2', and neither gives an empty
      // string.
      sql.append("AND date>="
          + "'" + DateUtil.toSqlDate(date1) + "' ");
    }
    if (!DateUtil.isBeforeMinDate(date2)) {
      sql.append("AND date<=" + "'" + DateUtil.toSqlDate(date2)
          + "'");
    }
    // return the dates
    return sql.toString();
  }

  public static String presetDateFilter(String preset) {
    
    // an empty string to append
    String s = "";
    // Each preset is a range centred on today; month and year steps use Calendar fields, so their
    // length follows the calendar.
    if ("Today only".equals(preset)) {
      s = dateRange(DateUtils.now(), DateUtils.now());
    } else if ("+/- 1 day".equals(preset)) {
      s = dateRange(DateUtils.addToToday(Calendar.DATE, -1), DateUtils
          .addToToday(Calendar.DATE, 1));
    } else if ("+/- 1 week".equals(preset)) {
      s = dateRange(DateUtils.addToToday(Calendar.DATE, -7), DateUtils
          .addToToday(Calendar.DATE, 7));
    } else if ("+/- 2 weeks".equals(preset)) {
      s = dateRange(DateUtils.addToToday(Calendar.DATE, -14), DateUtils
          .addToToday(Calendar.DATE, 14));
    } else if ("+/- 1 month".equals(preset)) {
      s = dateRange(DateUtils.addToToday(Calendar.MONTH, -1), DateUtils
          .addToToday(Calendar.MONTH, 1));
    } else if ("+/- 2 months".equals(preset)) {
      s = dateRange(DateUtils.addToToday(Calendar.MONTH, -2), DateUtils
          .addToToday(Calendar.MONTH, 2));
    } else if ("+/- 3 months".equals(preset)) {
      s = dateRange(DateUtils.addToToday(Calendar.MONTH, -3), DateUtils
          .addToToday(Calendar.MONTH, 3));
    } else if ("+/- 6 months".equals(preset)) {
      s = dateRange(DateUtils.addToToday(Calendar.MONTH, -6), DateUtils
          .addToToday(Calendar.MONTH, 6));
    } else if ("+/- 1 year".equals(preset)) {
      s = dateRange(DateUtils.addToToday(Calendar.YEAR, -1), DateUtils
          .addToToday(Calendar.YEAR, 1));
    } else if ("+/- 2 years".equals(preset)) {
      s = dateRange(DateUtils.addToToday(Calendar.YEAR, -2), DateUtils
          .addToToday(Calendar.YEAR, 2));
    }
    // An unrecognised label leaves s empty, and it is returned unchanged.
    if (StringUtil.isBlank(s)) {
      return s;
    }

    // open a second parenthesis so the fixed date can be added with OR
    int start = s.indexOf("(");
    // Trace: s = WHERE (date>='a' AND date<='b') becomes WHERE ((date>='a' AND date<='b') OR
    // date='min') once the minimum-date test and the closing parenthesis are added, so rows dated
    // at the minimum date pass every preset.
    String add = s.substring(0, start) + "(" + s.substring(start);

    // then add the fixed date
    add += " OR date='" + DateUtil.toSqlDate(DateUtil.getMinDate())
        + "'";

    // if we have a parenthisis, ends with ")"
    if (add.lastIndexOf("(") > -1) {
      // finish it off
      add += ")";
    }

    // return the updated string
    return add;
  }

  public static String dateRange(Date date1, Date date2) {
    return buildDateClause(date1, date2, "date",
        true);
  }

  public static String dateRangeOn(Date date1, Date date2,
      String columnName) {
    return buildDateClause(date1, date2, columnName, true);
  }

  public static String buildDateClause(Date date1, Date date2,
      String columnName, boolean hasWhere) {

    StringBuffer sql = new StringBuffer();
    // WHERE is written only when hasWhere is set and at least one bound is present.
    if (!DateUtil.isBeforeMinDate(date1) || !DateUtil.isBeforeMinDate(date2)) {
      if (hasWhere) {
        sql.append("WHERE ");
      }
    }
    // The parentheses and AND appear only when both bounds exist. Both give WHERE (col>='d1' AND
    // col<='d2'), only the start gives WHERE col>='d1' with a trailing space, and neither gives an
    // empty string.
    if (!DateUtil.isBeforeMinDate(date1) && !DateUtil.isBeforeMinDate(date2)) {
      sql.append("(");
    }
    // starting date
    if (!DateUtil.isBeforeMinDate(date1)) {
      sql.append(columnName + ">="
          + "'" + DateUtil.toSqlDate(date1) + "' ");
    }
    if (!DateUtil.isBeforeMinDate(date1) && !DateUtil.isBeforeMinDate(date2)) {
      sql.append("AND ");
    }
    if (!DateUtil.isBeforeMinDate(date2)) {
      sql.append(columnName + "<=" + "'" + DateUtil.toSqlDate(date2)
          + "'");
    }
    if (!DateUtil.isBeforeMinDate(date1) && !DateUtil.isBeforeMinDate(date2)) {
      sql.append(")");
    }
    // return the dates
    return sql.toString();
  }

  public static String joinIds(int[] arr) {

    // {4, 7, 9} gives 4,7,9; an empty array makes substring(0, -1) throw
    // StringIndexOutOfBoundsException, so at least one id is needed.
    StringBuffer sql = new StringBuffer();
    // iterate the items
    for (int i : arr) {
      sql.append(i + ",");
    }
    // remove the trailing comma
    String s = sql.substring(0, sql.length() - 1);
    return s;
  }

  public static void closeResultSet(ResultSet results) {
    try {
      if (results != null) {
        results.close();
      }
    } catch (SQLException e) {
      // Close failures are logged and reported, not rethrown.
      Logger.logException(e);
      ErrorReporter.reportExceptionWithMessage("Error closing database result set", e, true);
    }
  }

  public static void closeStatementQuietly(Statement statement) {
    try {
      if (statement != null) {
        statement.close();
      }
    } catch (SQLException e) {
      Logger.logException(e);
      ErrorReporter.reportExceptionWithMessage("Error closing database statement", e, true);
    }
  }

  public static void closeQuietly(ResultSet results, Statement statement) {
	  
    // Closes the result set before its statement; each helper skips null.
    closeResultSet(results);
    closeStatementQuietly(statement);
  }

  /**
   * The cast to T is unchecked and erased, so any Throwable, checked ones included, leaves without
   * a throws clause. The RuntimeException return type lets callers write throw sneakyThrow(t),
   * although the method never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
