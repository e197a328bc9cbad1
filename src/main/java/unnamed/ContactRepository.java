/*
 * Reads and writes rows of the mainContacts table through static methods, converting each row to a
 * ContactInfo2 with mapContact. Lists are read by loadContacts with an optional WHERE clause and
 * come back sorted by ContactComparator. save picks update or insert from the contact's id, insert
 * draws a new id from IdGenerator, and delete is called separately. Each successful write
 * statement is followed by the matching add, update or remove on ReportTemplateRegistry. SQL
 * errors are rethrown as ReportException2, some after being logged.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

import lombok.SneakyThrows;

public class ContactRepository extends DatabaseHelper {

    // Business cases for getting list of contacts

    public static ContactInfo2[] getContactsArray() {
        // An empty table gives an empty array; the presized array handed to toArray is the one
        // filled and returned.
        Vector contacts = getAllContacts();
        return (ContactInfo2[]) contacts.toArray(new ContactInfo2[contacts.size()]);
    }

    public static Vector getContactsByType(String name) {
        // "All" skips the filter. Otherwise a type such as Owner's becomes WHERE type='Owner''s'.
        // A null name becomes the text null through String.valueOf.
        if ("All".equals(name))
            return getAllContacts();

	// escape single quotes so the type cannot break out of the SQL literal
	return loadContacts(" WHERE type='" + String.valueOf(name).replace("'", "''") + "'");
    }

    public static Vector getContactTypes() throws ReportException2 {
	Vector types = new Vector();
	ResultSet rs = null;
	try {
	    String sql = "SELECT DISTINCT type FROM mainContacts ORDER BY type ASC";
	    rs = executeQuery2(sql);
	    while (rs.next()) {
                String type = DateUtil.getStringOrEmpty(rs, "type");
                // DISTINCT is applied before trimming, so types that differ only in outer spaces
                // are added more than once; a value that is blank after trimming is skipped.
                if (StringUtil.isBlank(type.trim()))
                    continue;
                types.add(type.trim());
            }
	    return types;

	} catch (SQLException sqleExcp) {
	    Logger.logException(sqleExcp);
	    throw new ReportException2(sqleExcp.getMessage());
	} finally {
	    // Runs on both the return path and the throw path, so the result set is released either
	    // way.
	    closeResultSetStatement(rs);
	}
    }

    // Load all contacts

    public static Vector getAllContacts() {
        return loadContacts("");
    }

    /**
     * SneakyThrows lets the checked ReportException2 raised below escape without a throws clause.
     * The where text is appended directly after the table name, so it must be empty or start with
     * a space, as in " WHERE type='x'".
     */
    @SneakyThrows
    public static Vector loadContacts(String where)  {
	Vector contacts = new Vector();
	ResultSet rs = null;

	try {
	    java.sql.Connection conn = DatabaseManager.getConnection();
	    java.sql.Statement stmt = conn.createStatement();
	    rs = stmt.executeQuery("SELECT * FROM mainContacts" + where );
	    while (rs.next()) {
                ContactInfo2 contact = mapContact(rs);
		contacts.add(contact);
	    }
	    // The rows are sorted in memory after the query, so callers' SQL needs no ORDER BY.
	    Collections.sort(contacts, new ContactComparator());
	    return contacts;
	} catch (SQLException sqleExcp) {
	    Logger.logException(sqleExcp);
	    throw new ReportException2("Error loading contacts's from the database");
	} finally {
	    closeResultSetStatement(rs);
	}
    }

    // Business cases for adding, updating and deleting a contact

    public static boolean save(ContactInfo2 contact)
	    throws ReportException2
    {
	// A contact with state 0 is skipped unless its status is "delete"; the status check compares
	// string contents.
	if (contact.getState2() == 0 && !"delete".equals(contact.getStatus()))
	    return true;
	// An id above -1 marks an existing row: id 0 takes the update path and id -1 the insert path.
	// A contact whose status is "delete" still reaches update or insert here.
	return contact.getId() > -1 ? update(contact) : insert(contact);
    }

    private static boolean update(ContactInfo2 contact)
	    throws ReportException2
    {
	java.sql.Connection conn = DatabaseManager.getConnection();
	PreparedStatement ps = null;
	try {
	    // The seventeen placeholders are the sixteen SET columns in order, followed by the id in
	    // the WHERE clause.
	    String sql = "UPDATE mainContacts SET firstname=?, lastname=?, company=?, phoneNumber=?, cellPhoneNumber=?, workPhoneNumber=?, otherPhoneNumber=?, address=?, city=?, state=?, zip=?, country=?, email=?, website=?, type=?, notes=?  WHERE id= ?";
	    ps = conn.prepareStatement(sql);
	    ps.setString(1, contact.getFirstName());
	    ps.setString(2, contact.getLastName());
	    ps.setString(3, contact.getCompanyName());
	    ps.setString(4, contact.getPhone());
	    ps.setString(5, contact.getEmail());
	    ps.setString(6, contact.getFax());
	    ps.setString(7, contact.getWebsite());
	    ps.setString(8, contact.getStreet());
	    ps.setString(9, contact.getCity());
	    ps.setString(10, contact.getState());
	    ps.setString(11, contact.getZip());
	    ps.setString(12, contact.getCountry());
	    ps.setString(13, contact.getNotes());
	    ps.setString(14, contact.getMobile());
	    ps.setString(15, contact.getPager());
	    ps.setString(16, contact.getNickname());
	    ps.setInt(17, contact.getId());
	    // executeUpdate returns the number of rows changed, so callers receive true when a row
	    // changed.
	    boolean rc = ps.executeUpdate() > 0;
	    // The registry is updated whenever the statement runs without error, even when no row
	    // matched and rc is false.
	    ReportTemplateRegistry.getInstance().update(contact);
	    return rc;
	} catch (SQLException sqle) {
            throw new ReportException2(sqle.getMessage());
	} finally {
	    // Closes the statement on both success and failure; the connection is not closed here.
	    closeStatementQuietly(ps);
	}
    }

    private static boolean insert(ContactInfo2 contact)
	    throws ReportException2
    {
        // Takes a new id from IdGenerator rather than from the database, and insertWithId writes
        // it as the first value.
        int id = IdGenerator.next();
        return insertWithId(contact, id);
    }

    private static boolean insertWithId(ContactInfo2 contact, int id)
	    throws ReportException2
    {
	java.sql.Connection conn = DatabaseManager.getConnection();
	PreparedStatement ps = null;
	try {
	    // VALUES without a column list binds by table position, so the seventeen parameters must
	    // follow the table's column order, with the id first.
	    String sql = "INSERT INTO mainContacts VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	    ps = conn.prepareStatement(sql);
	    ps.setInt(1, id);
	    ps.setString(2, contact.getFirstName());
	    ps.setString(3, contact.getLastName());
	    ps.setString(4, contact.getCompanyName());
	    ps.setString(5, contact.getPhone());
	    ps.setString(6, contact.getEmail());
	    ps.setString(7, contact.getFax());
	    ps.setString(8, contact.getWebsite());
	    ps.setString(9, contact.getStreet());
	    ps.setString(10, contact.getCity());
	    ps.setString(11, contact.getState());
	    ps.setString(12, contact.getZip());
	    ps.setString(13, contact.getCountry());
	    ps.setString(14, contact.getNotes());
	    ps.setString(15, contact.getMobile());
	    ps.setString(16, contact.getPager());
	    ps.setString(17, contact.getNickname());
	    boolean rc = ps.executeUpdate() > 0;
	    // The id is set on the contact only after the row is written, so an insert that throws
	    // leaves the contact's id unchanged and the registry untouched.
	    contact.setId(id);
	    ReportTemplateRegistry.getInstance().add(contact);
	    return rc;
	}
	catch (SQLException sqle) {
            throw new ReportException2(sqle.getMessage());
	} finally {
	    closeStatementQuietly(ps);
	}
    }

    public static boolean delete(ContactInfo2 contact)
	    throws ReportException2
    {
	java.sql.Connection conn = DatabaseManager.getConnection();
	try {
	    String sql = "DELETE FROM mainContacts WHERE id=?";
	    PreparedStatement ps = conn.prepareStatement(sql);
	    ps.setInt(1, contact.getId());
	    // rc is false when no row had that id; the registry removal below still runs.
	    boolean rc = ps.executeUpdate() > 0;
	    ps.close();
	    ReportTemplateRegistry.getInstance().remove(contact);
	    return rc;
	} catch (SQLException sqle) {
            throw new ReportException2(sqle.getMessage());
	}
    }

    // shared methods

    public static ContactInfo2 getContact(int id)	throws ReportException2 {
	java.sql.Connection conn = DatabaseManager.getConnection();
	Statement stmt;
	try {
	    stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery("SELECT * FROM mainContacts WHERE id=" + id);
            rs.next();
            ContactInfo2 contact = mapContact(rs);
            rs.close();
            stmt.close();
	    return contact;
	} catch (SQLException sqle) {
	    Logger.logException(sqle);
	    throw new ReportException2(sqle.getMessage());
	}
    }

    /**
     * Reads each field by column name, so the query's column order does not matter. Each column is
     * read back into the same ContactInfo2 property that update writes into it, so a value saved
     * through update returns to the same getter when reloaded.
     */
    private static ContactInfo2 mapContact(ResultSet rs) throws SQLException {
        ContactInfo2 contact = new ContactInfo2();
        contact.setId(rs.getInt("id"));
        contact.setFirstName(rs.getString("firstname"));
        contact.setLastName(rs.getString("lastname"));
        contact.setCompanyName(rs.getString("company"));
        contact.setPhone(rs.getString("phoneNumber"));
        contact.setEmail(rs.getString("cellPhoneNumber"));
        contact.setFax(rs.getString("workPhoneNumber"));
        contact.setWebsite(rs.getString("otherPhoneNumber"));
        contact.setStreet(rs.getString("address"));
        contact.setCity(rs.getString("city"));
        contact.setState(rs.getString("state"));
        contact.setZip(rs.getString("zip"));
        contact.setCountry(rs.getString("country"));
        contact.setNotes(rs.getString("email"));
        contact.setMobile(rs.getString("website"));
        contact.setPager(rs.getString("type"));
        contact.setNickname(rs.getString("notes"));
        return contact;
    }
}
