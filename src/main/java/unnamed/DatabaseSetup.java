/*
 * Builds the database schema and tracks two separate version markers. createDatabase gets a
 * connection from DatabaseManager and runs the create methods in a fixed order, seeding rows in
 * the category, version and usernamePassword tables. A schema version string lives in the version
 * table, while a second marker lives in a text file next to the database: writeVersion writes it
 * and isUpToDate checks it. Every method is static synchronized, so all of them share one lock on
 * the class and never run concurrently.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * This class creates the tables for the database and checks its version.
 */
public class DatabaseSetup {

    /**
     * On a Mac the data lives under the application-data directory; elsewhere "database" is a
     * relative path, resolved against the process working directory.
     */
    public static final String dataDirectory = LookAndFeels.isMac() ?
            LookAndFeels.getAppDataDir() + File.separator + "database" : "database";
    /**
     * Base path for the database; the marker file is this path plus ".version", for example
     * database/db.version off a Mac with a forward-slash separator.
     */
    public static final String dbPath = dataDirectory + File.separator + "db";

    /**
     * Overwrites the marker file with the given string; an IOException is only logged, and callers
     * see a ReportException2 with a fixed message instead.
     */
    public static synchronized void writeVersion(String version) throws ReportException2 {
        try {
            FileUtils.writeFile(version, new File(dbPath + ".version"));
        }
        catch (IOException e) {
            Logger.logException(e);
            throw new ReportException2(
                    "Error creating or upgrading database");
        }
    }

    public static synchronized boolean isUpToDate() throws ReportException2 {
		// True when the marker file holds exactly 1.7.2_RC1 or parses as at least llmax_v102c; the
		// rules are in isVersionAtLeast.
		return isVersionAtLeast("1.7.2_RC1");
    }

    /**
     * Creates every table on one connection, then the seeded rows; any failure, SQL or otherwise,
     * is logged and rethrown as one generic ReportException2, and statements run before the
     * failure are not undone here.
     */
    protected synchronized static void createDatabase() throws ReportException2 {
        try {
            Connection connection = DatabaseManager.addAccountingReports();

            createTables(connection);

            createFinanceTables(connection);
            createVersionTable(connection);
            createLicenseCodeTable(connection);
            createUsernamePasswordTable(connection);
        }
        catch (Exception e) {
            Logger.logException(e);

            throw new ReportException2("Error creating the database");
        }
    }

    /**
     * None of these statements declares a foreign key, so constraints do not force this order, but
     * each table name must be new: a table that already exists makes its CREATE fail with
     * SQLException and skips every call after it.
     */
    protected synchronized static void createTables(Connection connection) throws SQLException {
        // build the table

        createTenantTable(connection);
        createBuildingTable(connection);
        createUnitTable(connection);
        createAttributesTable(connection);
        createVendorTable(connection);
        createVehicleTable(connection);
        createOccupantTable(connection);
        createLeaseTable(connection);
        createEmployerTable(connection);
        createContactTable(connection);
        createReferenceTable(connection);
        createTenantEventTable(connection);
        createCommentTable(connection);
        createTodoTable(connection);
        createApplianceTable(connection);
        createAccountEntryTable(connection);
        createScheduledAccountEntryTable(connection);
		createSuggestedAccountEntryTable(connection);
        createCategoryTable(connection);
        createInsuranceTable(connection);
        createRemainingTables(connection);
    }

    /**
     * Invoice, payment, landlord and the scheduled and suggested invoice tables, run as the last
     * step of createTables.
     */
    protected synchronized static void createRemainingTables(Connection connection) throws SQLException {
        createInvoiceTable(connection);
        createPaymentTable(connection);
        createLandlordBuildingTable(connection);
        createScheduledInvoiceTable(connection);
        createScheduledInvoicePaymentsTable(connection);
        createSuggestedInvoiceTable(connection);
        createSuggestedInvoicePaymentsTable(connection);
        createLandlordTable(connection);
    }

