package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Works with payment type data stored in the database.
 */
public class PaymentTypeDao extends DatabaseHelper {
    /**
     * Returns every type sorted by name ascending and never returns null.
     */
    public static Vector findAll() throws ReportException2 {
        return query("SELECT * FROM paymentType ORDER BY name ASC");
    }

    /**
     * Finds a paymentType by id.
     */
    public static PaymentType findById(int id) throws ReportException2 {
        Connection conn = DatabaseManager.getConnection();
        ResultSet rset = null;
        Statement stmt = null;
        PaymentType type = null;

        try {
            stmt = conn.createStatement();
            // The id is an int, so concatenating it cannot change the statement's structure.
            rset = stmt.executeQuery("SELECT * FROM paymentType WHERE id=" + id);

            // When no row matches, next returns false and mapRow throws; the error is reported and
            // null is returned.
            rset.next();
            type = mapRow(rset);
        } catch (SQLException e) {
            Logger.logException(e);
            ErrorReporter.reportException(e);
        }
        finally {
            closeQuietly(rset, stmt);
        }
        return type;
    }

    public static boolean save(PaymentType type) throws ReportException2 {
        // An id of -1 means the type has not been stored yet, so it is inserted.
        if (type.getId() > -1) {
            return update(type);
        } else {
            return insert(type);
        }
    }

    private static Vector query(String query) throws ReportException2 {
        Connection conn = DatabaseManager.getConnection();
        Statement stmt = null;
        ResultSet rset = null;

        try {
            stmt = conn.createStatement();
            rset = stmt.executeQuery(query);

            Vector types = new Vector();

            while (rset.next()) {
                types.add(mapRow(rset));
            }

            return types;
        } catch (SQLException e) {
            Logger.logException(e);
            throw new ReportException2(e.getMessage());
        }
        finally {
            closeResultSet(rset);
            closeStatementQuietly(stmt);
        }
    }

    // Private routine that updates a single paymentType to the database.
    private static boolean update(PaymentType storeManager) throws ReportException2 {
        Connection conn = DatabaseManager.getConnection();
        PreparedStatement pstmt = null;

        try {
            pstmt = conn.prepareStatement("UPDATE paymentType SET name=?, description=?  WHERE id= ?");

            pstmt.setString(1, storeManager.getName3());
            pstmt.setString(2, storeManager.getDescription());
            pstmt.setInt(3, storeManager.getId());

            // executeUpdate returns the number of rows changed, so this result shows whether a
            // row changed.
            boolean result = pstmt.executeUpdate() > 0;
            return result;
        } catch (SQLException e) {
            throw new ReportException2(e.getMessage());
        }
        finally {
            closeStatementQuietly(pstmt);
        }
    }

    /**
     * Used to insert a new <code>PaymentType</code> into the database.
     */
    private static boolean insert(PaymentType storeManager) throws ReportException2 {
        // Get unique id for this.
        int id = IdGenerator.nextId();

        // Insert the new data into the database using the given id.
        return insertWithId(storeManager, id);
    }

    /**
     * Used to insert a new <code>PaymentType</code> into the database.
     */
    private static boolean insertWithId(PaymentType storeManager, int id)
            throws ReportException2 {
        Connection conn = DatabaseManager.getConnection();
        PreparedStatement pstmt = null;

        try {
            // The column order must be id, name, description to match the table definition.
            pstmt = conn.prepareStatement("INSERT INTO paymentType VALUES(?,?,?)");

            pstmt.setInt(1, id);

            pstmt.setString(2, storeManager.getName3());
            pstmt.setString(3, storeManager.getDescription());

            boolean result = pstmt.executeUpdate() > 0;
            // The statement is closed here and again in finally.
            pstmt.close();

            // Set the Id of the payment type to the one that was given.
            storeManager.setId(id);

            return result;
        } catch (SQLException e) {
            throw new ReportException2(e.getMessage());
        }
        finally {
            closeStatementQuietly(pstmt);
        }
    }

    /**
     * .Delete
     * <p>
     * Deletes paymentType from path.
     * @param paymentType - paymentType to delete.
     * @return true if paymentType was deleted, false otherwise.
     * @throws ReportException2 if data layer fails.
     */
    public static boolean delete(PaymentType paymentType) throws ReportException2 {
        // A type still in use is not deleted, and false is returned instead.
        if (ReferenceChecker.isPaymentTypeInUse(paymentType.getId())) {
            return false;
        }

        return deleteById(paymentType.getId(), "paymentType");
    }

    /**
     * Deletes the paymentType without checking whether it is still in use.
     */
    public static boolean deleteWithoutCheck(PaymentType item) throws ReportException2 {
        return deleteById(item.getId(), "paymentType");
    }

    /**
     * Maps the current result set row into a paymentType.
     */
    private static PaymentType mapRow(ResultSet rs) throws SQLException {
        return mapRow(rs, false);
    }

    /**
     * Maps the row in the result set into a <code>PaymentType</code>.
     */
    private static PaymentType mapRow(ResultSet rs, boolean preFixStoreManager)
            throws SQLException {
        String pre = "";

        if (preFixStoreManager) {
            // With the prefix on, columns are read as paymentTypeid, paymentTypename and so on, as
            // needed for joined queries.
            pre = "paymentType";
        }

        PaymentType u = new PaymentType();

        u.setId(rs.getInt(pre + "id"));
        // A SQL NULL id maps to -1, the marker for "not stored".
        if (rs.wasNull()) {
            u.setId(-1);
        }

        u.setName(DateUtil.getStringOrEmpty(rs, pre + "name"));
        // wasNull refers to the last column read, which holds only if getStringOrEmpty reads that
        // column last.
        if (rs.wasNull()) {
            u.setName("");
        }

        u.setDescription(DateUtil.getStringOrEmpty(rs, pre + "description"));
        if (rs.wasNull()) {
            u.setDescription("");
        }

        return u;
    }
}
