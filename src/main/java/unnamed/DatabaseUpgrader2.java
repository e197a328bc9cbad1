/*
 * Runs schema upgrade steps on the database reached through DatabaseManager.addAccountingReports
 * and records which steps are done. Each isUpgradedTo check asks tableExists for a marker table in
 * the LLMAX schema, and the matching upgradeTo method runs its statements and only then creates
 * that marker through recordUpgrade, so a step that fails leaves no marker and still reads as not
 * done. The index steps share run, which executes its statements in order on one connection.
 * Version levels are also kept as llmax_v names through writeVersion and checked through
 * isVersionAtLeast.
 */
package unnamed;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Upgrade steps from 1.08b to 3.11f. Each finished step leaves an empty marker table named after
 * it (llmax_v...), so a database knows which steps it already has.
 */
public class DatabaseUpgrader2 extends DatabaseSetup3 {

  /**
   * Path of the database files, taken from the inherited dbPath; databaseExists only checks that
   * something exists at this path.
   */
  public static final String databaseLocation = dbPath;

  /**
   * Schema the marker lookups are limited to; tableExists matches names only inside it.
   */
  private static final String SCHEMA = "LLMAX";

  public static Connection getConnection() {
    return ConnectionManager.getConnection();
  }

  public synchronized static boolean databaseExists() {
    return new File(databaseLocation).exists();
  }

  public synchronized static boolean tableExists(String name) throws ReportException2 {
    try {
      DatabaseMetaData meta = DatabaseManager.addAccountingReports().getMetaData();
      // Upper-cases the name because unquoted SQL identifiers are stored in upper case:
      // llmax_v311p1 is looked up as LLMAX_V311P1, and any returned row means the table exists.
      ResultSet rs = meta.getTables(null, SCHEMA, name.toUpperCase(), new String[] { "TABLE" });
      boolean exists = rs.next();
      rs.close();
      return exists;
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2(e.getMessage());
    }
  }

  /**
   * Runs one statement as given; its SQLException reaches the caller unwrapped, unlike in the
   * upgrade steps below.
   */
  public synchronized static void executeSql(String sql) throws SQLException, ReportException2 {
    executeUpdate(DatabaseManager.addAccountingReports(), sql);
  }

  /**
   * Leaves the marker table of a finished step.
   */
  protected synchronized static void recordUpgrade(String marker) throws SQLException, ReportException2 {
    // The marker has one id column and no rows; only its existence is checked. The name is
    // concatenated into the SQL, and a second call with the same name would try to create a table
    // that already exists.
    executeUpdate(DatabaseManager.addAccountingReports(), "CREATE TABLE " + marker + "(id INTEGER)");
  }

  /**
   * Stores the version in the version table and in the version file next to the database.
   */
  protected synchronized static void setDatabaseVersion(Connection conn, String version)
      throws SQLException, ReportException2 {
    // Clearing first keeps a single row, the one isSupportedVersion reads back.
    executeUpdate(conn, "DELETE FROM version");
    PreparedStatement ps = conn.prepareStatement("INSERT INTO version VALUES(?)");
    ps.setString(1, version);
    ps.execute();
    ps.close();
    // The dots are dropped for the file entry: "3.11" becomes llmax_v311 and "1.08b" becomes
    // llmax_v108b, the same names the marker tables use.
    writeVersion("llmax_v" + version.replace(".", ""));
  }

  protected synchronized static void addReport(String name, String title) throws ReportException2 {
    // Passes straight on to the inherited insertReport.
    insertReport(name, title);
  }

  protected synchronized static void storeLicenseChecksum(int key, int checksum) throws ReportException2 {
    try {
      // Stores the checksum as text under the fixed name licenseChecksum in the attributes row
      // with the given key.
      PreparedStatement ps = DatabaseManager.addAccountingReports()
          .prepareStatement("INSERT INTO attributes VALUES(?, ?, ?)");
      ps.setInt(1, key);
      ps.setString(2, "licenseChecksum");
      ps.setString(3, String.valueOf(checksum));
      ps.execute();
      ps.close();
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2(e.getMessage());
    }
  }

  /**
   * Versions 1.00 and 1.02 can no longer be upgraded.
   */
  public synchronized static boolean isSupportedVersion() throws ReportException2 {
    try {
      Statement st = DatabaseManager.addAccountingReports().createStatement();
      ResultSet rs = st.executeQuery("SELECT id FROM version");
      // An empty version table yields "", which counts as supported; only the exact strings 1.00
      // and 1.02 are rejected.
      String version = rs.next() ? rs.getString(1) : "";
      rs.close();
      st.close();
      return !"1.00".equals(version) && !"1.02".equals(version);
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2(e.getMessage());
    }
  }

  /**
   * Whether the installed database (by its version file) can still be upgraded.
   */
  public synchronized static boolean isSupported() throws ReportException2 {
    // Passes the llmax_v name for 1.08 to isVersionAtLeast; isVersion212OrNewer does the same with
    // llmax_v212.
    return isVersionAtLeast("llmax_v108");
  }

