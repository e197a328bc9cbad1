/*
 * Applies the schema changes of the 1.08b and 3.11 upgrade steps and saves the default colour
 * codes, each on the connection from DatabaseManager.addAccountingReports. createDataTables
 * creates the preference and colorCode tables, adds columns to existing tables and then saves the
 * colour codes; createAdditionalTables adds the receipt tables. Statements run one at a time
 * through the inherited executeUpdate, and any SQLException is logged and rethrown as
 * ReportException2.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Schema steps between the base tables of DatabaseSetup and the 2.12 level: the preference table
 * and the payment-due columns (1.08b), then the receipt tables (3.11).
 */
public class DatabaseSetup2 extends DatabaseSetup {

  /**
   * Adds one named preference row.
   */
  protected synchronized static void insertCategory(int id, String name, String value)
      throws ReportException2 {
    // Writes id, name and value in the preference table's column order; a duplicate id breaks its
    // primary key and comes out as ReportException2.
    try {
      Connection con = DatabaseManager.addAccountingReports();
      PreparedStatement ps = con.prepareStatement("INSERT INTO preference VALUES(?, ?, ?)");
      ps.setInt(1, id);
      ps.setString(2, name);
      ps.setString(3, value);
      ps.execute();
      ps.close();
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2(e.getMessage());
    }
  }

  /**
   * The 1.08b changes: preferences, colour codes, payment due on accounting entries and
   * priorities on workorders and to-do items.
   */
  protected synchronized static void createDataTables() throws ReportException2 {
    try {
      Connection con = DatabaseManager.addAccountingReports();
      // Statements run in this order and nothing here rolls back earlier ones, so a failure part
      // way leaves the tables and columns made so far in place.
      executeUpdate(con, "CREATE TABLE preference(id INTEGER NOT NULL PRIMARY KEY, name VARCHAR(255), value LONG VARCHAR)");
      executeUpdate(con, "CREATE TABLE colorCode(id INTEGER NOT NULL PRIMARY KEY, description VARCHAR(255), startDate VARCHAR(255), color INTEGER, editable SMALLINT)");
      executeUpdate(con, "ALTER TABLE accountEntry ADD COLUMN paymentDue LONG VARCHAR DEFAULT ''");
      // Existing accounting entries get the formatted minimum date as their due date; the date
      // text is concatenated into the SQL.
      executeUpdate(con, "ALTER TABLE accountEntry ADD COLUMN paymentDueDate DATE DEFAULT '" + DateUtil.formatMinDate() + "'");
      executeUpdate(con, "ALTER TABLE accountEntry ADD COLUMN paymentType VARCHAR(255) DEFAULT ''");
      // Existing workorders and to-do items get priority 1.
      executeUpdate(con, "ALTER TABLE workorder ADD COLUMN priority INTEGER DEFAULT 1");
      executeUpdate(con, "ALTER TABLE todo ADD COLUMN priority INTEGER DEFAULT 1");
      executeUpdate(con, "ALTER TABLE mortgage ADD COLUMN contact LONG VARCHAR DEFAULT ''");
      executeUpdate(con, "ALTER TABLE mortgage ADD COLUMN contactPhone LONG VARCHAR DEFAULT ''");
      executeUpdate(con, "ALTER TABLE mortgage ADD COLUMN contactAddress LONG VARCHAR DEFAULT ''");
      // Runs last, after the colorCode table exists; a ReportException2 from it is not caught by
      // the SQLException handler and passes straight out.
      createDefaultColorCodes();
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2("Error creating or upgrading database: " + e.getMessage());
    }
  }

  /**
   * The colour codes of the accounting list: the fixed "Latest", "On time", "Earliest" and "NSF"
   * limits and two editable ones in between.
   */
  private static void createDefaultColorCodes() throws ReportException2 {
    // Saved from latest to earliest, then NSF; only the 30 and 15 rows are editable, and the other
    // four use fixed limit texts.
    ColorCodeDao.save(new AccountCategory("Paid more than 30 days late", AccountCategory.MAX_VALUE_TEXT, new java.awt.Color(255, 102, 102), false));
    ColorCodeDao.save(new AccountCategory("Paid 16 to 30 days late", "30", new java.awt.Color(255, 178, 102), true));
    ColorCodeDao.save(new AccountCategory("Paid 1 to 15 days late", "15", new java.awt.Color(255, 255, 102), true));
    ColorCodeDao.save(new AccountCategory("Paid on time", "0", new java.awt.Color(102, 204, 102), false));
    ColorCodeDao.save(new AccountCategory("Paid early", AccountCategory.MIN_VALUE_TEXT, new java.awt.Color(102, 178, 255), false));
    ColorCodeDao.save(new AccountCategory("NSF", "NSF", new java.awt.Color(153, 102, 204), false));
  }

  /**
   * The 3.11 receipt tables: receipts with their payments, and their scheduled and suggested
   * forms.
   */
  protected synchronized static void createAdditionalTables() throws ReportException2 {
    try {
      Connection con = DatabaseManager.addAccountingReports();
      // Receipt payments, scheduled payments and suggested receipts point to their parent through
      // plain INTEGER id columns; the indexes on those columns are added later by
      // upgradeTo311Part1 and upgradeTo311Part2.
      executeUpdate(con, "ALTER TABLE invoice ADD COLUMN comment LONG VARCHAR DEFAULT ''");
      executeUpdate(con, "CREATE TABLE receipt(id INTEGER NOT NULL PRIMARY KEY, date DATE, type INTEGER, landlord INTEGER, tenant INTEGER, startDate DATE, endDate DATE, isDeleted SMALLINT, comment LONG VARCHAR)");
      // Amounts are stored as LONG VARCHAR text, not as numbers.
      executeUpdate(con, "CREATE TABLE receiptPayment(id INTEGER NOT NULL PRIMARY KEY, date DATE, description LONG VARCHAR, amount LONG VARCHAR, receiptID INTEGER)");
      executeUpdate(con, "CREATE TABLE scheduledReceipt(id INTEGER NOT NULL PRIMARY KEY, date DATE, tenantID INTEGER, landlordID INTEGER, frequency LONG VARCHAR, startDate DATE, lastSuggestedDate DATE)");
      executeUpdate(con, "CREATE TABLE scheduledReceiptPayments(id INTEGER NOT NULL PRIMARY KEY, description LONG VARCHAR, amount LONG VARCHAR, scheduledReceiptID INTEGER)");
      executeUpdate(con, "CREATE TABLE suggestedReceipt(id INTEGER NOT NULL PRIMARY KEY, date DATE, type INTEGER, landlord INTEGER, tenant INTEGER, startDate DATE, endDate DATE, scheduledReceiptID INTEGER)");
      executeUpdate(con, "CREATE TABLE suggestedReceiptPayments(id INTEGER NOT NULL PRIMARY KEY, date DATE, description LONG VARCHAR, amount LONG VARCHAR, suggestedReceiptID INTEGER)");
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2("Error creating or upgrading database: " + e.getMessage());
    }
  }
}
