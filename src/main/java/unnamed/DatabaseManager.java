/*
 * Keeps one shared embedded Apache Derby connection and brings the schema up to date at startup.
 * initialize handles two cases. A new database gets its base tables and then runs every 3.11 and
 * 6.05 step unconditionally, in version order. An existing database runs only the steps whose own
 * check fails. Both paths finish by setting the database version to 6.05. openConnection opens the
 * connection lazily and caches it for other classes to reuse; shutdown stops Derby and drops it.
 * The remaining helpers compare version strings and compress tables. Every method is static
 * synchronized, so all calls serialize on the class.
 */
package unnamed;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DatabaseManager extends DatabaseUpgrader {
  /**
   * The reference is copied from the inherited databaseLocation once, when the class loads.
   * isDatabaseNewerThan reads DatabaseUpgrader.databaseLocation directly instead.
   */
  private static String databasePath = databaseLocation;
  /**
   * The connection cached for every caller of openConnection. It is null until the first open and
   * again after shutdown.
   */
  private static Connection connection = null;

  /**
   * Creates the database the first time it is used, otherwise upgrades it
   */
  public synchronized static void initialize(ProgressListener progress) throws DataMessageException, ReportException2, PairedValueItem {
    // The new-database branch runs the 3.11 parts, 3.11a to f, and 6.05 to 6.05c back to back. It
    // does not run the 1.08b step or upgradeTo311 from the other branch.
    if (!databaseExists()) {
      progress.showDetails("Database Setup", "Creating Database...");
      createDatabase();
      progress.updateSubProgress(60, "Adding Data Tables");
      createDataTables();
      createAdditionalTables();

      progress.updateSubProgress(70, "Adding Relationship Tables");
      createRelationshipTables(true);
      upgradeTo311Part1(progress);
      upgradeTo311Part2(progress);
      upgradeTo311Part3(progress);
      upgradeTo311Part4(progress);
      upgradeTo311Part5(progress);
      upgradeTo311Part6(progress);
      upgradeTo311a(progress);
      upgradeTo311b(progress);
      upgradeTo311c(progress);
      upgradeTo311d(progress);
      upgradeTo311e(progress);

      progress.updateSubProgress(80, "Adding Index Tables");
      upgradeTo311f(progress);

      upgradeTo605(progress);
      upgradeTo605a(progress);
      upgradeTo605b(progress);
      upgradeTo605c(progress);
      
      // A new database is seeded with a trial license row, and the checksum of the same token is
      // stored.
      String trialToken = LicenseKeyStore.getTrialToken();
      LicenseDao.insertLicense("trial", trialToken);
      storeLicenseChecksum(0, LicenseKeyStore.checksum(trialToken));
    } else {
      // Existing databases that fail isSupportedVersion stop here with DataMessageException,
      // before any upgrade step runs.
      if (!isSupportedVersion()) {
        throw new DataMessageException("Version 1.00 and 1.02 are no longer supported");
      } if (!isUpgradedTo108b()) {
        progress.showDetails("Upgrading Database", "Upgrading Database...");
        progress.updateSubProgress(10, "Upgrading To 1.08b");
        // The recorded version is set to 1.02 before the 1.08b step; it is overwritten with 6.05
        // once all steps finish.
        IdGenerator.setDatabaseVersion("1.02");
        upgradeTo108b();
        progress.updateSubProgress(100, "Updated To 1.08b");
      } if (!isUpgradedTo311()) {
        progress.showDetails("Upgrading Database", "Upgrading Database...");
        progress.updateSubProgress(10, "Upgrading To 3.11");
        upgradeTo311(true, progress);
      } if (!isUpgradedTo311Part1()) {
        upgradeTo311Part1(progress);
        progress.updateSubProgress(87, "Upgrading Database To 3.11");
      } if (!isUpgradedTo311Part2()) {
        upgradeTo311Part2(progress);
      } if (!isUpgradedTo311Part3()) {
        upgradeTo311Part3(progress);
      } if (!isUpgradedTo311Part4()) {
        upgradeTo311Part4(progress);
      } if (!isUpgradedTo311Part5()) {
        upgradeTo311Part5(progress);
      } if (!isUpgradedTo311Part6()) {
        upgradeTo311Part6(progress);
        progress.updateSubProgress(89, "Upgrading Database To 3.11");
      } if (!isUpgradedTo311a()) {
        upgradeTo311a(progress);
        progress.updateSubProgress(89, "Upgrading Database To 3.11a");
      } if (!isUpgradedTo311b()) {
        upgradeTo311b(progress);
        progress.updateSubProgress(90, "Upgrading Database To 3.11b");
      } if (!isUpgradedTo311c()) {
        upgradeTo311c(progress);
        progress.updateSubProgress(90, "Upgrading Database To 3.11c");
      } if (!tableExists("llmax_v311d")) {
        upgradeTo311d(progress);
        progress.updateSubProgress(90, "Upgrading Database To 3.11d");
      } if (!tableExists("llmax_v311e")) {
        upgradeTo311e(progress);
        progress.updateSubProgress(90, "Upgrading Database To 3.11e");
      } if (!tableExists("llmax_v311f")) {
        upgradeTo311f(progress);
        progress.updateSubProgress(92, "Upgrading Database To 3.11f");
      } if (!tableExists("llmax_v605")) {
        upgradeTo605(progress);
        // The 6.05 step is the only one that also shows UpgradeNoticeDialog, right after the step
        // has run.
        UpgradeNoticeDialog d = new UpgradeNoticeDialog();
        d.setVisible(true);
        progress.updateSubProgress(92, "Upgrading Database To 6.05");
      }  
        if (!tableExists("llmax_v605a")) {
        upgradeTo605a(progress);
        progress.updateSubProgress(92, "Upgrading Database To 6.05a");
      }  
        if (!tableExists("llmax_v605b")) {
        upgradeTo605b(progress);
        progress.updateSubProgress(92, "Upgrading Database To 6.05b");
      } 
        if (!tableExists("llmax_v605c")) {
          upgradeTo605c(progress);
          progress.updateSubProgress(92, "Upgrading Database To 6.05c");
        } 
      }
    // Both branches reach this point only if no step threw. An exception from any step skips the
    // final version update and propagates to the caller.
    progress.updateSubProgress(95, "Initializing Database");
    IdGenerator.setDatabaseVersion("6.05");
    progress.updateSubProgress(100, "Database Started.");
  }

  /**
   * @return true while the 6.05c upgrade has not been applied
   */
  public synchronized static boolean isUpgradePending() throws ReportException2{
    // This checks the same table name as the last step in initialize, so it returns false once
    // that step's table exists.
    return !tableExists("llmax_v605c");
  }
  public synchronized static boolean isDatabaseNewerThan(String baseline) throws AppException4{
    try {
      File version = new File(DatabaseUpgrader.databaseLocation + ".version");
      // A missing .version file counts as not newer rather than as an error.
      if (!version.exists()) return false;
      String currentVersion = FileUtils.readFile(version).trim();
      // The character at index 7 of the trimmed file content is taken as the current major
      // version, and the first character of baseline as the baseline major. For example, content
      // whose index 7 is '7' against baseline "6.05" gives 7 > 6, so true. Content shorter than
      // eight characters, or a non-digit at either spot, throws; the catch below logs it and
      // rethrows it as AppException4.
      int majorVersion = Integer.parseInt(currentVersion.charAt(7) + "");
      int baselineMajorVersion = Integer.parseInt(baseline.charAt(0) + "");
     return (majorVersion > baselineMajorVersion);
    } catch (Exception e) {
      ErrorLogger.logException(e);
      throw new AppException4("Error determining LandlordMax database version");
    }
  }
  public synchronized static boolean isNewerThanBaseVersion(String version){
      // Only one digit is compared on each side: the first character of the fixed "6.05c" and the
      // character at index 7 of version. For example, '7' at index 7 gives true, while '6' gives
      // false. Nothing is caught here, so a short or non-numeric version throws an unchecked
      // exception to the caller.
      int majorVersion = Integer.parseInt("6.05c".charAt(0) + "");
      int myMajorVersion = Integer.parseInt(version.charAt(7) + "");
      return (myMajorVersion > majorVersion);
  }
  
  /**
   * Shuts down the embedded database and drops the cached connection.
   */
  public synchronized static void shutdown() throws ReportException2{
    try {
      try {
        // Derby reports a completed shutdown by throwing SQLException, so the catch below is the
        // usual path. It clears the cached field and requests garbage collection without calling
        // close.
        DriverManager.getConnection("jdbc:derby:" + databasePath + ";shutdown=true;user=" + "llmax" + ";password=" + "dbpass", "llmax", "dbpass");
        // These two lines run only if the shutdown request returns normally.
        connection.close();
        connection = null;
      } catch (SQLException e) {
        connection = null;
        System.gc();
      }

    } catch (Exception e) {
      ErrorLogger.logException(e);
      throw new ReportException2("1203061048pm", e.getMessage());
    }
  }
  /**
   * Returns the shared connection, opened with create=true so that the database is created on disk
   * when it does not yet exist.
   */
  public synchronized static Connection addAccountingReports() throws ReportException2 {
    return openConnection(true);
  }

  public synchronized static Connection openConnection(boolean create) throws ReportException2 {
    try {
      // An open cached connection is reused. A null or closed one is replaced by a new connection,
      // which later callers then share.
      if (connection != null && !connection.isClosed()) {
        return connection;
      }
      // Loads the embedded Derby driver class so DriverManager can find it.
      Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
      // With create=false a missing database makes the connect fail. Every failure here, including
      // a missing driver class, is logged and rethrown as ReportException2 carrying only the
      // exception's message.
      connection = DriverManager.getConnection("jdbc:derby:" + databasePath + ";create=" + create + ";dataEncryption=true;bootPassword=LandlordMax212" + ";user=" + "llmax" + ";password=" + "dbpass", "llmax", "dbpass");
      return connection;
    } catch (Exception e) {
      ErrorLogger.logException(e);
      throw new ReportException2(e.getMessage());
    }
  }

  /**
   * Compresses every table of the LLMAX schema.
   */
  public synchronized static void fixDuplicateTenantUnits() throws ReportException2 {
    try {
      // Each call runs Derby's SYSCS_COMPRESS_TABLE procedure on one named table of the LLMAX
      // schema; the last argument, 0, selects non-sequential mode. Tables are handled in the
      // listed order, and the first SQLException skips the rest while leaving earlier tables
      // compressed.
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "ACCOUNTENTRY" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "APPLIANCE" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "ATTRIBUTES" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "BUILDING" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "BUILDINGIMAGES" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "CATEGORY" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "COLORCODE" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "COMMENT" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "EMPLOYER" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "GENERICPREFERENCES" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "IMAGES" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "INSURANCE" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "INVOICE" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "LANDLORD" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "LANDLORDBUILDING" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "LEASE" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "MORTGAGE" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "OCCUPANT" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "PAYMENT" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "PREFERENCE" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "RECEIPT" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "RECEIPTPAYMENT" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "REFERENCE" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "REPORTS" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "SCHEDULEDACCOUNTENTRY" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "SCHEDULEDINVOICE" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "SCHEDULEDINVOICEPAYMENTS" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "SCHEDULEDRECEIPT" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "SCHEDULEDRECEIPTPAYMENTS" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "SUGGESTEDACCOUNTENTRY" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "SUGGESTEDINVOICE" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "SUGGESTEDINVOICEPAYMENTS" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "SUGGESTEDRECEIPT" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "SUGGESTEDRECEIPTPAYMENTS" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "TENANT" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "TENANTEVENT" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "TENANTIMAGES" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "TODO" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "UNIT" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "UNITIMAGES" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "VEHICLE" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "VENDOR" + "', 0)");
      executeSql("call SYSCS_UTIL.SYSCS_COMPRESS_TABLE('" + "LLMAX" + "', '" + "WORKORDER" + "', 0)");
    } catch (SQLException e) {
      ErrorLogger.logException(e);
      throw new ReportException2("0406090118pm", "Error compressing database");
    }
  }
}
