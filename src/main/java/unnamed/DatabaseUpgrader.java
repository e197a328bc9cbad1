/*
 * Brings the database schema up to version 6.05, then 6.05a, 6.05b and 6.05c, stamping each
 * version and recording the upgrade. The 6.05 step does the schema work. It creates the account
 * and mainContacts tables, adds columns, rebuilds the tenant and landlord tables, builds the
 * paymentType table from existing entries, registers report names and adds indexes. The later
 * steps only stamp their version. Each public step logs an SQLException and rethrows it as a
 * ReportException2. The methods are static synchronized, so they share the class lock and two of
 * them cannot run at the same time.
 */
package unnamed;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

public class DatabaseUpgrader extends DatabaseUpgrader2 {

	/**
	 * Stamps version 6.05c on the connection and records the upgrade name. An SQLException is
	 * logged and turned into a ReportException2 that carries a fixed error code.
	 */
	public synchronized static void upgradeTo605c(ProgressListener progress) throws ReportException2 {
		try {
			Connection conn = DatabaseManager.addAccountingReports();
			setDatabaseVersion(conn, "6.05c");
			recordUpgrade("llmax_v605c");
		} catch (SQLException e) {
			Logger.logException(e);
			throw new ReportException2("0619100329pm - Error creating or upgrading database");
		}
	}
	/**
	 * Follows the same pattern as the 6.05c step, for version 6.05b.
	 */
	public synchronized static void upgradeTo605b(ProgressListener progress) throws ReportException2 {
		try {
			Connection conn = DatabaseManager.addAccountingReports();
			setDatabaseVersion(conn, "6.05b");
			recordUpgrade("llmax_v605b");
		} catch (SQLException e) {
			Logger.logException(e);
			throw new ReportException2("0506091102am - Error creating or upgrading database");
		}
	}
	/**
	 * Follows the same pattern as the 6.05c step, for version 6.05a.
	 */
	public synchronized static void upgradeTo605a(ProgressListener progress) throws ReportException2 {
		try {
			Connection conn = DatabaseManager.addAccountingReports();
			setDatabaseVersion(conn, "6.05a");
			recordUpgrade("llmax_v605a");
		} catch (SQLException e) {
			Logger.logException(e);
			throw new ReportException2("0506091102am - Error creating or upgrading database");
		}
	}
	/**
	 * Step order matters. createBaseTables must create account and mainContacts, and
	 * createReceiptIndexes must add accountEntry.accountID, before fixDuplicateTenantUnits indexes
	 * those columns. The version is stamped only if every earlier step finishes. Any exception
	 * skips the stamp, and an SQLException's message is passed into the ReportException2.
	 */
	public synchronized static void upgradeTo605(ProgressListener progress) throws ReportException2 {
		try {
			Connection conn = DatabaseManager.addAccountingReports();
			createBaseTables(conn);
			createReceiptIndexes(conn);
			createReceiptSchema(conn);
			createNsfTable();
			fixDuplicateTenantUnits();
			setDatabaseVersion(conn, "6.05");
			recordUpgrade("llmax_v605");
		} catch (SQLException e) {
			Logger.logException(e);
			throw new ReportException2("2105070204pm - Error creating or upgrading database", e.getMessage());
		}
	}

	/**
	 * Registers each report name under its group. Four names come from report class constants so
	 * the two stay in step.
	 */
	private static synchronized void createNsfTable() throws ReportException2 {
		addReport("Accounting entries grouped by category for one account", "Accounting Entries");
		addReport("Expenses grouped by category for one account", "Accounting Entries");
		addReport("Revenues grouped by category for one account", "Accounting Entries");
		addReport("List all tenants grouped by building", "Tenants");
		addReport("Accounting entries for a category for a landlord", "Accounting Entries");
		addReport("Accounting entries for a category for a tenant", "Accounting Entries");
		addReport("Accounting entries for an account", "Accounting Entries");
		addReport("Expenses for an account", "Accounting Expenses");
		addReport("Revenues for an account", "Accounting Revenues");
		addReport("Accounting entries grouped by account", "Accounting Entries");
		addReport("Expenses grouped by account", "Accounting Expenses");
		addReport("Revenues grouped by account", "Accounting Revenues");
		addReport("List all accounts", "Account List");
		addReport("Late accounting entries for an account", "Late Accounting Entries");
		addReport(LateAccountingEntriesReport.title2, "Late Accounting Entries");
		addReport(CashflowForOneAccountReport.title7, "Cashflow");
		addReport(CashflowByAccountReport.title5, "Cashflow");
		addReport("List of expiring leases grouped by building for one landlord", "Lease Expiration List");
		addReport("List of security deposits grouped by building for one landlord", "Security Deposit List");
		addReport("List all contacts", "Contacts");
		addReport("Accounting entries grouped by tenant", "Accounting Entries");
		addReport("Expenses grouped by tenant", "Accounting Expenses");
		addReport("Revenues grouped by tenant", "Accounting Revenues");
		addReport(LateAccountingReport2.REPORT_NAME, "Late Accounting Entries");
		addReport("List all receipts", "Receipt List");
		addReport("List all receipts for one landlord", "Receipt List");
		addReport("List all receipts for one tenant", "Receipt List");
	}

