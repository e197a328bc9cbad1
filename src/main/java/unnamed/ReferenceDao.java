/*
 * Loads and saves tenant references in the reference table through static JDBC calls.
 * saveReference routes each ContactInfo3 by its id and status: a negative id is inserted under a
 * new id from IdGenerator, and a non-negative one is updated. A reference whose status is "delete"
 * is removed if stored, or skipped if never stored. Reads go through findByTenant, which hands the
 * result set to loadReferences; that method turns each row into a ContactInfo3 with readReference
 * and sorts them with NameComparator. deleteByTenant loads a tenant's references and then deletes
 * them one at a time by id.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

public class ReferenceDao extends SimpleTableView
{
    /**
     * Saves one reference: inserts it when the id is negative, otherwise updates or deletes it.
     */
    public static boolean saveReference(ContactInfo3 reference) throws DatabaseException
    {
        // unchanged and not marked for deletion: nothing to save
        if ( reference.getModified() == 0 && !"delete".equals(reference.getStatus()) )
        {
            return true;
        }

        // The sign of the id marks whether the row exists yet. insertReference replaces a negative
        // id with the generated one, so a later save of the same object takes the update path.
        boolean isNewObject = reference.getId() < 0;
        if ( isNewObject )
        {
            return addReference(reference);
        }
        else
        {
            return updateReference(reference);
        }
    }

    private static ContactInfo3[] loadReferences(ResultSet resultSet) throws DatabaseException
    {
        Vector references = new Vector();

        try
        {
            // Rows are collected and sorted before conversion, so callers receive an array in
            // NameComparator order. An empty result gives a zero-length array.
            while( resultSet.next() )
            {
                ContactInfo3 reference = readReference(resultSet);
                references.add( reference );
            }
            Collections.sort( references, new NameComparator() );
        }
        catch(SQLException e)
        {
            Logger.logException( e );
            throw new DatabaseException("Error loading references from the database");
        }
        finally
        {
            // The result set is closed here whether reading succeeds or fails. findByTenant's
            // later close therefore runs on a closed result set, which JDBC treats as a no-op.
            closeResultSet(resultSet);
        }

        ContactInfo3[] referencesArray = new ContactInfo3[references.size()];
        return (ContactInfo3[])references.toArray( referencesArray );
    }

    public static ContactInfo3[] findByTenant( int tenantId ) throws DatabaseException
    {
        Connection theConnection = DatabaseManager.getConnection();
        try
        {
            Statement statement = theConnection.createStatement();
            // The join also requires a tenant row with the same id. With one such tenant each
            // matching reference comes back once; with none, the result is empty even if
            // references exist.
            ResultSet resultSet = statement.executeQuery( "SELECT reference.* FROM reference, tenant " +
                              "WHERE reference.tenantID=" + tenantId + " AND tenant.id=" + tenantId );
            ContactInfo3[] references = loadReferences( resultSet );

            resultSet.close();
            statement.close();
            return references;
        }
        catch (SQLException e)
        {
            // SQL errors are rethrown as DatabaseException carrying only the message text.
            throw new DatabaseException(e.getMessage());
        }
    }

    private static boolean updateReference(ContactInfo3 reference) throws DatabaseException
    {
        // Deletion is handled on the update path because only references with a non-negative id
        // exist in the table.
        if ("delete".equals(reference.getStatus()))
        {
           return deleteReference(reference.getId());
        }

        Connection connection = DatabaseManager.getConnection();
        try
        {
            // The ten parameters are bound by position: 1 to 9 fill the SET list in order, and 10
            // is the id in the WHERE clause.
            PreparedStatement prepared = connection.prepareStatement("UPDATE reference SET name=?, address=?, city=?, " +
                    "state=?, country=?, zip=?, phoneNumber=?, comments=?, tenantID=? " +
                    " WHERE id= ?");
            prepared.setString(1, reference.getCountry());
            prepared.setString(2, reference.getAddress());
            prepared.setString(3, reference.getZipCode());
            prepared.setString(4, reference.getPhone());
            prepared.setString(5, reference.getCity());
            prepared.setString(6, reference.getFax());
            prepared.setString(7, reference.getName4());
            prepared.setString(8, reference.getState());
            prepared.setInt(9, reference.getTenantId());
            prepared.setInt(10, reference.getId());

            // The result is true when the update changed at least one row.
            boolean result = prepared.executeUpdate() > 0;
            prepared.close();
            return result;
        }
        catch (SQLException e)
        {
            throw new DatabaseException(e.getMessage());
        }
    }

    private static boolean addReference(ContactInfo3 reference) throws DatabaseException
    {
        // The id is taken before insertion so insertReference can write it into the first column
        // and then store it back on the object.
        int id = IdGenerator.nextId();
        return insertReference( reference, id );
    }

    private static boolean insertReference(ContactInfo3 reference, int newId) throws DatabaseException
    {
        // A new reference already marked for deletion was never stored, so it is dropped and
        // reported as saved.
        if ("delete".equals(reference.getStatus())) return true;

        Connection connection = DatabaseManager.getConnection();
        try
        {
            // With no column list, the ten values must follow the table's column order, starting
            // with the id.
            PreparedStatement prepared = connection.prepareStatement("INSERT INTO reference "
                    + "VALUES(?,?,?,?,?,?,?,?,?,?)");
            prepared.setInt(1, newId);
            prepared.setString(2, reference.getCountry());
            prepared.setString(3, reference.getAddress());
            prepared.setString(4, reference.getZipCode());
            prepared.setString(5, reference.getPhone());
            prepared.setString(6, reference.getCity());
            prepared.setString(7, reference.getFax());
            prepared.setString(8, reference.getName4());
            prepared.setString(9, reference.getState());
            prepared.setInt(10, reference.getTenantId());
            boolean result = prepared.executeUpdate() > 0;
            prepared.close();
            // The id is set only after executeUpdate returns. If the insert throws, the object
            // keeps its negative id and a later save inserts again.
            reference.setId( newId );
            return result;
        }
        catch (SQLException e)
        {
            throw new DatabaseException(e.getMessage());
        }
    }

    public static boolean deleteReference(int id) throws DatabaseException
    {
        // Removal is done by deleteRecord, given the id and the table name "reference".
        return deleteRecord(id, "reference");
    }

    public static void deleteByTenant(int tenantId) throws DatabaseException
    {
        // One delete call is made per reference, and an exception from any of them stops the
        // remaining deletions.
        ContactInfo3[] references = findByTenant(tenantId);
        for (int i = 0; i < references.length; i++)
        {
            deleteReference( references[i].getId() );
        }
    }

    private static ContactInfo3 readReference(ResultSet resultSet) throws SQLException
    {
        // Builds one ContactInfo3 from the current row; id and tenantID are read as ints, and the
        // text columns through DateUtil.getStringOrEmpty.
        ContactInfo3 reference = new ContactInfo3();
        reference.setId( resultSet.getInt("id") );
        reference.setCountry( DateUtil.getStringOrEmpty(resultSet, "name") );
        reference.setAddress( DateUtil.getStringOrEmpty(resultSet, "address") );
        reference.setZipCode( DateUtil.getStringOrEmpty(resultSet, "city") );
        reference.setPhone( DateUtil.getStringOrEmpty(resultSet, "state") );
        reference.setFax( DateUtil.getStringOrEmpty(resultSet, "zip") );
        reference.setCity( DateUtil.getStringOrEmpty(resultSet, "country") );
        reference.setName( DateUtil.getStringOrEmpty(resultSet, "phoneNumber") );
        reference.setState( DateUtil.getStringOrEmpty(resultSet, "comments") );
        reference.setTenantId( resultSet.getInt("tenantID") );
        return reference;
    }
}
