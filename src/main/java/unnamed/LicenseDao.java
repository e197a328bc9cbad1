/*
 * Reads and writes the single license row, id 1, of the licenseCode table through the connection
 * returned by DatabaseManager.addAccountingReports. Each method prepares or creates one statement,
 * runs it and closes it. SQL errors are wrapped in DatabaseException, and most are logged first.
 * insertLicense creates the row with id 1, and the update and read methods all assume that row
 * exists.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class LicenseDao {
	public static int activeLicenseId = 0;

	public LicenseDao() {
	}

	public static boolean insertLicense(String name, String code) throws DatabaseException {
		Connection connection = DatabaseManager.addAccountingReports();
		try {
			// There are three positional values and no column list, so the table's columns must be
			// in the order id, name, code.
			PreparedStatement statement = connection.prepareStatement("INSERT INTO licenseCode VALUES(?,?,?)");
			statement.setInt(1, 1);
			statement.setString(2, name);
			statement.setString(3, code);
			// JDBC's execute returns true only when the statement yields a result set.
			boolean result = statement.execute();
			statement.close();
			return result;
		} catch(SQLException sqlexception) {
			Logger.logException(sqlexception);
			throw new DatabaseException(sqlexception.getMessage());
		}
	}
	public static void updateLicense(String name, String code) throws DatabaseException {
		Connection connection = DatabaseManager.addAccountingReports();
		try {
			PreparedStatement statement = connection.prepareStatement("UPDATE licenseCode SET name=?, code=?  WHERE id= ?");
			statement.setString(1, name);
			statement.setString(2, code);
			statement.setInt(3, 1);
			statement.execute();
			statement.close();
			return;
		} catch(SQLException sqlexception) {
			Logger.logException(sqlexception);
			throw new DatabaseException(sqlexception.getMessage());
		}
	}
	/**
	 * Runs the same update as updateLicense, but returns JDBC's execute flag and does not log on
	 * failure.
	 */
	public static boolean saveLicense(String name, String code) throws DatabaseException {
		Connection connection = DatabaseManager.addAccountingReports();
		try {
			PreparedStatement preparedstatement = connection.prepareStatement("UPDATE licenseCode SET name=?, code=? WHERE id= ?");
			preparedstatement.setString(1, name);
			preparedstatement.setString(2, code);
			preparedstatement.setInt(3, 1);
			boolean result = preparedstatement.execute();
			preparedstatement.close();
			return result;
		} catch(SQLException sqlexception) {
			throw new DatabaseException(sqlexception.getMessage());
		}
	}
	public static String getLicenseCode() throws DatabaseException {
		return queryLicenseField("code");
	}
	public static String getLicenseName() throws DatabaseException {
		return queryLicenseField("name");
	}
	public static String[] getLicense() throws DatabaseException {
		Connection connection = DatabaseManager.addAccountingReports();
		try {
			Statement statement = connection.createStatement();
			// Reads name and code from one query into a two-element array, with the name at index
			// 0 and the code at index 1.
			ResultSet resultSet = statement.executeQuery("SELECT * FROM licenseCode WHERE id=1");
			resultSet.next();
			String field[] = new String[2];
			field[0] = resultSet.getString("name");
			field[1] = resultSet.getString("code");
			resultSet.close();
			statement.close();
			return field;
		} catch(SQLException sqlexception) {
			Logger.logException(sqlexception);
			throw new DatabaseException("Error retrieving license. Database is corrupted. Please contact PropertyApp support at support@propertyapp.example");
		}
	}
	/**
	 * fieldName is a column label of licenseCode, read from the id 1 row; getLicenseCode passes
	 * "code" and getLicenseName passes "name".
	 */
	private static String queryLicenseField(String fieldName) throws DatabaseException {
		Connection connection = DatabaseManager.addAccountingReports();
		try {
			Statement statement = connection.createStatement();
			ResultSet resultSet = statement.executeQuery("SELECT * FROM licenseCode WHERE id=1");
			resultSet.next();
			String result = resultSet.getString(fieldName);
			resultSet.close();
			statement.close();
			return result;
		} catch(SQLException sqlexception) {
			Logger.logException(sqlexception);
			throw new DatabaseException(sqlexception.getMessage());
		}
	}
}
