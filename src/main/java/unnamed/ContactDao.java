/*
 * Reads and writes contact rows over JDBC through static methods. save routes a contact by its
 * state. A contact whose getState2() is 0 and which is not marked "delete" is skipped. A contact
 * with an id above -1 is updated, or deleted if its status is "delete". Any other contact gets an
 * id from IdGenerator and is inserted, unless it is already marked "delete". Reads build
 * ContactInfo3 objects from result rows and sort them with NameComparator. SQL failures are
 * rethrown as DatabaseException.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

public class ContactDao extends SimpleTableView
{
	public static boolean save(ContactInfo3 contact)
		throws DatabaseException
	{
		// Returns true without touching the database. A "delete" status skips this shortcut, so a
		// deletion still runs when getState2() is 0.
		if (contact.getState2() == 0
			&& !"delete".equals(contact.getStatus()))
		{
			return true;
		}
		// Ids of -1 or lower mean the contact has no row yet.
		if (contact.getId() > -1)
		{
			return update(contact);
		}
		else
		{
			return insert(contact);
		}
	}

	private static ContactInfo3[] readContacts(ResultSet rs)
		throws DatabaseException
	{
		Vector v = new Vector();
		try
		{
			while (rs.next())
			{
				ContactInfo3 contact = readContact(rs);
				v.addElement(contact);
			}
			// The sort runs after every row is read, so the array is in NameComparator order, not
			// database order.
			Collections.sort(v, new NameComparator());
			return (ContactInfo3[]) v.toArray(
				new ContactInfo3[v.size()]);
		}
		catch (SQLException e)
		{
			Logger.logException(e);
			throw new DatabaseException(
				"Error loading contacts from the database");
		}
		finally
		{
			// Runs on both success and failure, so the result set and its statement are released
			// either way.
			closeResultSetStatement(rs);
		}
	}

	public static ContactInfo3[] getContacts(int tenantId)
		throws DatabaseException
	{
		Connection conn = DatabaseManager.getConnection();
		try
		{
			Statement stmt = conn.createStatement();
			// The join returns rows only when a tenant with this id exists. For example, for a
			// tenant id with no tenant row, the result is an empty array even if contacts carry
			// that id.
			ResultSet rs =
				stmt.executeQuery(
					"SELECT contact.* FROM contact, tenant "
						+ "WHERE contact.tenantID="
						+ tenantId
						+ " AND tenant.id="
						+ tenantId);
			ContactInfo3[] contacts = readContacts(rs);
			rs.close();
			stmt.close();
			return contacts;
		}
		catch (SQLException e)
		{
			throw new DatabaseException(e.getMessage());
		}
	}

	private static boolean update(ContactInfo3 contact)
		throws DatabaseException
	{
		if ("delete".equals(contact.getStatus()))
		{
			return delete(contact.getId());
		}
		Connection conn = DatabaseManager.getConnection();
		try
		{
			PreparedStatement stmt;

			stmt =
				conn.prepareStatement(
					"UPDATE contact SET "
						+ "name=?, "
						+ "address=?, "
						+ "city=?, "
						+ "state=?, "
						+ "country=?, "
						+ "zip=?, "
						+ "phoneNumber=?, "
						+ "comments=?, "
						+ "tenantID=? WHERE id= ?");
			stmt.setString(1, contact.getCountry());
			stmt.setString(2, contact.getAddress());
			stmt.setString(3, contact.getZipCode());
			stmt.setString(4, contact.getPhone());
			stmt.setString(5, contact.getCity());
			stmt.setString(6, contact.getFax());
			stmt.setString(7, contact.getName4());
			stmt.setString(8, contact.getState());
			stmt.setInt(9, contact.getTenantId());
			stmt.setInt(10, contact.getId());

			// A false result means no row had this id.
			boolean result = stmt.executeUpdate() > 0;
			stmt.close();
			return result;
		}
		catch (SQLException e)
		{
			Logger.logException(e);
			throw new DatabaseException(e.getMessage());
		}
	}

	private static boolean insert(ContactInfo3 contact)
		throws DatabaseException
	{
		// A new id is taken on each insert attempt.
		int id = IdGenerator.nextContactId();
		return insertWithId(contact, id);
	}

	private static boolean insertWithId(ContactInfo3 contact, int id)
		throws DatabaseException
	{
		// A new contact that is already marked "delete" reports success without being written.
		if ("delete".equals(contact.getStatus()))
		{
			return true;
		}
		Connection conn = DatabaseManager.getConnection();
		try
		{
			PreparedStatement stmt;

			// The ten positional values follow the contact table's column order, with the id first
			// and the tenant id last.
			stmt =
				conn.prepareStatement(
					"INSERT INTO contact VALUES(?,?,?,?,?,?,?,?,?,?)");
			stmt.setInt(1, id);
			stmt.setString(2, contact.getCountry());
			stmt.setString(3, contact.getAddress());
			stmt.setString(4, contact.getZipCode());
			stmt.setString(5, contact.getPhone());
			stmt.setString(6, contact.getCity());
			stmt.setString(7, contact.getFax());
			stmt.setString(8, contact.getName4());
			stmt.setString(9, contact.getState());
			stmt.setInt(10, contact.getTenantId());

			boolean result = stmt.executeUpdate() > 0;
			stmt.close();
			// The id is set only after executeUpdate succeeds. If it throws, the contact keeps its
			// old id, and the next save inserts again with another new id.
			contact.setId(id);
			return result;
		}
		catch (SQLException e)
		{
			Logger.logException(e);
			throw new DatabaseException(e.getMessage());
		}
	}

	public static boolean delete(int id) throws DatabaseException
	{
		return deleteRecord(id, "contact");
	}

	/**
	 * Deletes the tenant's contacts one at a time. When no tenant row matches, getContacts returns
	 * nothing and nothing is deleted.
	 */
	public static void deleteForTenant(int id) throws DatabaseException
	{
		ContactInfo3[] contacts = getContacts(id);
		for (int i = 0; i < contacts.length; i++)
		{
			delete(contacts[i].getId());
		}
	}

	private static ContactInfo3 readContact(ResultSet rs)
		throws SQLException
	{
		ContactInfo3 contact = new ContactInfo3();
		contact.setId(rs.getInt("id"));
		contact.setCountry(DateUtil.getStringOrEmpty(rs, "name"));
		contact.setAddress(DateUtil.getStringOrEmpty(rs, "address"));
		contact.setZipCode(DateUtil.getStringOrEmpty(rs, "city"));
		contact.setPhone(DateUtil.getStringOrEmpty(rs, "state"));
		contact.setFax(DateUtil.getStringOrEmpty(rs, "zip"));
		contact.setCity(DateUtil.getStringOrEmpty(rs, "country"));
		contact.setName(DateUtil.getStringOrEmpty(rs, "phoneNumber"));
		contact.setState(DateUtil.getStringOrEmpty(rs, "comments"));
		contact.setTenantId(rs.getInt("tenantID"));
		return contact;
	}
}