	/**
	 * Builds the paymentType lookup and links accountEntry to it, in a fixed order. First the
	 * table and the new column are created. Next, one paymentType row is saved for each distinct
	 * trimmed value of the old free-text paymentType column. Then each entry's paymentTypeID is
	 * set by matching its trimmed text to a name. Finally the built-in method names are added if
	 * absent.
	 */
	private static void createReceiptSchema(Connection conn)
			throws SQLException, ReportException2 {
		String sql = "CREATE TABLE paymentType(id INTEGER NOT NULL PRIMARY KEY, name varchar(255), description varchar(255))";
		executeUpdate(conn, sql);
		
		sql = "ALTER TABLE accountEntry ADD COLUMN paymentTypeID INTEGER DEFAULT -1";
		executeUpdate(conn, sql);
		
		// Calls this class's private helper, not the DatabaseManager method of the same name. It
		// returns the distinct trimmed payment type strings.
		Vector paymentMethods = addAccountingReports();
		Iterator iter = paymentMethods.iterator();
		while(iter.hasNext()){
			String name = (String)iter.next();
			// The name is also used as the description.
			PaymentType method = new PaymentType(name, name);
			PaymentTypeDao.save(method);
		}
		
		// Each entry is matched on its trimmed text, so an entry holding ' Cash ' gets the ID of
		// the row named Cash. An entry with no matching row gets NULL from the subquery.
		sql = "UPDATE accountEntry SET paymentTypeID = (SELECT id FROM paymentType WHERE TRIM(accountEntry.paymentType)=paymentType.name)";
		executeUpdate(conn, sql);
		
		// Entries left NULL by the match, such as those whose text was blank, are set to -1, the
		// column default.
		sql = "UPDATE accountEntry SET paymentTypeID = -1 WHERE paymentTypeID IS NULL";
		executeUpdate(conn, sql);
		
		sql = "CREATE INDEX pymtTypeIndex ON paymentType(name)";
		executeUpdate(conn, sql);
		// Runs after the names from existing data are saved, so a built-in name that is already
		// present is not saved a second time.
		createColorCodeTable();
	}
	/**
	 * Adds each of the nine built-in payment method names that findAll does not already return.
	 * The comparison uses equals, so it is case-sensitive: an existing 'cash' would not stop
	 * 'Cash' from being added. The list of existing types is read once, before the loop.
	 */
	private static void createColorCodeTable() throws ReportException2{
		Vector methods = PaymentTypeDao.findAll();
		String[] paymentMethods = {
				"Check",
				"Cash",
				"Money Order",
				"Credit Card",
				"MasterCard",
				"Visa",
				"American Express",
				"Discover",
				"Debit Card"
		};
		for(int i=0; i < paymentMethods.length; i++){
			String name = paymentMethods[i];
			boolean insert = true;
			for(Iterator iter = methods.iterator(); iter.hasNext();){
				PaymentType type = (PaymentType) iter.next();
				if(type.getName3().equals(name)){
					insert = false;
					break;
				}
			}
			if(insert){
				PaymentType type = new PaymentType(name, name);
				PaymentTypeDao.save(type);
			}
		}
	}
	/**
	 * Collects the distinct payment type strings from accountentry in the order the query returns
	 * them. An SQLException is logged and rethrown as a ReportException2 with its message. The
	 * result set is passed to closeResultSetStatement in the finally block whether or not the
	 * query succeeds.
	 */
	private static Vector addAccountingReports() throws ReportException2 {
		Vector paymentMethods = new Vector();
		ResultSet rs = null;
		try {
			// Blank values are skipped and the rest are trimmed. Values that differ only by
			// surrounding spaces are added once.
			String sql = "SELECT DISTINCT paymentType FROM accountentry";
			rs = DatabaseHelper.executeQuery2(sql);
			while (rs.next()) {
				String type = DateUtil.getStringOrEmpty(rs, "paymentType");
				if (StringUtil.isBlank(type))
					continue;
				if (!paymentMethods.contains(type.trim()))
					paymentMethods.add(type.trim());
			}
		} catch (SQLException e) {
			Logger.logException(e);
			throw new ReportException2(e.getMessage());
		} finally {
			DatabaseHelper.closeResultSetStatement(rs);
		}
		return paymentMethods;
	}
	/**
	 * Creates five indexes: on account name, on accountEntry accountID, and on the mainContacts
	 * first name, last name and type. Each statement fetches its connection from
	 * DatabaseManager.addAccountingReports() instead of taking one as a parameter. The columns
	 * must already exist when this runs.
	 */
	private static void fixDuplicateTenantUnits() throws SQLException, ReportException2{

		String sql = "CREATE INDEX acctNameIndex ON account(name)";
		executeUpdate(DatabaseManager.addAccountingReports(), sql);
		
		sql = "CREATE INDEX acctActIDIndex ON accountEntry(accountID)";
		executeUpdate(DatabaseManager.addAccountingReports(), sql);
		
		sql = "CREATE INDEX ctFirstIndex ON mainContacts(firstname)";
		executeUpdate(DatabaseManager.addAccountingReports(), sql);
		
		sql = "CREATE INDEX ctLastIndex ON mainContacts(lastname)";
		executeUpdate(DatabaseManager.addAccountingReports(), sql);		
		
		sql = "CREATE INDEX ctTypeIndex ON mainContacts(type)";
		executeUpdate(DatabaseManager.addAccountingReports(), sql);
	}

