/*
 * Stores ledger entries as rows of the receiptPayment table. save sends an entry with an id of 0
 * or more to update and any other entry to insert. A "delete" status removes a stored row or skips
 * a new entry. Reads map rows back through mapRow and sort them with ReferenceNameComparator.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

public class ReceiptPaymentDao extends DatabaseHelper {
  public static boolean saveAll(Vector entries) throws ReportException2 {
    Vector entryList = entries;
    // Entries are saved one by one in list order, and the result of each save is not checked, so
    // true comes back whenever no exception is thrown.
    for (int i = 0; i < entryList.size(); i++) {
      LedgerEntry entry = (LedgerEntry) entryList.elementAt(i);
      save(entry);
    }
    return true;
  }

  public static boolean save(LedgerEntry entry) throws ReportException2 {
    boolean flag = true;
    if (entry.getId() > -1) {
      flag = update(entry);
    } else {
      flag = ReceiptPaymentDao.insertNew(entry);
    }
    return flag;
  }

  private static LedgerEntry[] readAll(ResultSet resultSet) throws ReportException2 {
    Vector entries = new Vector();

    try {
      while (resultSet.next()) {
        LedgerEntry entry = mapRow(resultSet);
        entries.add(entry);
      }
      // Results come back sorted by this comparator, not in database order.
      Collections.sort(entries, new ReferenceNameComparator());
      return (LedgerEntry[]) entries.toArray(new LedgerEntry[entries.size()]);
    } catch (SQLException exception) {
      Logger.logException(exception);
      throw new ReportException2("Error loading receipt payments from the database");
    } finally {
      closeResultSet(resultSet);
    }
  }

  public static LedgerEntry[] findByReceiptId(int id) throws ReportException2 {
    Connection con = DatabaseManager.getConnection();
    try {
      Statement stmt = con.createStatement();
      ResultSet rs = stmt.executeQuery("SELECT * FROM receiptPayment WHERE receiptID=" + id);
      LedgerEntry[] entries = readAll(rs);
      rs.close();
      stmt.close();
      return entries;
    } catch (SQLException exception) {
      throw new ReportException2(exception.getMessage());
    }
  }

  private static boolean update(LedgerEntry entry) throws ReportException2 {
    // A status equal to "delete" sends the entry to
    // deletion.
    if ("delete".equals(entry.getStatus())) {
      return deleteById(entry.getId());
    }

    Connection con = DatabaseManager.getConnection();
    try {
      // The amount column takes the formatted reference and receiptID takes the amount, matching
      // how mapRow reads them back.
      PreparedStatement ps = con.prepareStatement("UPDATE receiptPayment SET date=?, description=?," + " amount=?, receiptID=?" + " WHERE id= ?");
      ps.setDate(1, entry.getSqlDate());
      ps.setString(2, entry.getDescription());
      ps.setString(3, entry.getFormattedReference());
      ps.setInt(4, entry.getAmount());
      ps.setInt(5, entry.getId());
      // executeUpdate returns the number of rows changed, so success means the row was written.
      boolean success = ps.executeUpdate() > 0;
      ps.close();
      return success;
    } catch (SQLException exception) {
      Logger.logException(exception);
      throw new ReportException2(exception.getMessage());
    }
  }

  private static boolean insertNew(LedgerEntry entry) throws ReportException2 {
    int nextId = IdGenerator.nextId();
    return insertWithId(entry, nextId);
  }

  private static boolean insertWithId(LedgerEntry entry, int nextId) throws ReportException2 {
    if ("delete".equals(entry.getStatus())) {
      // A new entry that is already marked "delete" is never written, yet it counts as success.
      return true;
    }

    Connection con = DatabaseManager.getConnection();
    try {
      // The five values are bound by position as id, date, description, reference and amount, so
      // the table's column order must match.
      PreparedStatement ps = con.prepareStatement("INSERT INTO receiptPayment VALUES(?,?,?,?,?)");
      ps.setInt(1, nextId);
      ps.setDate(2, entry.getSqlDate());
      ps.setString(3, entry.getDescription());
      ps.setString(4, entry.getFormattedReference());
      ps.setInt(5, entry.getAmount());
      boolean status = ps.executeUpdate() > 0;
      ps.close();
      // The entry keeps its new id only after the insert has run, so a later save updates the row
      // instead of inserting it again.
      entry.setId(nextId);
      return status;
    } catch (SQLException exception) {
      Logger.logException(exception);
      throw new ReportException2(exception.getMessage());
    }
  }

  public static boolean deleteById(int id) throws ReportException2 {
    return deleteRecord(id, "receiptPayment");
  }

  public static void deleteByReceiptId(int id) throws ReportException2 {
    // Deletes row by row, one call for each entry found for that receipt, so a failure partway
    // leaves the earlier rows already deleted.
    LedgerEntry[] entries = findByReceiptId(id);
    for (int i = 0; i < entries.length; i++) {
      deleteById(entries[i].getId());
    }
  }

  private static LedgerEntry mapRow(ResultSet resultSet) throws SQLException {
    LedgerEntry entry = new LedgerEntry();
    entry.setId(resultSet.getInt("id"));
    // A NULL id becomes -1, so saving that entry later would insert it as a new row.
    if (resultSet.wasNull())
      entry.setId(-1);
    entry.setDate(resultSet.getDate("date"));
    entry.setDescription(DateUtil.getStringOrEmpty(resultSet, "description"));
    // The amount column fills the reference and receiptID fills the amount, mirroring update; a
    // NULL receiptID gives an amount of -1.
    entry.setReference(DateUtil.getStringOrEmpty(resultSet, "amount"));
    entry.setAmount(resultSet.getInt("receiptID"));
    if (resultSet.wasNull())
      entry.setAmount(-1);
    return entry;
  }

}
