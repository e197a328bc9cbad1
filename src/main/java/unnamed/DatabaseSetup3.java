/*
 * Builds and upgrades the database schema to the version labelled llmax_v212: upgrade reports
 * progress, runs upgradeDatabase, then writes that version string. upgradeDatabase runs its steps
 * in a fixed order (version marker, logo entry, preference, image and report tables, the report
 * catalogue rows, optional building and lease columns, every index, the id generator's version
 * mark, then default categories), so later steps can use tables made by earlier ones. Every
 * statement goes through the connection returned by DatabaseManager.addAccountingReports, and
 * every public and protected method is static synchronized on this class, so calls through them
 * run one at a time. SQL and I/O errors are logged and rethrown as the program's own exception
 * types.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class DatabaseSetup3 extends DatabaseSetup2 {

 /**
  * Passes the same version string that createVersionFile and upgrade write to the inherited
  * isVersionAtLeast check.
  */
 public synchronized static boolean hasVersion() throws ReportException2 {
  return isVersionAtLeast("llmax_v212");
 }

 protected synchronized static void createVersionFile()
   throws PairedValueItem {
  try {
   // The marker file sits beside the database and is named dbPath plus ".version"; an IOException
   // is logged and replaced by a PairedValueItem carrying a fixed code and message, so callers see
   // that code rather than the I/O detail.
   FileUtils.writeFile("llmax_v212", new File(dbPath
     + ".version"));
  } catch (IOException ex) {
   Logger.logException(ex);
   throw new PairedValueItem("3105041034pm",
     "Error creating or upgrading database");
  }
 }

 /**
  * Progress moves to 75 before the schema work and to 85 after it. The version string is written
  * only if upgradeDatabase returns without throwing, so a failed upgrade records no new version.
  * upgradeDatabase is called with false on this path, so the building and lease column changes are
  * skipped whatever createDefaultCategories holds.
  */
 public synchronized static void upgrade(boolean createDefaultCategories,
   ProgressListener pl) throws ReportException2

 {
  pl.updateSubProgress(75, "Upgrading Database To 3.11");
  upgradeDatabase(false);
  pl.updateSubProgress(85, "Upgrading Database To 3.11");
  writeVersion("llmax_v212");
 }

 /**
  * Fills the reports table one row per call: the first argument goes into the name column and the
  * second into title, which many rows share as a group label; for example every filtered workorder
  * list below is titled "Workorder List". createReportsTable must already have run. A failing call
  * throws, and the rows after it are not attempted.
  */
 protected synchronized static void insertReports() throws ReportException2 {
   insertReport("Accounting entries for a category", "Accounting Entries");
   insertReport("Expenses grouped by categories", "Accounting Expenses");
   insertReport("Revenues grouped by categories", "Accounting Revenues");
   insertReport("Expenses for a building", "Accounting Expenses");
   insertReport("Revenues for a building", "Accounting Revenues");
   insertReport("Accounting entries for a building", "Accounting Entries");
   insertReport("Expenses for a building unit", "Accounting Expenses");
   insertReport("Revenues for a building unit", "Accounting Revenues");
   insertReport("Accounting entries for a building unit", "Accounting Entries");
   insertReport("Expenses for a tenant", "Accounting Expenses");
   insertReport("Revenues for a tenant", "Accounting Revenues");
   insertReport("Accounting entries for a tenant", "Accounting Entries");
   insertReport("Accounting entries for a vendor", "Accounting Entries");
   insertReport("All Accounting entries", "Accounting Entries");
   insertReport("All accounting revenue entries", "Accounting Revenues");
   // Rows built from another class's constant store whatever that constant holds when this runs,
   // so changing the constant later does not alter rows already in a database.
   insertReport(AccountingExpensesReport.title, "Accounting Expenses");
   insertReport("Accounting entries grouped by categories", "Accounting Entries");
   insertReport("Expenses grouped by unit for one building", "Accounting Expenses");
   insertReport("Revenues grouped by unit for one building", "Accounting Revenues");
   insertReport("Accounting entries grouped by unit for one building", "Accounting Entries");
   insertReport("Accounting entries grouped by category for one building", "Accounting Entries");
   insertReport("Revenues grouped by category for one building", "Accounting Revenues");
   insertReport("Expenses grouped by category for one building", "Accounting Expenses");
   insertReport("Accounting entries grouped by category for one building unit", "Accounting Entries");
   insertReport("Revenues grouped by category for one building unit", "Accounting Revenues");
   insertReport("Expenses grouped by category for one building unit", "Accounting Expenses");
   insertReport("Accounting entries for a landlord", "Accounting Entries");
   insertReport("Accounting entries grouped by category for one landlord", "Accounting Entries");
   insertReport("Accounting entries grouped by building for one landlord", "Accounting Entries");
   insertReport("Accounting entries for a landlord (adjusted for % owned)", "Accounting Entries");
   insertReport("Accounting entries grouped by category for one landlord (adjusted for % owned)", "Accounting Entries");
   insertReport("Accounting entries grouped by building for one landlord (adjusted for % owned)", "Accounting Entries");
   insertReport("Revenues for a landlord", "Accounting Revenues");
   insertReport("Revenues for a landlord (adjusted for % owned)", "Accounting Revenues");
   insertReport("Revenues grouped by category for one landlord", "Accounting Revenues");
   insertReport("Revenues grouped by category for one landlord (adjusted for % owned)", "Accounting Revenues");
   insertReport("Revenues grouped by building for one landlord", "Accounting Revenues");
   insertReport("Revenues grouped by building for one landlord (adjusted for % owned)", "Accounting Revenues");
   insertReport("Expenses for a landlord", "Accounting Expenses");
   insertReport("Expenses for a landlord (adjusted for % owned)", "Accounting Expenses");
   insertReport("Expenses grouped by category for one landlord", "Accounting Expenses");
   insertReport("Expenses grouped by category for one landlord (adjusted for % owned)", "Accounting Expenses");
   insertReport("Expenses grouped by building for one landlord (adjusted for % owned)", "Accounting Expenses");
   insertReport("Expenses grouped by building for one landlord", "Accounting Expenses");
  // LateAccountingChartReport.title is inserted here and again two lines below, so the reports table holds
  // that row twice.
  insertReport(LateAccountingChartReport.title, "Late Accounting Entries");
  insertReport("Late accounting entries for a category", "Late Accounting Entries");
  insertReport(LateAccountingChartReport.title, "Late Accounting Entries");
  insertReport("Late accounting entries for a building", "Late Accounting Entries");
  insertReport(LateAccountingEntriesReport.title2, "Late Accounting Entries");
  insertReport("Late accounting entries for a tenant", "Late Accounting Entries");
  insertReport(LateAccountingEntriesReport2.title4, "Late Accounting Entries");
  insertReport(LateAccountingReport.title3, "Late Accounting Entries");
   insertReport("Late accounting entries grouped by units for one building", "Late Accounting Entries");
   insertReport("Late accounting entries grouped by buildings for one landlord", "Late Accounting Entries");
   insertReport("Late accounting entries for a landlord", "Late Accounting Entries");
   insertReport("Late rents", "Late Rents");
  insertReport(CashflowReport.TITLE,"Cashflow");
  insertReport(CashflowBuildingPanel.TITLE,"Cashflow");
  insertReport(BuildingCashflowByUnitReport.description,"Cashflow");
   insertReport(CashflowForUnitReport.DESCRIPTION, "Cashflow");
   insertReport(CashflowByBuildingReport.TITLE, "Cashflow");
   insertReport(CashflowChartReport.title, "Cashflow");
   insertReport(TenantCashflowReport.reportTitle, "Cashflow");
   insertReport(CashflowByTenantArea.title8, "Cashflow");
   insertReport(CashflowByBuildingReport2.TITLE, "Cashflow");
   // WorkorderByBuildingUnitReport.getReportName returns exactly the text of the "grouped by
   // building unit for one building" row below; the two strings match character for character.
   insertReport("List all workorders for one building", "Workorder List");
   insertReport("List all workorders grouped by building", "Workorder List");
   insertReport("List all workorders for one tenant", "Workorder List");
   insertReport("List all workorders grouped by tenant", "Workorder List");
   insertReport("List all workorders for one building unit","Workorder List");
   insertReport("List all workorders grouped by building unit for one building","Workorder List");
   insertReport("List all workorders for one vendor","Workorder List");
   insertReport("List all workorders grouped by vendor","Workorder List");
   // The unfiltered list gets its own title, "Complete Workorder List", apart from the filtered
   // and grouped lists above; vacancies, security deposits, tenants and buildings follow the same
   // split.
   insertReport("List all workorders","Complete Workorder List");
   insertReport("List of vacancies", "Complete Vacancy List");
   insertReport("List of vacancies for one building","Vacancy List");
   insertReport("List of vacancies grouped by building","Vacancy List");
   insertReport("List of vacancies grouped by building for one landlord","Vacancy List");
   insertReport("List of expiring leases grouped by building","Lease Expiration List");
   insertReport("List of expiring leases for a building","Lease Expiration List");
   insertReport("List of expiring leases","Lease Expiration List");
   insertReport("List all invoices", "Invoice List");
   insertReport("List all invoices for one tenant", "Invoice List");
   insertReport("List all invoices for one landlord", "Invoice List");
   insertReport("List of security deposits for one building","Security Deposit List");
   insertReport("List of security deposits grouped by building","Security Deposit List");
   insertReport("List of security deposits","Complete Security Deposit List");
   insertReport("List all categories","Complete Category List");
   insertReport("List all tenants","Complete Tenant List");
   insertReport("List all tenants for one building","Tenant List");
   insertReport("List all tenants grouped by building for one landlord","Tenant List By Building For a Landlord");
   insertReport("List all units for a building","Complete Building Unit List");
   insertReport("List all vendors","Complete Vendor List");
   insertReport("List all buildings for one landlord","Building List For One Landlord");
   insertReport("List all buildings","Complete Building List");
   insertReport("Rent roll","Rent Roll");
   insertReport("Rent roll for a building","Rent Roll");
   insertReport("Rent roll grouped by building","Rent Roll");
   insertReport("Rent roll grouped by building for a landlord","Rent Roll");
  }

  protected synchronized static void insertReportLogo() throws
    ReportException2 {
   // Hands id 1, the key "reportLogo" and the value "-1" to the inherited insertCategory;
   // upgradeDatabase calls this before creating any of this class's tables.
   insertCategory(1, "reportLogo", "-1");
  }

 /**
  * Uses positional VALUES, so argument order must follow the column order set in
  * createReportsTable: name (at most 100 characters, not null), then title. A longer or null name
  * makes the database reject the row; the SQLException is logged and rethrown as ReportException2
  * with its message.
  */
 protected synchronized static void insertReport(String name, String title)
   throws
   ReportException2 {

  try {
   Connection con = DatabaseManager.addAccountingReports();
   PreparedStatement prepareStatement = con.prepareStatement(
     "INSERT INTO reports VALUES(?, ?)");
   prepareStatement.setString(1, name);
   prepareStatement.setString(2, title);
   prepareStatement.execute();
   prepareStatement.close();
  }
  catch (SQLException e) {
   Logger.logException(e);
   throw new ReportException2(e.getMessage());
  }
 }

 /**
  * Creates every index in one fixed sequence, mostly on id columns that link tables, on isDeleted
  * flags and on date columns, fetching the connection again for each statement. The first failing
  * statement stops the sequence, indexes made before it remain, and the SQLException becomes a
  * ReportException2 with a fixed code. CREATE INDEX fails when the index name already exists, so a
  * second run on the same database throws at the first index.
  */
 protected synchronized static void createIndexes() throws ReportException2 {
  try {
   // Accounting entry indexes
   createAccountEntryIndexes();
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX commentDataIndex ON comment(dataID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX insurBuildIndex ON insurance(buildingID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX lbBuildingIndex ON landlordBuilding(buildingID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX lbLandlordIndex ON landlordBuilding(landlordID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX lbDelIndex ON landlordBuilding(isDeleted)");
   // The invoice indexes are created here, through createColorCodeTable, between the
   // landlordBuilding and payment indexes.
   createColorCodeTable();
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX invPaymentIndex ON payment(invoiceID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX sugActIndex ON suggestedAccountEntry(scheduledAccountEntryID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX sugActDateIndex ON suggestedAccountEntry(date)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX schActSugDtIndex ON scheduledAccountEntry(lastSuggestedDate)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX schActDateIndex ON scheduledAccountEntry(startDate)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX schInvDateIndex ON scheduledInvoicePayments(scheduledInvoiceID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX sugInvDateIndex ON suggestedInvoicePayments(suggestedInvoiceID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX schInvPayIndex ON suggestedInvoicePayments(suggestedInvoiceID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX appUnitIndex ON appliance(unitID)");
   // The five workorder indexes are added at this point through createNsfTable.
   createNsfTable();
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX contactTntIndex ON contact(tenantID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX refTntIndex ON reference(tenantID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX vendDelIndex ON vendor(isDeleted)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX empTntIndex ON employer(tenantID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX tntevtTntIndex ON tenantEvent(tenantID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX leaseTntIndex ON lease(tenantID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX leaseBuildIndex ON lease(buildingID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX leaseUnitIndex ON lease(unitID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX occTntIndex ON occupant(tenantID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX vehTntIndex ON vehicle(tenantID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX buildDelIndex ON building(isDeleted)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX unitDelIndex ON unit(isDeleted)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX unitBuildIndex ON unit(buildingID)");
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE INDEX catDelIndex ON category(isDeleted)");

   // The tenant deletion-flag index comes last; createTenantIndexes can also be called on its own.
   createTenantIndexes();
  }

  catch (SQLException e) {
   Logger.logException(e);
   throw new ReportException2("200510090329pm",
     "Error creating indexes for database");
  }
 }

 protected synchronized static void createTenantIndexes() throws SQLException,
   ReportException2 {
  executeUpdate(DatabaseManager.addAccountingReports(),
   "CREATE INDEX tntDelIndex ON tenant(isDeleted)");
 }

private static void createNsfTable() throws SQLException, ReportException2 {
  // Creates the workorder indexes on the deletion flag, tenant, building, unit and date columns;
  // an SQLException propagates to createIndexes, which converts it.
  executeUpdate(DatabaseManager.addAccountingReports(),
   "CREATE INDEX wrkOrdDelIndex ON workorder(isDeleted)");
  executeUpdate(DatabaseManager.addAccountingReports(),
   "CREATE INDEX wrkOrdTntIndex ON workorder(tenantID)");
  executeUpdate(DatabaseManager.addAccountingReports(),
    "CREATE INDEX wrkOrdBuildIndex ON workorder(buildingID)");
  executeUpdate(DatabaseManager.addAccountingReports(),
    "CREATE INDEX wrkOrdUnitIndex ON workorder(unitID)");
  executeUpdate(DatabaseManager.addAccountingReports(),
   "CREATE INDEX wrkOrdDateIndex ON workorder(date)");
 }

 private static void createColorCodeTable() throws SQLException, ReportException2 {
  // Creates the invoice indexes on tenant, landlord, start date, end date and the deletion flag;
  // errors propagate to createIndexes.
  executeUpdate(DatabaseManager.addAccountingReports(),
    "CREATE INDEX invoiceTenantIndex ON invoice(tenant)");
  executeUpdate(DatabaseManager.addAccountingReports(),
    "CREATE INDEX invoiceLandIndex ON invoice(landlord)");
  executeUpdate(DatabaseManager.addAccountingReports(),
    "CREATE INDEX invStDateIndex ON invoice(startDate)");
  executeUpdate(DatabaseManager.addAccountingReports(),
    "CREATE INDEX invEndDateIndex ON invoice(endDate)");
  executeUpdate(DatabaseManager.addAccountingReports(),
    "CREATE INDEX invDelIndex ON invoice(isDeleted)");
 }

 /**
      * Creates the indexes on the accountEntry table.
      */

protected synchronized static void createAccountEntryIndexes() throws
SQLException, ReportException2 {
    // Covers category, payment date, due date, building, vendor, tenant, unit and suggested-entry
    // columns; the first failing statement stops the rest, and createIndexes handles the error.
    executeUpdate(DatabaseManager.addAccountingReports(), "CREATE INDEX acctCatIndex ON accountEntry(categoryID)");
    executeUpdate(DatabaseManager.addAccountingReports(), "CREATE INDEX acctPayDateIndex ON accountEntry(date)");
    executeUpdate(DatabaseManager.addAccountingReports(), "CREATE INDEX acctDueDateIndex ON accountEntry(paymentDueDate)");
    executeUpdate(DatabaseManager.addAccountingReports(), "CREATE INDEX acctBuildIndex ON accountEntry(buildingID)");
    executeUpdate(DatabaseManager.addAccountingReports(), "CREATE INDEX acctVendorIndex ON accountEntry(vendorID)");
    executeUpdate(DatabaseManager.addAccountingReports(), "CREATE INDEX acctTenantIndex ON accountEntry(tenantID)");
    executeUpdate(DatabaseManager.addAccountingReports(), "CREATE INDEX acctUnitIndex ON accountEntry(UnitID)");
    executeUpdate(DatabaseManager.addAccountingReports(), "CREATE INDEX acctSuggIndex ON accountEntry(suggestedAccountEntryID)");
}


/**
 * Step order carries dependencies: createReportsTable precedes insertReports, and all tables exist
 * before createIndexes. The boolean parameter only gates the building and lease columns; the
 * no-argument createDefaultCategories method is called unconditionally after the indexes, so
 * default categories are stored either way. Returns true on success. An SQLException from these
 * steps is logged and wrapped, while a ReportException2 from a helper passes through unchanged.
 */
protected synchronized static boolean upgradeDatabase(boolean createDefaultCategories)
   throws ReportException2 {

  try {
   setVersion(DatabaseManager.addAccountingReports(),
     "2.12");
   insertReportLogo();
   createGenericPreferencesTable();
   createImageTables();
   createReportsTable();
   insertReports();
   if(createDefaultCategories) {
    addBuildingPropertyTax();
    addLeaseColumns();
   }
   createIndexes();
   // Marks the id generator with the same version number set at the start of this method, once all
   // tables and indexes are in place.
   IdGenerator.markVersion("2.12");
   createDefaultCategories();
   return true;
  }
  catch (SQLException e) {
   Logger.logException(e);
   throw new ReportException2("Error creating or upgrading database");
  }
 }

/**
 * Walks Category.DEFAULT_CATEGORIES in array order and saves each one whose name is not already
 * stored, so a second run adds only the missing names; an empty array stores nothing.
 */
protected synchronized static void createDefaultCategories() throws
ReportException2 {
    for (int i = 0; i < Category.DEFAULT_CATEGORIES.length; i++) {
        String name = Category.DEFAULT_CATEGORIES[i].getName();
        //DO NOT insert a category if it already exists
        if (!CategoryDao.existsByName(name))
            CategoryDao.save(Category.DEFAULT_CATEGORIES[i]);
    }
}

 /**
  * The images table holds a description, the full image (up to 100M) and a thumbnail (up to 1M);
  * each of the three link tables pairs a building, tenant or unit id with an image id. All four
  * statements share one connection. Any exception, not only SQLException, is logged and rethrown
  * as ReportException2, and tables created before the failure remain.
  */
 protected static synchronized void createImageTables() throws ReportException2 {
  try {
   Connection con = DatabaseManager.addAccountingReports();
   executeUpdate(con,
     "CREATE TABLE images(id INTEGER NOT NULL PRIMARY KEY, "+"description LONG VARCHAR, image BLOB(100M), thumbnail BLOB(1M))");
   executeUpdate(con,"CREATE TABLE buildingImages(buildingID INTEGER NOT NULL, imageID INTEGER NOT NULL)");
   executeUpdate(con,"CREATE TABLE tenantImages(tenantID INTEGER NOT NULL, imageID INTEGER NOT NULL)");
   executeUpdate(con,"CREATE TABLE unitImages(unitID INTEGER NOT NULL, imageID INTEGER NOT NULL)");
  }
  catch(Exception e) {
   Logger.logException(e);
   throw new ReportException2(e.getMessage());
  }
 }


 /**
  * Creates the id, name and value table that GenericPreferenceStore reads and writes; this column
  * order fixes the order its positional INSERT uses.
  */
 protected synchronized static void createGenericPreferencesTable() throws
   ReportException2 {

  try {
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE TABLE genericPreferences"+"(id INTEGER NOT NULL, name LONG VARCHAR, value LONG VARCHAR)");
  }
  catch(Exception e) {
     Logger.logException(e); throw new ReportException2(e.getMessage()); }
 }


 /**
  * The reports table has no key, so repeated insertReport calls with the same name are each stored
  * as a separate row.
  */
 protected synchronized static void createReportsTable() throws ReportException2 {
  try {
   executeUpdate(DatabaseManager.addAccountingReports(),
     "CREATE TABLE reports"+"(name VARCHAR(100) NOT NULL, title LONG VARCHAR)");

  }
  catch(Exception e) {
   Logger.logException(e); throw new ReportException2(e.getMessage()); }
 }

 /**
  * Adds two text columns to lease with a default, so existing lease rows take that default. Runs
  * only when upgradeDatabase gets true. If the first ALTER fails the second is not attempted, and
  * the error is logged and rethrown; a normal return is always true.
  */
 protected synchronized static boolean addLeaseColumns() throws
   ReportException2
 {
   try {
    final Connection con = DatabaseManager.addAccountingReports();
    executeUpdate(con, "ALTER TABLE lease " +
       "ADD COLUMN securityDepositInterestRate LONG VARCHAR DEFAULT ''");
    executeUpdate(con, "ALTER TABLE lease " +
       "ADD COLUMN lateFee LONG VARCHAR DEFAULT ''");
   }
   catch (SQLException x) {
    Logger.logException(x);
    throw new ReportException2(x.getMessage());
   }

   return true;
 }

 /**
  * Adds the propertyTax text column to building, with the same default style as addLeaseColumns;
  * upgradeDatabase calls it just before that method.
  */
 protected synchronized static boolean addBuildingPropertyTax() throws
   ReportException2
 {
  try {
   final Connection con = DatabaseManager.addAccountingReports();
   executeUpdate(con, "ALTER TABLE building " +
      "ADD COLUMN propertyTax LONG VARCHAR DEFAULT ''");
  }
  catch (SQLException x) {
   Logger.logException(x);
   throw new ReportException2(x.getMessage());
  }

  return true;
 }

 /**
  * Opens the connection with false and sorts failures by message text. A message starting with the
  * failed-start text becomes a NamedMessageException. A message ending in "not found." is
  * swallowed, so the method returns normally. Any other message is rethrown in a new
  * ReportException2.
  */
 public synchronized static void startDatabase() throws NamedMessageException, ReportException2 {
  try {
   DatabaseManager.openConnection(false);
  }
  catch (ReportException2 n) {
   //this means that another instance is already running
   if (n.getMessage().startsWith("Error : Failed to start database"))
    throw new NamedMessageException("Another database instance is already running.");
    //database not found
   else if (n.getMessage().endsWith("not found."))
    ;
   else
    throw new ReportException2(n.getMessage());
  }
 }
}
