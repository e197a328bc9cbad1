/*
 * Reads, saves and deletes rows of scheduledInvoicePayments over the DatabaseManager connection.
 * Each method logs an SQLException and rethrows it as an unchecked ReportException2. saveAll
 * chooses delete, update or insert for each line from its status and id.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Data access for scheduledInvoicePayments, the lines of a scheduled invoice. A line is a
 * SelectedIndexModel whose selected index is the scheduled invoice id.
 */
public class ScheduledInvoicePaymentDao extends DatabaseHelper {

  public static SelectedIndexModel[] findArrayByScheduledInvoice(int scheduledInvoiceId)
      throws ReportException2 {
    // Only the statement and result set are closed here; the connection stays open.
    Connection conn = DatabaseManager.getConnection();
    try {
      // Rows come back ordered by id.
      PreparedStatement ps = conn.prepareStatement("SELECT * FROM scheduledInvoicePayments WHERE scheduledInvoiceID=? ORDER BY id");
      ps.setInt(1, scheduledInvoiceId);
      ResultSet rs = ps.executeQuery();
      Vector lines = new Vector();
      while (rs.next()) {
        SelectedIndexModel line = new SelectedIndexModel();
        line.setId(rs.getInt("id"));
        line.setDescription(DateUtil.getStringOrEmpty(rs, "description"));
        line.setAmount(DateUtil.getStringOrEmpty(rs, "amount"));
        line.setSelectedIndex(rs.getInt("scheduledInvoiceID"));
        lines.add(line);
      }
      rs.close();
      ps.close();
      // An invoice without lines gives an empty array.
      return (SelectedIndexModel[]) lines.toArray(new SelectedIndexModel[lines.size()]);
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2("Error loading scheduled invoice payments from the database");
    }
  }

  /**
   * Inserts new lines, updates stored ones and removes those marked "delete".
   */
  public static boolean saveAll(Vector lines) throws ReportException2 {
    Connection conn = DatabaseManager.getConnection();
    try {
      for (int i = 0; i < lines.size(); i++) {
        SelectedIndexModel line = (SelectedIndexModel) lines.elementAt(i);
        // An id of -1 marks a line never stored, so a deleted unsaved line needs no SQL.
        if ("delete".equals(line.getStatus())) {
          if (line.getId() > -1) {
            deleteRecord(line.getId(), "scheduledInvoicePayments");
          }
          continue;
        }
        PreparedStatement ps;
        if (line.getId() > -1) {
          ps = conn.prepareStatement("UPDATE scheduledInvoicePayments SET description=?, amount=?, scheduledInvoiceID=? WHERE id=?");
          ps.setString(1, line.getDescription());
          ps.setString(2, line.getAmount());
          ps.setInt(3, line.getSelectedIndex());
          ps.setInt(4, line.getId());
          ps.execute();
        } else {
          int id = IdGenerator.nextId();
          // The insert has no column list, so its four values must match the table's column order:
          // id, description, amount, scheduledInvoiceID.
          ps = conn.prepareStatement("INSERT INTO scheduledInvoicePayments VALUES(?,?,?,?)");
          ps.setInt(1, id);
          ps.setString(2, line.getDescription());
          ps.setString(3, line.getAmount());
          ps.setInt(4, line.getSelectedIndex());
          ps.execute();
          // The new id is written back, so a later saveAll updates this line instead of inserting
          // it again.
          line.setId(id);
        }
        ps.close();
      }
      // Reached only when every line succeeded; an exception stops the loop with earlier lines
      // already written.
      removeDeletedItems(lines);
      return true;
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2(e.getMessage());
    }
  }

  /**
   * Removes every line of the scheduled invoice in one statement.
   */
  public static void deleteAllForScheduledInvoice(int scheduledInvoiceId) throws ReportException2 {
    Connection conn = DatabaseManager.getConnection();
    try {
      PreparedStatement ps = conn.prepareStatement("DELETE FROM scheduledInvoicePayments WHERE scheduledInvoiceID=?");
      ps.setInt(1, scheduledInvoiceId);
      ps.execute();
      ps.close();
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2(e.getMessage());
    }
  }
}
