/*
 * Reads, writes and deletes rows of the tenantEvent table over the connection from
 * DatabaseManager, and turns each SQLException into a logged ReportException2. loadEvents builds
 * events through readEvent and returns them sorted by date. saveEvent chooses between skipping,
 * deleting, updating and inserting from the event's state, status and id, while
 * deleteEventsForTenant removes all of one tenant's rows in a single statement.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Data access for the tenantEvent table.
 */
public class TenantEventDao extends DatabaseHelper {

  /**
   * The sort happens in memory after the query; Collections.sort is stable, so events with equal
   * dates keep the order in which their rows were read. An empty result gives an empty array.
   */
  public static TenantEvent[] loadEvents(int tenantId) throws ReportException2 {
    Connection conn = DatabaseManager.getConnection();
    try {
      PreparedStatement ps = conn.prepareStatement("SELECT * FROM tenantEvent WHERE tenantID=?");
      ps.setInt(1, tenantId);
      ResultSet rs = ps.executeQuery();
      Vector events = new Vector();
      while (rs.next()) {
        events.add(readEvent(rs));
      }
      rs.close();
      ps.close();
      Collections.sort(events, new Comparator() {
        public int compare(Object a, Object b) {
          return ((TenantEvent) a).getDate().compareTo(((TenantEvent) b).getDate());
        }
      });
      return (TenantEvent[]) events.toArray(new TenantEvent[events.size()]);
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2("Error loading tenant events from the database");
    }
  }

  /**
   * Unchanged events are skipped; an event marked "delete" is removed.
   */
  public static boolean saveEvent(TenantEvent event) throws ReportException2 {
    // A state of 0 means there is nothing to write, unless the event is marked "delete", which is
    // handled next.
    if (event.getState2() == 0 && !"delete".equals(event.getStatus())) {
      return true;
    }
    if ("delete".equals(event.getStatus())) {
      // An id of -1 or below has no stored row, so a marked event with such an id is dropped
      // without touching the table.
      if (event.getId() > -1) {
        deleteById(event.getId(), "tenantEvent");
      }
      return true;
    }
    Connection conn = DatabaseManager.getConnection();
    try {
      PreparedStatement ps;
      if (event.getId() > -1) {
        ps = conn.prepareStatement("UPDATE tenantEvent SET date=?, description=?, comments=?, tenantID=? WHERE id=?");
        ps.setDate(1, DateUtil.toSqlDate(event.getDate()));
        ps.setString(2, event.getDescription());
        ps.setString(3, event.getComments());
        ps.setInt(4, event.getTenantId());
        ps.setInt(5, event.getId());
        ps.execute();
        ps.close();
      } else {
        // The new id is written to the event only after the insert succeeds, so a failed insert
        // leaves the event with its old id and still counted as new.
        int id = IdGenerator.nextId();
        // The positional INSERT depends on the table's columns being in the order id, date,
        // description, comments, tenantID.
        ps = conn.prepareStatement("INSERT INTO tenantEvent VALUES(?,?,?,?,?)");
        ps.setInt(1, id);
        ps.setDate(2, DateUtil.toSqlDate(event.getDate()));
        ps.setString(3, event.getDescription());
        ps.setString(4, event.getComments());
        ps.setInt(5, event.getTenantId());
        ps.execute();
        ps.close();
        event.setId(id);
      }
      // Resetting the state to 0 makes a second save of the unchanged event return early.
      event.setState(0);
      return true;
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2(e.getMessage());
    }
  }

  public static void deleteEventsForTenant(int tenantId) throws ReportException2 {
    Connection conn = DatabaseManager.getConnection();
    try {
      PreparedStatement ps = conn.prepareStatement("DELETE FROM tenantEvent WHERE tenantID=?");
      ps.setInt(1, tenantId);
      ps.execute();
      ps.close();
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2(e.getMessage());
    }
  }

  private static TenantEvent readEvent(ResultSet rs) throws SQLException {
    TenantEvent event = new TenantEvent();
    event.setId(rs.getInt("id"));
    event.setDate(rs.getDate("date"));
    // A null date column becomes the minimum date, the same value a new TenantEvent starts with.
    // getDate therefore never returns null here, and the date sort in loadEvents can compare every
    // pair of events.
    if (event.getDate() == null) {
      event.setDate(DateUtil.getMinDate());
    }
    event.setDescription(DateUtil.getStringOrEmpty(rs, "description"));
    event.setComments(DateUtil.getStringOrEmpty(rs, "comments"));
    event.setTenantId(rs.getInt("tenantID"));
    return event;
  }
}