  public synchronized static boolean isVersion212OrNewer() throws ReportException2 {
    return isVersionAtLeast("llmax_v212");
  }

  /**
   * These checks look for the markers written by the upgrade methods below; llmax_v311d,
   * llmax_v311e and llmax_v311f have no check here.
   */
  public synchronized static boolean isUpgradedTo108b() throws ReportException2 {
    return tableExists("llmax_v108b");
  }

  public synchronized static boolean isUpgradedTo311() throws ReportException2 {
    return tableExists("llmax_v311");
  }

  public synchronized static boolean isUpgradedTo311Part1() throws ReportException2 {
    return tableExists("llmax_v311p1");
  }

  public synchronized static boolean isUpgradedTo311Part2() throws ReportException2 {
    return tableExists("llmax_v311p2");
  }

  public synchronized static boolean isUpgradedTo311Part3() throws ReportException2 {
    return tableExists("llmax_v311p3");
  }

  public synchronized static boolean isUpgradedTo311Part4() throws ReportException2 {
    return tableExists("llmax_v311p4");
  }

  public synchronized static boolean isUpgradedTo311Part5() throws ReportException2 {
    return tableExists("llmax_v311p5");
  }

  public synchronized static boolean isUpgradedTo311Part6() throws ReportException2 {
    return tableExists("llmax_v311p6");
  }

  public synchronized static boolean isUpgradedTo311a() throws ReportException2 {
    return tableExists("llmax_v311a");
  }

  public synchronized static boolean isUpgradedTo311b() throws ReportException2 {
    return tableExists("llmax_v311b");
  }

  public synchronized static boolean isUpgradedTo311c() throws ReportException2 {
    return tableExists("llmax_v311c");
  }

  /**
   * For a new database: the 2.12 schema (reports, images, preferences, indexes, default
   * categories) on top of the tables made by createDataTables and createAdditionalTables, marked
   * as the 1.08b and 3.11 steps.
   */
  protected synchronized static void createRelationshipTables(boolean createDefaultCategories)
      throws ReportException2 {
    // upgradeDatabase runs first; the version file and markers are written only once it returns,
    // so a failure there leaves neither.
    upgradeDatabase(createDefaultCategories);
    writeVersion("llmax_v311");
    // The two marks make isUpgradedTo108b and isUpgradedTo311 report true for this database.
    mark("llmax_v108b");
    mark("llmax_v311");
  }

  public synchronized static void upgradeTo108b() throws ReportException2 {
    // createDataTables throws on the first failing statement, so the marker and version file are
    // written only after all 1.08b changes succeed.
    createDataTables();
    mark("llmax_v108b");
    writeVersion("llmax_v108b");
  }

  public synchronized static void upgradeTo311(boolean createDefaultCategories, ProgressListener pl)
      throws ReportException2 {
    // The receipt tables come before upgradeDatabase; pl must not be null, since progress is
    // reported at 75 and 85 between the steps.
    createAdditionalTables();
    pl.updateSubProgress(75, "Upgrading Database To 3.11");
    upgradeDatabase(createDefaultCategories);
    pl.updateSubProgress(85, "Upgrading Database To 3.11");
    // Version file first, marker last: if the marker cannot be created the file already names 3.11
    // while isUpgradedTo311 still reports false.
    writeVersion("llmax_v311");
    mark("llmax_v311");
  }

  /**
   * Receipt indexes.
   */
  public synchronized static void upgradeTo311Part1(ProgressListener pl) throws ReportException2 {
    // These indexes cover tables made by createAdditionalTables, so creating them fails unless the
    // 3.11 step has run.
    run(new String[] {
        "CREATE INDEX rcptTenantIndex ON receipt(tenant)",
        "CREATE INDEX rcptLandIndex ON receipt(landlord)",
        "CREATE INDEX rcptDateIndex ON receipt(date)",
        "CREATE INDEX rcptDelIndex ON receipt(isDeleted)",
        "CREATE INDEX rcptPayIndex ON receiptPayment(receiptID)" }, "llmax_v311p1");
  }

  /**
   * Scheduled and suggested receipt indexes.
   */
  public synchronized static void upgradeTo311Part2(ProgressListener pl) throws ReportException2 {
    // Indexes the link columns scheduledReceiptID and suggestedReceiptID, so payments and
    // suggestions can be looked up by their parent row.
    run(new String[] {
        "CREATE INDEX schRcptDateIndex ON scheduledReceipt(startDate)",
        "CREATE INDEX schRcptPayIndex ON scheduledReceiptPayments(scheduledReceiptID)",
        "CREATE INDEX sugRcptSchIndex ON suggestedReceipt(scheduledReceiptID)",
        "CREATE INDEX sugRcptPayIndex ON suggestedReceiptPayments(suggestedReceiptID)" }, "llmax_v311p2");
  }

