package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

import lombok.SneakyThrows;

/**
 * Data access for the account table. Accounts are mapped onto AddressInfo.
 */
public class AccountDao extends DatabaseHelper
{	
	public static AddressInfo[] getAllAccountsArray()
	{
		Vector accounts = loadAllAccounts();
				
		return (AddressInfo[])accounts.toArray(new AddressInfo[accounts.size()]);
	}
	
	protected static ResultSet queryAll(String table) throws DatabaseException
	{
		// Callers must close the returned ResultSet and its statement.
		Connection c = DatabaseManager.addAccountingReports();
		
		try
		{
			// The table name is joined directly into the SQL, so only fixed internal table names
			// may be passed.
			return c.createStatement().executeQuery("SELECT * FROM " + table);
		}
		catch (SQLException sqle)
		{
			throw new DatabaseException(sqle.getMessage());
		}
	}
	
	public static Vector getAccountTypes() throws DatabaseException
	{
		ResultSet result = null;
		Statement stn = null;
		Vector results = new Vector();
		
		try
		{
			stn = DatabaseManager.addAccountingReports().createStatement();
			result = stn.executeQuery("SELECT DISTINCT account.typeOfAccount FROM account");
			while (result.next())
			{
				results.add(result.getString(1));
			}
		}
		catch (SQLException sqle)
		{
			throw new DatabaseException(sqle.getMessage());
		}
		finally
		{
			closeQuietly(result, stn);
		}
		return results;
	}
	
	/**
	 * Load all accounts from the database.
	 * @return the accounts, sorted.
	 * @throws DatabaseException if an error occurs
	 */
	@SneakyThrows
	public static Vector loadAllAccounts()
	{
		ResultSet result = queryAll("account");
		
		Vector newAccounts = new Vector();	
				
		try
		{
			while (result.next()) 
			{
				newAccounts.add(readAccount(result));
			}
						
			Collections.sort(newAccounts, new EntryComparator2());
			return newAccounts;
		}
		catch (SQLException se)
		{
			Logger.logException(se);
			throw new DatabaseException("Error loading to accounts from the database");
		}
		finally
		{
			closeResultSetStatement(result);
		}
	}

	/**
	 * Load to account from the database with the given id.
	 * @return the new representation of a to account.
	 * @throws DatabaseException if an error occurs
	 */
	public static AddressInfo loadAccount(final int aId) throws DatabaseException 
	{
	  // An id of -1 means an unsaved account, so a blank object is returned without querying. An
	  // id that is not found also yields a blank object.
	  if (aId == -1)
	    return new AddressInfo();
	  
		Connection connection = DatabaseManager.addAccountingReports(); 
		try 
		{
			Statement select = connection.createStatement();
			ResultSet result = select.executeQuery("SELECT * FROM account WHERE id=" + aId);
			AddressInfo newAccount = new AddressInfo();
			if (result.next()) 
			{
				newAccount = readAccount(result);
			}

			result.close();
			select.close();
			return newAccount;
		}
		catch (SQLException se)
		{
			Logger.logException(se);
			throw new DatabaseException(se.getMessage());
		}
	}
	
	/**
	 * Save the given to account
	 * @param aAccount the to account to save.
	 * @return true if the save was successful, false otherwise.
	 * @throws DatabaseException
	 */
	public static boolean saveAccount(final AddressInfo aAccount) throws DatabaseException
	{
		// Ids of -1 and below are treated as new and inserted with a generated id; ids of 0 and up
		// are updated.
		if (aAccount.getId() > -1)
		{
			return updateAccount(aAccount);
		}
		else
		{ 
			return insertNewAccount(aAccount);
		}
	}
	
	/**
	 * Update an existing account.
	 * @param aAccount the account to be updated. 
	 * @return true if the update was successful, false otherwise.
	 * @throws DatabaseException
	 */
	private static boolean updateAccount(final AddressInfo aAccount) throws DatabaseException
	{
		Connection connection = DatabaseManager.addAccountingReports();
		try
		{
			PreparedStatement update    = connection.prepareStatement(
										"UPDATE account " +
										"SET " +
										"name=?, " +
										"description=?, " +
										"typeOfAccount=?, " +
										"financialInstitution=? " +
										" WHERE id= ?");

			update.setString(1, aAccount.getName7());
			update.setString(2, aAccount.getDescription());
			update.setString(3, aAccount.getAccountType());
			update.setString(4, aAccount.getFinancialInstitution());
			update.setInt(5, aAccount.getId());

			// executeUpdate() returns the number of rows changed, so a positive count means the
			// account was updated.
			boolean result = update.executeUpdate() > 0;
			update.close();
			
			// Keeps the cached filter choices in step with the table.
			FilterChoices.getInstance().update(aAccount);
			
			return result;
		}
		catch (SQLException sqle)
		{
			throw new DatabaseException(sqle.getMessage());
		}
	}
	
