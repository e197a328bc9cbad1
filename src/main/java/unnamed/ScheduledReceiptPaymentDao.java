/*
 * Static JDBC access to the scheduledReceiptPayments table, whose rows belong to a scheduled
 * receipt through scheduledReceiptID. Rows are read into IntHolder objects, with the parent id in
 * value and the amount as text. save chooses between update and insert by id. A holder whose
 * action is "delete" is deleted when it has an id and skipped when it is new. Every method gets
 * its connection from DatabaseManager and turns any SQLException into a ReportException2 carrying
 * only the message.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class ScheduledReceiptPaymentDao extends DatabaseHelper {

    public static Vector loadPayments(int scheduledId) throws ReportException2 {
        Connection con = DatabaseManager.getConnection();
        Vector entries = new Vector();
        // The id is concatenated directly into the SQL text.
        String sql = "SELECT * FROM scheduledReceiptPayments WHERE scheduledReceiptID="
                + scheduledId;
        try {
            Statement stmnt = con.createStatement();
            ResultSet result = stmnt.executeQuery(sql);
            IntHolder rec = null;
            // An id with no rows gives an empty Vector.
            while(result.next()) {
                rec = readRecord(result);
                entries.add(rec);
            }
            result.close();
            stmnt.close();
            return entries;

        } catch(SQLException e) {
            throw new ReportException2(e.getMessage());
        }
    }
    
    public static IntHolder[] loadPaymentArray(int scheduledId) throws ReportException2 {
        Vector entries = loadPayments(scheduledId);
        // loadPayments adds only IntHolder objects, so copying into an IntHolder array holds.
        IntHolder[] ary = (IntHolder[]) entries.toArray(new IntHolder[entries.size()]);
        return ary;
    }
    
    public static boolean saveAll(Vector entries) throws ReportException2 {
        // An exception stops the loop, and records before it have already gone through save; the
        // method returns true whenever no exception occurs.
        for (int i = 0; i < entries.size(); i++) {
            IntHolder entry = (IntHolder) entries.elementAt(i);
            save(entry);
        }
        return true;
    }

    public static boolean save(IntHolder rec) throws ReportException2 {
        // An id of -1 or lower marks a record never stored; for example, id -1 goes to insert and
        // id 5 goes to update.
        if (rec.getId() > -1) { return updateRecord(rec); }
        return insertWithNewId(rec);
    }

    private static boolean updateRecord(IntHolder rec) throws ReportException2 {
        // Rows flagged "delete" are removed instead of updated; the flag is compared by value,
        // so any string with the same text matches.
        if ("delete".equals(rec.getAction())) { return deleteRecord(rec.getId()); }
        Connection con = DatabaseManager.getConnection();
        try {
            PreparedStatement stmnt = con
                    .prepareStatement("UPDATE scheduledReceiptPayments "
                            + "SET description=?, amount=?, scheduledReceiptID=? "
                            + "WHERE id= ?");
            stmnt.setString(1, rec.getDescription());
            stmnt.setString(2, rec.getFormattedReference());
            // value holds the parent scheduledReceiptID, so an update also rewrites which schedule
            // the row belongs to.
            stmnt.setInt(3, rec.getValue());
            stmnt.setInt(4, rec.getId());

            // True only when at least one row changed; an id that matches no row gives false
            // without an exception.
            boolean result = stmnt.executeUpdate() > 0;
            stmnt.close();
            return result;

        } catch(SQLException e) {
            throw new ReportException2(e.getMessage());
        }
    }

    private static boolean insertWithNewId(IntHolder rec) throws ReportException2 {
        // A fresh id is drawn from IdGenerator before insertRecord checks the delete flag.
        int nextId = IdGenerator.nextId();
        return insertRecord(rec, nextId);
    }

    private static boolean insertRecord(IntHolder rec, int newId)
            throws ReportException2 {
        // A new record already marked for deletion never reaches the database and counts as
        // success.
        if ("delete".equals(rec.getAction())) { return true; }
        Connection con = DatabaseManager.getConnection();
        try {
            PreparedStatement stmnt = con
                    .prepareStatement("INSERT INTO scheduledReceiptPayments VALUES(?,?,?,?)");
            stmnt.setInt(1, newId);
            stmnt.setString(2, rec.getDescription());
            stmnt.setString(3, rec.getFormattedReference());
            stmnt.setInt(4, rec.getValue());

            boolean result = stmnt.executeUpdate() > 0;
            stmnt.close();
            // The new id is written back after the insert, so saving the same holder again updates
            // it instead of inserting a second row.
            rec.setId(newId);
            return result;

        } catch(SQLException e) {
            throw new ReportException2(e.getMessage());
        }
    }

    public static boolean deleteRecord(int id) throws ReportException2 {
        String table = "scheduledReceiptPayments";
        return deleteRecord(id, table);
    }
    
    public static void deleteAllFor(int id) throws ReportException2 {
        // Loads every row of the schedule first, then deletes them one by one by id.
        IntHolder[] allItems = ScheduledReceiptPaymentDao.loadPaymentArray(id);
        for (int i = 0; i < allItems.length; i++) {
            ScheduledReceiptPaymentDao.deleteRecord(allItems[i].getId());
        }
    }
    
    private static IntHolder readRecord(ResultSet result) throws SQLException {
        IntHolder rec = new IntHolder();
        rec.setId(result.getInt("id"));
        rec.setDescription(DateUtil.getStringOrEmpty(result, "description"));
        rec.setAmount(DateUtil.getStringOrEmpty(result, "amount"));
        // The parent id goes into value, which updateRecord and insertRecord write back to
        // scheduledReceiptID.
        rec.setValue(result.getInt("scheduledReceiptID"));
        return rec;
    }
}