  /**
   * Scheduled and suggested invoice indexes.
   */
  public synchronized static void upgradeTo311Part3(ProgressListener pl) throws ReportException2 {
    run(new String[] {
        "CREATE INDEX schInvTntIndex ON scheduledInvoice(tenantID)",
        "CREATE INDEX sugInvSchIndex ON suggestedInvoice(scheduledInvoiceID)" }, "llmax_v311p3");
  }

  /**
   * Tenant event, comment and image indexes.
   */
  public synchronized static void upgradeTo311Part4(ProgressListener pl) throws ReportException2 {
    run(new String[] {
        "CREATE INDEX commentTypeIndex ON comment(dataType)",
        "CREATE INDEX bldImgIndex ON buildingImages(buildingID)",
        "CREATE INDEX tntImgIndex ON tenantImages(tenantID)",
        "CREATE INDEX unitImgIndex ON unitImages(unitID)" }, "llmax_v311p4");
  }

  /**
   * Mortgage and appliance indexes.
   */
  public synchronized static void upgradeTo311Part5(ProgressListener pl) throws ReportException2 {
    run(new String[] {
        "CREATE INDEX mrtgBuildIndex ON mortgage(buildingID)",
        "CREATE INDEX sugActTntIndex ON suggestedAccountEntry(tenantID)" }, "llmax_v311p5");
  }

  /**
   * Payment and invoice payment indexes.
   */
  public synchronized static void upgradeTo311Part6(ProgressListener pl) throws ReportException2 {
    run(new String[] {
        "CREATE INDEX paymentDateIndex ON payment(date)",
        "CREATE INDEX invDateIndex ON invoice(date)" }, "llmax_v311p6");
  }

  public synchronized static void upgradeTo311a(ProgressListener pl) throws ReportException2 {
    // Single-index steps also go through run, so their marker appears only after the index exists.
    run(new String[] { "CREATE INDEX todoStatIndex ON todo(status)" }, "llmax_v311a");
  }

  public synchronized static void upgradeTo311b(ProgressListener pl) throws ReportException2 {
    run(new String[] { "CREATE INDEX wrkOrdStatIndex ON workorder(status)" }, "llmax_v311b");
  }

  public synchronized static void upgradeTo311c(ProgressListener pl) throws ReportException2 {
    run(new String[] { "CREATE INDEX colorDateIndex ON colorCode(startDate)" }, "llmax_v311c");
  }

  public synchronized static void upgradeTo311d(ProgressListener pl) throws ReportException2 {
    // One composite index on isDeleted, then id.
    run(new String[] { "CREATE INDEX vendNameIndex ON vendor(isDeleted, id)" }, "llmax_v311d");
  }

  public synchronized static void upgradeTo311e(ProgressListener pl) throws ReportException2 {
    run(new String[] { "CREATE INDEX prefNameIndex ON preference(name)" }, "llmax_v311e");
  }

  /**
   * Tenant and landlord lookup indexes.
   */
  public synchronized static void upgradeTo311f(ProgressListener pl) throws ReportException2 {
    // Same pattern as run but with statements from two helpers; a failure in either leaves no
    // llmax_v311f marker, while tenant indexes made before it stay.
    try {
      createTenantIndexes2();
      createLandlordIndexes();
      recordUpgrade("llmax_v311f");
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2("Error creating or upgrading database: " + e.getMessage());
    }
  }

  /**
   * Creates three tenant indexes in order; the first one that fails stops the rest.
   */
  protected synchronized static void createTenantIndexes2() throws SQLException, ReportException2 {
    Connection con = DatabaseManager.addAccountingReports();
    executeUpdate(con, "CREATE INDEX tntUnitIndex ON tenant(unitID)");
    executeUpdate(con, "CREATE INDEX tenantCityIndex ON tenant(city)");
    executeUpdate(con, "CREATE INDEX tenantStatIndex ON tenant(status)");
  }

  protected synchronized static void createLandlordIndexes() throws SQLException, ReportException2 {
    executeUpdate(DatabaseManager.addAccountingReports(), "CREATE INDEX lrdCityIndex ON landlord(city)");
  }

  /**
   * Shared body of the index steps: statements run in array order on one connection and the marker
   * is created only after the last succeeds. On failure the earlier statements stay applied and
   * the error is rethrown with the prefix "Error creating or upgrading database:"; rerunning the
   * step runs those earlier statements again.
   */
  private static void run(String[] statements, String marker) throws ReportException2 {
    try {
      Connection con = DatabaseManager.addAccountingReports();
      for (int i = 0; i < statements.length; i++) {
        executeUpdate(con, statements[i]);
      }
      recordUpgrade(marker);
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2("Error creating or upgrading database: " + e.getMessage());
    }
  }

  /**
   * Used where only ReportException2 may leave the caller; unlike run, the message is passed on
   * without a prefix.
   */
  private static void mark(String marker) throws ReportException2 {
    try {
      recordUpgrade(marker);
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2(e.getMessage());
    }
  }
}