	/**
	 * Insert a new account (i.e. the specified account has no id yet).
	 * @param aAccount the account to be inserted
	 * @return true if the insert was successful, false otherwise
	 * @throws DatabaseException
	 */
	private static boolean insertNewAccount(final AddressInfo aAccount) throws DatabaseException
	{
		int newId = IdGenerator.nextId();
		
		return insertAccount(aAccount, newId);
	}
	
	/**
	 * Insert an account with the given id.
	 * @param aAccount the account to be inserted. 
	 * @return true if the insert was successful, false otherwise.
	 */
	private static boolean insertAccount(final AddressInfo aAccount, int newId) throws DatabaseException
	{
		Connection connection = DatabaseManager.addAccountingReports();
		try
		{
			// Relies on the column order id, name, description, typeOfAccount,
			// financialInstitution.
			PreparedStatement insert = connection.prepareStatement("INSERT INTO account VALUES(?,?,?,?,?)");
			insert.setInt(1, newId);
			insert.setString(2, aAccount.getName7());
			insert.setString(3, aAccount.getDescription());
			insert.setString(4, aAccount.getAccountType());
			insert.setString(5, aAccount.getFinancialInstitution());

			boolean result = insert.executeUpdate() > 0;			
			insert.close();			
			
			// The id is set only after a successful insert, so a failed insert leaves the account
			// marked as new.
			aAccount.setId(newId);
			FilterChoices.getInstance().add(aAccount);
			
			return result;
		}
		catch (SQLException sqle)
		{
			throw new DatabaseException(sqle.getMessage());
		}
	}
	
	/**
	 * Delete the given to account.
	 * @param aAccount the account to delete. 
	 * @return true if the delete was successful, false otherwise.
	 * @throws DatabaseException if an error occurs
	 */
	public static boolean deleteAccount(final AddressInfo aAccount) throws DatabaseException
	{
		// Refuses to delete an account that is still referenced; forceDeleteAccount skips this
		// check.
		if (ReferenceChecker.isAccountInUse(aAccount.getId()))
		{
			return false;
		}
		
		boolean result = deleteById(aAccount.getId(), "account");
		
		FilterChoices.getInstance().remove(aAccount);
		
		return result;
	}
	
	public static boolean forceDeleteAccount(final AddressInfo aAccount) throws DatabaseException
	{
		boolean result = deleteById(aAccount.getId(), "account");
		
		FilterChoices.getInstance().remove(aAccount);
		
		return result;
	}
	
	/**
	 * Read the current row of the given result set and populate the given to account.
	 * @param aResultSet the result set to read from.
	 * @return the populated to account object.
	 * @throws SQLException if an error occurs.
	 */		
	private static AddressInfo readAccount(ResultSet aResultSet) throws SQLException
	{
		return readAccountRow(aResultSet, false);
	}
	
	/**
	 * Read the current row of the given result set and populate the given to account.
	 * @param aResultSet the result set to read from.
	 * @return the populated to account object.
	 * @throws SQLException if an error occurs.
	 */
	public static AddressInfo readJoinedAccount(ResultSet aResultSet) throws SQLException
	{
		return readAccountRow(aResultSet, true);
	}
	
	private static AddressInfo readAccountRow(ResultSet aResultSet, boolean joined) throws SQLException
	{
		// Joined queries use the "account"-prefixed aliases from getJoinedColumns, for example
		// "accountname".
		String prefix = joined ? "account" : "";
		AddressInfo newAccount = new AddressInfo();
		newAccount.setId(aResultSet.getInt(prefix + "id"));
		// A null id maps to -1, the marker for an unsaved account.
		if (aResultSet.wasNull())
		{
			newAccount.setId(-1);
		}
		newAccount.setName(DateUtil.getStringOrEmpty(aResultSet, prefix + "name"));
		if (aResultSet.wasNull())
		{
			newAccount.setName("");
		}
		newAccount.setDescription(DateUtil.getStringOrEmpty(aResultSet, prefix + "description"));
		if (aResultSet.wasNull())
		{
			newAccount.setDescription("");
		}
		newAccount.setAccountType(DateUtil.getStringOrEmpty(aResultSet, prefix + "typeOfAccount"));
		if (aResultSet.wasNull())
		{
			newAccount.setAccountType("");
		}
		newAccount.setFinancialInstitution(DateUtil.getStringOrEmpty(aResultSet, prefix + "financialInstitution"));
		if (aResultSet.wasNull())
		{
			newAccount.setFinancialInstitution("");
		}
		return newAccount;
	}
	
	public static String getJoinedColumns() 
	{	
		return "account.id AS accountid, "+
			"account.name AS accountname, "+
			"account.description AS accountdescription, "+
			"account.typeOfAccount AS accounttypeOfAccount, "+
			"account.financialInstitution AS accountfinancialInstitution";
	}	
}