	/**
	 * Runs the column additions and the two table rebuilds in sequence, and any exception stops
	 * the remaining steps. dateOfBirth is added only after rebuildTenantTable, because the rebuild
	 * copies a fixed column list that does not include it.
	 */
	private static synchronized void createReceiptIndexes(Connection conn) throws SQLException, ReportException2 {
		addAccountIdColumns(conn);

		// The email column is varchar(320), the same size used for the tenant, landlord and
		// mainContacts tables.
		String sql = "ALTER TABLE vendor ADD COLUMN email varchar(320) DEFAULT ''";
		executeUpdate(conn, sql);
		
		rebuildTenantTable(conn);
		rebuildLandlordTable(conn);
		addAdvanceNoticeColumns(conn);
		addTenantDateOfBirth(conn);
		addPaymentTypeColumns(conn);
	}

	/**
	 * Uses -1 as the default payment type ID, the same default that accountEntry gets in
	 * createReceiptSchema.
	 */
	private static void addPaymentTypeColumns(Connection conn) throws SQLException {
		String sql = "ALTER TABLE scheduledAccountEntry ADD COLUMN paymentTypeID INTEGER DEFAULT -1";
		executeUpdate(conn, sql);
		
		sql = "ALTER TABLE suggestedAccountEntry ADD COLUMN paymentTypeID INTEGER DEFAULT -1";
		executeUpdate(conn, sql);
	}

	private static void addTenantDateOfBirth(Connection conn)
			throws SQLException {
		// The default value is the string from DateUtil.formatMinDate, quoted as a SQL literal.
		String sql = "ALTER TABLE tenant ADD COLUMN dateOfBirth DATE DEFAULT '"
				+ DateUtil.formatMinDate() + "'";
		executeUpdate(conn, sql);
	}

	/**
	 * Gives all three entry tables the same -1 default account ID.
	 */
	private static void addAccountIdColumns(Connection conn) throws SQLException {
		String sql = "ALTER TABLE accountEntry ADD COLUMN accountID INTEGER DEFAULT -1";
		executeUpdate(conn, sql);
		sql = "ALTER TABLE scheduledAccountEntry ADD COLUMN accountID INTEGER DEFAULT -1";
		executeUpdate(conn, sql);
		sql = "ALTER TABLE suggestedAccountEntry ADD COLUMN accountID INTEGER DEFAULT -1";
		executeUpdate(conn, sql);
	}

	private static synchronized void addAdvanceNoticeColumns(Connection conn)
			throws SQLException {
		String sql = "ALTER TABLE scheduledAccountEntry ADD COLUMN advanceNotice INTEGER DEFAULT 0";
		executeUpdate(conn, sql);
		sql = "ALTER TABLE scheduledInvoice ADD COLUMN advanceNotice INTEGER DEFAULT 0";
		executeUpdate(conn, sql);
		sql = "ALTER TABLE scheduledReceipt ADD COLUMN advanceNotice INTEGER DEFAULT 0";
		executeUpdate(conn, sql);
	}

