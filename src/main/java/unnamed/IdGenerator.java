package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Hands out record ids. One counter serves every table, so an id is unique in the whole database;
 * the next free id is kept in the attributes table so it survives a restart.
 */
public class IdGenerator {

  /**
   * The counter lives in the attributes row with this id; ids handed out start at FIRST_ID, so
   * they never clash with it.
   */
  private static final int COUNTER_ROW = -1;
  private static final String COUNTER_NAME = "nextId";
  // Above the ids of the rows that the schema seeds itself.
  private static final int FIRST_ID = 1000;

  /**
   * A value of -1 means the counter has not been read yet. The first call and the first call after
   * reset read it from the database.
   */
  private static int next = -1;

  public static synchronized int nextId() {
    Connection conn = ConnectionManager.getConnection();
    try {
      if (next < 0) {
        next = readCounter(conn);
      }
      int id = next;
      // The next value is stored before the cache moves on. If the write throws, next keeps its
      // old value and the same id is offered again.
      writeCounter(conn, id + 1);
      next = id + 1;
      return id;
    } catch (SQLException e) {
      Logger.logException(e);
      // Callers get an unchecked exception, so none of the nextXxxId methods declare SQLException.
      throw new IllegalStateException("Error creating a new id: " + e.getMessage());
    }
  }

  public static int next() {
    return nextId();
  }

  public static int nextCategoryId() {
    return nextId();
  }

  public static int nextContactId() {
    return nextId();
  }

  public static int nextReceiptId() {
    return nextId();
  }

  public static int nextScheduledEntryId() {
    return nextId();
  }

  public static int nextScheduledId() {
    return nextId();
  }

  public static int nextSuggestedId() {
    return nextId();
  }

  public static int nextToDoId() {
    return nextId();
  }

  /**
   * Drops the cached counter so the next id is read from the database again.
   */
  public static synchronized void reset() {
    next = -1;
  }

  /**
   * Stores the given schema version as the single row of the version table.
   */
  public static synchronized void setDatabaseVersion(String version) throws ReportException2 {
    Connection conn = DatabaseManager.addAccountingReports();
    try {
      // Deleting first and then inserting leaves exactly one row in the version table.
      PreparedStatement delete = conn.prepareStatement("DELETE FROM version");
      delete.execute();
      delete.close();
      PreparedStatement insert = conn.prepareStatement("INSERT INTO version VALUES(?)");
      insert.setString(1, version);
      insert.execute();
      insert.close();
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2(e.getMessage());
    }
  }

  public static void markVersion(String version) throws ReportException2 {
    setDatabaseVersion(version);
  }

  private static int readCounter(Connection conn) throws SQLException {
    PreparedStatement ps = conn.prepareStatement("SELECT value FROM attributes WHERE id=?");
    ps.setInt(1, COUNTER_ROW);
    ResultSet rs = ps.executeQuery();
    int value = FIRST_ID;
    if (rs.next()) {
      // A stored value below FIRST_ID is raised to it. For example, a stored 5 hands out 1000.
      value = Math.max(FIRST_ID, Integer.parseInt(rs.getString(1).trim()));
    } else {
      // There is no counter row yet. It is created holding FIRST_ID, FIRST_ID is handed out first,
      // and writeCounter then stores FIRST_ID + 1.
      PreparedStatement insert = conn.prepareStatement("INSERT INTO attributes VALUES(?, ?, ?)");
      insert.setInt(1, COUNTER_ROW);
      insert.setString(2, COUNTER_NAME);
      insert.setString(3, String.valueOf(FIRST_ID));
      insert.execute();
      insert.close();
    }
    rs.close();
    ps.close();
    return value;
  }

  private static void writeCounter(Connection conn, int value) throws SQLException {
    PreparedStatement ps = conn.prepareStatement("UPDATE attributes SET value=? WHERE id=?");
    ps.setString(1, String.valueOf(value));
    ps.setInt(2, COUNTER_ROW);
    ps.execute();
    ps.close();
  }
}