    /**
     * Moves the version row from oldVersion to 6.05, the same value createVersionTable inserts.
     */
    protected synchronized static void setVersion(Connection connection, String oldVersion) throws SQLException {
        updateVersion(connection, oldVersion, "6.05");
    }

    protected synchronized static void updateVersion(Connection connection, String oldVersion, String newVersion) throws
            SQLException {
        // Rows are matched by the old id; if none has it, the UPDATE changes nothing and raises no
        // error.
        PreparedStatement update = connection.prepareStatement("UPDATE version SET id=? WHERE id=?");
        update.setString(1, newVersion);
        update.setString(2, oldVersion);
        update.execute();
        update.close();
    }

    /**
     * Mortgage and work-order tables, run by createDatabase right after createTables.
     */
    protected synchronized static void createFinanceTables(Connection connection) throws SQLException {
        createMortgageTable(connection);
        createWorkorderTable(connection);

    }

    protected synchronized static void createCommentTable(Connection connection) throws SQLException {
        // dataType and dataID are plain integers with no constraint tying them to any other table.
        executeUpdate(connection, "CREATE TABLE comment(id INTEGER NOT NULL PRIMARY KEY, date DATE, comment LONG VARCHAR, dataType INTEGER, dataID INTEGER)");
    }

    protected synchronized static void createInsuranceTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE insurance(id INTEGER NOT NULL PRIMARY KEY, name LONG VARCHAR, policyNumber LONG VARCHAR, company LONG VARCHAR, contact LONG VARCHAR, phone LONG VARCHAR, coverage LONG VARCHAR, startDate DATE, endDate DATE, cost LONG VARCHAR, frequency LONG VARCHAR, buildingID INTEGER, comment LONG VARCHAR)");
    }

    protected synchronized static void createLandlordBuildingTable(Connection connection) throws SQLException {
        // percentage is a LONG VARCHAR like the money columns, so the database accepts any string
        // there.
        executeUpdate(connection, "CREATE TABLE landlordBuilding(id INTEGER NOT NULL PRIMARY KEY, landlordID INTEGER, buildingID INTEGER, percentage LONG VARCHAR, isDeleted SMALLINT)");
    }

    protected synchronized static void createInvoiceTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE invoice(id INTEGER NOT NULL PRIMARY KEY, date DATE, type INTEGER, landlord INTEGER, tenant INTEGER, startDate DATE, endDate DATE, isDeleted SMALLINT)");
    }

    protected synchronized static void createPaymentTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE payment(id INTEGER NOT NULL PRIMARY KEY, date DATE, description LONG VARCHAR, amount LONG VARCHAR, invoiceID INTEGER)");
    }

    protected synchronized static void createSuggestedAccountEntryTable(Connection connection) throws SQLException {
        // workorderID and scheduledAccountEntryID are plain integer columns with no declared link
        // to those tables.
        executeUpdate(connection, "CREATE TABLE suggestedAccountEntry(id INTEGER NOT NULL PRIMARY KEY, date DATE, description LONG VARCHAR, categoryID INTEGER, amount LONG VARCHAR, tenantID INTEGER, buildingID INTEGER, unitID INTEGER, vendorID INTEGER, comment LONG VARCHAR, workorderID INTEGER, scheduledAccountEntryID INTEGER)");
    }

    protected synchronized static void createScheduledAccountEntryTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE scheduledAccountEntry(id INTEGER NOT NULL PRIMARY KEY, date DATE, description LONG VARCHAR, categoryID INTEGER, amount LONG VARCHAR, tenantID INTEGER, buildingID INTEGER, unitID INTEGER, vendorID INTEGER, comment LONG VARCHAR, frequency LONG VARCHAR, startDate DATE, lastSuggestedDate DATE)");
    }

    protected synchronized static void createScheduledInvoicePaymentsTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE scheduledInvoicePayments(id INTEGER NOT NULL PRIMARY KEY, description LONG VARCHAR, amount LONG VARCHAR, scheduledInvoiceID INTEGER)");
    }

    protected synchronized static void createSuggestedInvoicePaymentsTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE suggestedInvoicePayments(id INTEGER NOT NULL PRIMARY KEY, date DATE, description LONG VARCHAR, amount LONG VARCHAR, suggestedInvoiceID INTEGER)");
    }

    protected synchronized static void createSuggestedInvoiceTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE suggestedInvoice(id INTEGER NOT NULL PRIMARY KEY, date DATE, type INTEGER, landlord INTEGER, tenant INTEGER, startDate DATE, endDate DATE, scheduledInvoiceID INTEGER)");
    }

    protected synchronized static void createScheduledInvoiceTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE scheduledInvoice(id INTEGER NOT NULL PRIMARY KEY, date DATE, tenantID INTEGER, landlordID INTEGER, frequency LONG VARCHAR, startDate DATE, lastSuggestedDate DATE)");
    }

    protected synchronized static void createAccountEntryTable(Connection connection) throws SQLException {
        // amount is text, as in the other money columns, so SQL ordering or comparison on it is by
        // string, not by number.
        executeUpdate(connection, "CREATE TABLE accountEntry(id INTEGER NOT NULL PRIMARY KEY, date DATE, description LONG VARCHAR, categoryID INTEGER, amount LONG VARCHAR, tenantID INTEGER, buildingID INTEGER, unitID INTEGER, vendorID INTEGER, suggestedAccountEntryID INTEGER, comment LONG VARCHAR)");
    }

    protected synchronized static void createCategoryTable(Connection connection) throws SQLException {
        // name is a sized VARCHAR, unlike the LONG VARCHAR text columns elsewhere; seven starting
        // categories are inserted right after creation.
        executeUpdate(connection, "CREATE TABLE category(id INTEGER NOT NULL PRIMARY KEY, name VARCHAR(32672), description LONG VARCHAR, type INTEGER, isDeleted SMALLINT)");

        // Ids 1 to 7 are fixed here; Rent and Parking get type 1 and the other five get type 0.
        insertCategory(connection, 1, "Rent", "Rental income", 1);
        insertCategory(connection, 2, "Parking", "Parking income", 1);
        insertCategory(connection, 3, "Mortgage", "Mortgage payment", 0);
        insertCategory(connection, 4, "Condo fees", "Condo fees", 0);
        insertCategory(connection, 5, "Advertising", "Advertising for property", 0);
        insertCategory(connection, 6, "Insurance", "Insurance fees", 0);
        insertCategory(connection, 7, "Property taxes", "Property taxes", 0);
    }

    /**
     * Inserts one category row positionally, so the five parameters must follow the column order
     * of createCategoryTable.
     */
    protected synchronized static void insertCategory(
            Connection connection, int id, String name, String description,
            int type) throws
            SQLException {
        PreparedStatement insertCategory = connection.prepareStatement("INSERT INTO category VALUES(?, ?, ?, ?, ?)");
        insertCategory.setInt(1, id);
        insertCategory.setString(2, name);
        insertCategory.setString(3, description);
        insertCategory.setInt(4, type);
        // isDeleted is set through setBoolean although the column is SMALLINT.
        insertCategory.setBoolean(5, false);
        insertCategory.execute();
        insertCategory.close();

        // Runs after every inserted row, so seeding the table calls IdGenerator.reset seven times.
        IdGenerator.reset();
    }

    protected synchronized static void createUsernamePasswordTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE usernamePassword(id INTEGER NOT NULL PRIMARY KEY, username varchar(128), password varchar(128))");

        // Seeds exactly one row, id 1, with an empty username and password.
        PreparedStatement insertPrefs = connection.prepareStatement("INSERT INTO usernamePassword VALUES(?, ?, ?)");
        insertPrefs.setInt(1, 1);
        insertPrefs.setString(2, "");
        insertPrefs.setString(3, "");

        insertPrefs.execute();
        insertPrefs.close();
    }

    protected synchronized static void createLicenseCodeTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE licenseCode(id INTEGER NOT NULL PRIMARY KEY, name VARCHAR(255), code VARCHAR(255))");
    }

    protected synchronized static void createVersionTable(Connection connection) throws SQLException {
        // A single-column table whose one row holds the schema version string.
        executeUpdate(connection, "CREATE TABLE version(id varchar(255) NOT NULL PRIMARY KEY)");

        // The initial value 6.05 matches the target of setVersion and is one of the strings
        // isSupportedVersion accepts.
        PreparedStatement insertVersion = connection.prepareStatement("INSERT INTO version VALUES('6.05')");
        insertVersion.execute();
        insertVersion.close();
    }

    /**
     * Returns true when the stored version id is one of the six strings listed below and false
     * otherwise.
     */
    public synchronized static boolean isSupportedVersion(
            String oldestVersionSupported) throws
            ReportException2 {
        Connection c = null;
        Statement stat = null;

        try {
            c = DatabaseManager.addAccountingReports();

            stat = c.createStatement();
            ResultSet rs = stat.executeQuery("SELECT * FROM version");
            // Only the first row is read; if the table is empty, next() returns false and
            // getString throws, which the catch turns into ReportException2.
            rs.next();

            String version = rs.getString("id");
            stat.close();

            if ("1.00".equals(version) || "1.02".equals(version) || "1.08".equals(version) ||
                    "2.12".equals(version) || "3.11".equals(version) ||
                    "6.05".equals(version)) {
                return true;
            }
            return false;
        }
        catch (Exception e) {
            // Any failure, including a missing version table, becomes a ReportException2 carrying
            // the original message, without the logging the other helpers do.
            throw new ReportException2(e.getMessage());
        }
    }

    protected synchronized static void createMortgageTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE mortgage(id INTEGER NOT NULL PRIMARY KEY, amount LONG VARCHAR, dateStarted DATE, interestRate LONG VARCHAR, length LONG VARCHAR, bank LONG VARCHAR, type LONG VARCHAR, comment LONG VARCHAR, paymentAmount LONG VARCHAR, buildingID INTEGER, mortgageNumber LONG VARCHAR, paymentFrequency LONG VARCHAR)");
    }

    protected synchronized static void createApplianceTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE appliance(id INTEGER NOT NULL PRIMARY KEY, type LONG VARCHAR, make LONG VARCHAR, model LONG VARCHAR, kyear LONG VARCHAR, cost LONG VARCHAR, comments LONG VARCHAR, unitID INTEGER)");
    }

    protected synchronized static void createWorkorderTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE workorder(id INTEGER NOT NULL PRIMARY KEY, date DATE, description LONG VARCHAR, status INTEGER, cost LONG VARCHAR, comment LONG VARCHAR, categoryID INTEGER, paymentDueDate DATE, tenantID INTEGER, vendorID INTEGER, buildingID INTEGER, unitID INTEGER, isDeleted SMALLINT)");
    }

    protected synchronized static void createLandlordTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE landlord (id INTEGER NOT NULL PRIMARY KEY, firstName LONG VARCHAR, lastName LONG VARCHAR, company LONG VARCHAR, contactName LONG VARCHAR,address LONG VARCHAR, city VARCHAR(255), state VARCHAR(255), country VARCHAR(255), zip LONG VARCHAR, phoneNumber LONG VARCHAR, workPhoneNumber LONG VARCHAR, cellPhoneNumber LONG VARCHAR, type INTEGER, email LONG VARCHAR, isDeleted SMALLINT)");
    }

    protected synchronized static void createTodoTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE todo (id INTEGER NOT NULL PRIMARY KEY, date DATE, description LONG VARCHAR, status INTEGER, comment LONG VARCHAR)");
    }

    protected synchronized static void createContactTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE contact (id INTEGER NOT NULL PRIMARY KEY, name LONG VARCHAR, address LONG VARCHAR, city VARCHAR(255), state VARCHAR(255), country VARCHAR(255), zip LONG VARCHAR, phoneNumber LONG VARCHAR, comments LONG VARCHAR, tenantID INTEGER)");
    }

    protected synchronized static void createReferenceTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE reference (id INTEGER NOT NULL PRIMARY KEY, name LONG VARCHAR, address LONG VARCHAR, city VARCHAR(255), state VARCHAR(255), country VARCHAR(255), zip LONG VARCHAR, phoneNumber LONG VARCHAR, comments LONG VARCHAR, tenantID INTEGER)");
    }

    protected synchronized static void createVendorTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE vendor (id INTEGER NOT NULL PRIMARY KEY, name LONG VARCHAR, contact LONG VARCHAR, address LONG VARCHAR, city VARCHAR(255), state VARCHAR(255), country VARCHAR(255), zip LONG VARCHAR, phoneNumber LONG VARCHAR, isDeleted SMALLINT)");
    }

    protected synchronized static void createEmployerTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE employer (id INTEGER NOT NULL PRIMARY KEY, company LONG VARCHAR, contactName LONG VARCHAR, position LONG VARCHAR, address LONG VARCHAR, city VARCHAR(255), state VARCHAR(255), country VARCHAR(255), zip LONG VARCHAR, phone LONG VARCHAR, startDate DATE, endDate DATE, comments LONG VARCHAR, tenantID INTEGER)");
    }

    protected synchronized static void createTenantEventTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE tenantEvent (id INTEGER NOT NULL PRIMARY KEY, date DATE, description LONG VARCHAR, comments LONG VARCHAR, tenantID INTEGER)");
    }

    protected synchronized static void createLeaseTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE lease (id INTEGER NOT NULL PRIMARY KEY, moveInDate DATE, moveOutDate DATE, leaseBeginDate DATE, leaseEndDate DATE, securityDeposit LONG VARCHAR, amount LONG VARCHAR, frequency LONG VARCHAR, comments LONG VARCHAR, tenantID INTEGER, buildingID INTEGER,unitID INTEGER)");
    }

    protected synchronized static void createOccupantTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE occupant (id INTEGER NOT NULL PRIMARY KEY, firstName LONG VARCHAR, lastName LONG VARCHAR, age LONG VARCHAR, relation LONG VARCHAR, comments LONG VARCHAR, tenantID INTEGER)");
    }

    protected synchronized static void createVehicleTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE vehicle (id INTEGER NOT NULL PRIMARY KEY, make LONG VARCHAR, model LONG VARCHAR, kyear LONG VARCHAR, color LONG VARCHAR, license LONG VARCHAR, comment LONG VARCHAR, tenantID INTEGER)");
    }

    protected synchronized static void createAttributesTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE attributes (id INTEGER NOT NULL PRIMARY KEY, name LONG VARCHAR, value LONG VARCHAR)");
    }

    protected synchronized static void createTenantTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE tenant (id INTEGER NOT NULL PRIMARY KEY, firstname LONG VARCHAR, lastname LONG VARCHAR, address LONG VARCHAR, city VARCHAR(255), state VARCHAR(255), zip LONG VARCHAR, country VARCHAR(255), phoneNumber LONG VARCHAR, cellPhoneNumber LONG VARCHAR, workPhoneNumber LONG VARCHAR, status INTEGER, email LONG VARCHAR, unitID INTEGER, isDeleted SMALLINT)");
    }

    public synchronized static void createBuildingTable(Connection connection) throws SQLException {
        executeUpdate(connection, "CREATE TABLE building (id INTEGER NOT NULL PRIMARY KEY, name LONG VARCHAR, address LONG VARCHAR, city VARCHAR(255), state VARCHAR(255), zip LONG VARCHAR, country VARCHAR(255), buildingType VARCHAR(20), purchasePrice LONG VARCHAR, currentPrice LONG VARCHAR, isDeleted SMALLINT)");
    }

    /**
     * Runs one statement on the caller's connection and closes it; a failure propagates unchanged
     * as SQLException.
     */
    public synchronized static void executeUpdate(Connection connection, String sql) throws SQLException {
        PreparedStatement update = connection.prepareStatement(sql);
        update.execute();
        update.close();
    }

    /**
     * Same as the overload above, but fetches its connection from
     * DatabaseManager.addAccountingReports on each call, so connection failures surface as
     * ReportException2 and SQL failures as SQLException.
     */
    public synchronized static void executeUpdate(String sql) throws SQLException, ReportException2 {
        Connection connection = DatabaseManager.addAccountingReports();

        PreparedStatement update = connection.prepareStatement(sql);
        update.execute();
        update.close();
    }

    /**
     * Returns a live ResultSet; the Statement stays open because closing it would close the result
     * too, so the caller must close it, for example through getStatement on the result. Failures
     * are logged and rethrown with the original message only.
     */
    public synchronized static ResultSet executeQuery4(
            Connection connection, String sql) throws
            ReportException2 {
        try {
            Statement statement = connection.createStatement();
            return statement.executeQuery(sql);
        }
        catch (Exception e) {
            Logger.logException(e);
            throw new ReportException2(e.getMessage());
        }
    }

    /**
     * Like executeQuery4 but on a connection from DatabaseManager.addAccountingReports; a
     * ReportException2 from that call passes through, since it sits outside the try.
     */
    public synchronized static ResultSet executeQuery3(String sql) throws
            ReportException2 {
        Connection connection = DatabaseManager.addAccountingReports();

        try {
            Statement statement = connection.createStatement();
            return statement.executeQuery(sql);
        }
        catch (Exception e) {
            Logger.logException(e);
            throw new ReportException2(e.getMessage());
        }
    }

    public synchronized static void createUnitTable(Connection connection) throws SQLException {
        // Uses a plain Statement instead of executeUpdate; the effect is the same CREATE TABLE.
        Statement stat = connection.createStatement();
        stat.execute("CREATE TABLE unit (id INTEGER NOT NULL PRIMARY KEY, unitNumber LONG VARCHAR, description LONG VARCHAR, classifiedAd LONG VARCHAR, buildingID INTEGER, isDeleted SMALLINT)");
        stat.close();
    }

	/**
	 * Parses both strings as a three-digit number at positions 7 to 9 plus an optional tag from
	 * position 10, comparing numbers first and tags second. Against llmax_v102c: a file holding
	 * llmax_v103 gives 103 > 102, so true; llmax_v102d ties at 102 and wins on tag "d" >= "c";
	 * llmax_v102 ties, but its empty tag sorts before "c", so false. A missing file returns false
	 * rather than throwing.
	 */
	protected static synchronized boolean isVersionAtLeast(String version) throws ReportException2 {
		try {
			File versionFile = new File(dbPath + ".version");
			if (!versionFile.exists()) return false;

			// trim drops surrounding whitespace such as a trailing newline, so the fixed-position
			// parsing below lines up.
			String supportedVersion = FileUtils.readFile(versionFile).trim();

			// 1.7.2_RC1 only matches itself exactly; otherwise it is compared as llmax_v102c
			if ("1.7.2_RC1".equals(version)) {
				if (version.equals(supportedVersion)) {
					return true;
				} else {
					version = "llmax_v102c";
				}
			}

			// A stored string shorter than 10 characters, or with non-digits at positions 7 to 9,
			// throws here and ends up as the ReportException2 below.
			int actual = Integer.parseInt(supportedVersion.substring(7, 10));
			// A length above 9 means at least 10 characters, so substring(10) cannot fail and
			// gives an empty tag for exactly 10.
			String actualTag = supportedVersion.length() > 9 ? supportedVersion.substring(10) : "";
			int test = Integer.parseInt(version.substring(7, 10));
			String testTag = version.length() > 9 ? version.substring(10) : "";
			if (actual < test) {
				return false;
			} else if (actual > test) {
				return true;
			} else {
				// Tags compare as strings, so "c" beats "b" and any non-empty tag beats an empty
				// one.
				return (actualTag.compareTo(testTag) >= 0);
			}
		}
		catch (Exception e) {
			Logger.logException(e);
			// Every failure, parsing errors included, is logged and reported with this one fixed
			// message.
			throw new ReportException2("Error determining LandlordMax database version");
		}
	}
}