	/**
	 * Copies tenant into a new table whose email column is varchar(320), then swaps the copy in
	 * under the old name. Only the columns listed in the INSERT are carried over. The new table
	 * has no indexes except its primary key, so the four named indexes are dropped here and
	 * rebuilt on the renamed table by createTenantIndexes and createTenantIndexes2.
	 */
	private static synchronized void rebuildTenantTable(Connection conn) throws SQLException, ReportException2 {
		String sql = "CREATE TABLE tenantTemp(ID INTEGER NOT NULL PRIMARY KEY, firstname long varchar, lastname long varchar, address long varchar, city varchar(255), state varchar(255), zip long varchar, country varchar(255), phoneNumber long varchar, cellPhoneNumber long varchar, workPhoneNumber long varchar, status int, email varchar(320), unitID integer, isDeleted smallint)";
		executeUpdate(conn, sql);
		// The CAST converts each existing email value to VARCHAR(320) so it fits the new column.
		sql = "INSERT INTO tenantTemp(ID, firstname, lastname, address, city, state, zip, country, phoneNumber, cellPhoneNumber, workPhoneNumber, status, email, unitID, isDeleted) SELECT ID, firstname, lastname, address, city, state, zip, country, phoneNumber, cellPhoneNumber, workPhoneNumber, status, CAST(email AS VARCHAR(320)), unitID, isDeleted FROM tenant";
		executeUpdate(conn, sql);
		sql = "DROP INDEX tntUnitIndex";
		executeUpdate(conn, sql);
		sql = "DROP INDEX tenantCityIndex";
		executeUpdate(conn, sql);
		sql = "DROP INDEX tenantStatIndex";
		executeUpdate(conn, sql);
		sql = "DROP INDEX tntDelIndex";
		executeUpdate(conn, sql);
		sql = "DROP TABLE tenant";
		executeUpdate(conn, sql);
		sql = "RENAME TABLE tenantTemp TO tenant";
		executeUpdate(conn, sql);
		createTenantIndexes();
		createTenantIndexes2();
	}

	/**
	 * Uses the same copy-and-swap as the tenant rebuild, but email is copied without a cast and
	 * only lrdCityIndex is dropped before createLandlordIndexes runs on the renamed table.
	 */
	private static synchronized void rebuildLandlordTable(Connection conn) throws SQLException, ReportException2 {
		String sql = "CREATE TABLE landlordTemp(ID INTEGER NOT NULL PRIMARY KEY, firstname long varchar, lastname long varchar, company long varchar, contactName long varchar, address long varchar, city varchar(255), state varchar(255), country varchar(255), zip long varchar, phoneNumber long varchar, workPhoneNumber long varchar, cellPhoneNumber long varchar, type INTEGER, email varchar(320), isDeleted smallint)";
		executeUpdate(conn, sql);
		sql = "INSERT INTO landlordTemp(ID, firstname, lastname, company, contactName, address, city, state, country, zip, phoneNumber, workPhoneNumber, cellPhoneNumber, type, email, isDeleted) SELECT ID, firstname, lastname, company, contactName, address, city, state, country, zip, phoneNumber, workPhoneNumber, cellPhoneNumber, type, email, isDeleted FROM landlord";
		executeUpdate(conn, sql);
		sql = "DROP INDEX lrdCityIndex";
		executeUpdate(conn, sql);
		sql = "DROP TABLE landlord";
		executeUpdate(conn, sql);
		sql = "RENAME TABLE landlordTemp TO landlord";
		executeUpdate(conn, sql);
		createLandlordIndexes();
	}

	/**
	 * Creates the account table first, then the mainContacts table. fixDuplicateTenantUnits later
	 * adds indexes to both.
	 */
	private static synchronized void createBaseTables(Connection conn) throws SQLException {
		createReceiptTables(conn);
		addCommentColumns(conn);
	}

	/**
	 * Creates the mainContacts table. Most text fields are 100 characters, email is 320, website
	 * is 255 and notes is LONG VARCHAR.
	 */
	protected synchronized static void addCommentColumns(Connection conn) throws SQLException {
		String sql = "CREATE TABLE mainContacts(id INTEGER NOT NULL PRIMARY KEY, " +
				"firstname varchar(100), lastname varchar(100), company varchar(100), " +
				"phoneNumber varchar(100), cellPhoneNumber varchar(100)," +
				"otherPhoneNumber varchar(100), workPhoneNumber varchar(100), " +
				"address  varchar(100), city  varchar(100), state varchar(100)," +
				"zip varchar(100), country varchar(100), email varchar(320), " +
				"website varchar(255)," +
				"type varchar(100), notes LONG VARCHAR)";
		executeUpdate(conn, sql);
	}


	/**
	 * Creates the account table. Its name column is later indexed as acctNameIndex.
	 */
	protected synchronized static void createReceiptTables(Connection conn) throws SQLException {
		String sql = "CREATE TABLE account("
				+ "id INTEGER NOT NULL PRIMARY KEY, "
				+ "name varchar(100), "
				+ "description LONG VARCHAR, "
				+ "typeOfAccount VARCHAR(100), "
				+ "financialInstitution VARCHAR(255)"
				+ ")";
		executeUpdate(conn, sql);
	}
}
