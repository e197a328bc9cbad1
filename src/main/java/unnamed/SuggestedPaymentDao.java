/*
 * Static data access for the suggestedInvoicePayments table. Each row maps to a
 * SelectedIndexHolder whose selected index carries the suggestedInvoiceID. save updates when the
 * id is above -1 and inserts otherwise. A status of "delete" turns an update into a delete and
 * makes an insert a no-op that still returns true. Every SQLException is rethrown as a
 * ReportException2 carrying only its message.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class SuggestedPaymentDao extends DatabaseHelper {

    /**
     * Retrieve payments for a suggested invoice.
     * @param id suggested invoice id
     * @return a vector
     */
    public static Vector findByInvoice(int id)
                                   throws ReportException2 {
        // The shared connection comes from DatabaseManager and is not closed here.
        Connection conn = DatabaseManager.getConnection();
        ResultSet res;
        Vector records = new Vector();

        try {
            Statement stmt = conn.createStatement();
            // The invoice id is an int, so it is concatenated directly into the query text.
            res = stmt.executeQuery(
                    "SELECT * FROM suggestedInvoicePayments WHERE suggestedInvoiceID=" + id);

            // Rows are read in whatever order the database returns them, since the query has no
            // ORDER BY.
            while (res.next()) {
                records.add(readPayment(res));
            }

            res.close();
            stmt.close();
        }
        catch (SQLException e) {
            throw new ReportException2(e.getMessage());
        }

       return records;
    }


    public static SelectedIndexHolder[] findArrayByInvoice(int id) throws ReportException2 {
        Vector entries = findByInvoice(id);
        // The typed array argument makes toArray return a SelectedIndexHolder[], so the cast
        // holds.
        return (SelectedIndexHolder[])entries.toArray(
                                      new SelectedIndexHolder[entries.size()]);
    }



    /**
     * Saves every payment in the vector.
     * @param payments all payments to save
     * @return true
     */
    public static boolean saveAll(Vector payments) throws ReportException2 {
        // Saves stop at the first exception, leaving earlier payments already written; otherwise
        // true is returned whatever each save reported.
        for(int i = 0; i < payments.size(); i++) {
            save((SelectedIndexHolder)payments.elementAt(i));
        }
        return true;
    }


    public static boolean save(SelectedIndexHolder ri) throws ReportException2 {
        // An id of 0 or more goes to update; -1 goes to insert, which then assigns a new id.
        if (ri.getId() > -1)
            return update(ri);
        else
            return insert(ri);
    }


    private static boolean update(SelectedIndexHolder ri) throws ReportException2 {
        if ("delete".equals(ri.getStatus())) {
            // The row is removed and the delete's result is returned in place of an update.
            return delete(ri.getId());
        }

        Connection conn = DatabaseManager.getConnection();
        try {
            PreparedStatement stmt = conn.prepareStatement(
                "UPDATE suggestedInvoicePayments SET date=?, description=?, " +
                                     "amount=?, suggestedInvoiceID=? WHERE id= ?");

            stmt.setDate(1, ri.getSqlDate());
            stmt.setString(2, ri.getDescription());
            stmt.setString(3, ri.getAmount());
            // The selected index is written as the suggestedInvoiceID, linking the payment to its
            // invoice.
            stmt.setInt(4, ri.getSelectedIndex());
            stmt.setInt(5, ri.getId());

            // Returns whether executeUpdate changed a row, so callers can treat it as success.
            boolean result = stmt.executeUpdate() > 0;
            stmt.close();
            return result;
        }
        catch (SQLException e) {
            throw new ReportException2(e.getMessage());
        }
    }


    private static boolean insert(SelectedIndexHolder ri) throws ReportException2 {
        // The new key comes from IdGenerator.nextId before the row is written.
        return insertWithId(ri, IdGenerator.nextId());
    }


    private static boolean insertWithId(SelectedIndexHolder ri, int nextId) throws ReportException2 {
        // a record marked for deletion is never inserted
        if ("delete".equals(ri.getStatus()))
            return true;

        Connection conn = DatabaseManager.getConnection();

        try {
            PreparedStatement stmt = conn.prepareStatement(
                "INSERT INTO suggestedInvoicePayments VALUES(?,?,?,?,?)");

            // The VALUES list is positional, so it depends on the table's column order: id, date,
            // description, amount, suggestedInvoiceID.
            stmt.setInt(1, nextId);
            stmt.setDate(2, ri.getSqlDate());
            stmt.setString(3, ri.getDescription());
            stmt.setString(4, ri.getAmount());
            stmt.setInt(5, ri.getSelectedIndex());

            boolean result = stmt.executeUpdate() > 0;
            stmt.close();
            // The new id is stored on the object after the insert, so a later save on the same
            // object updates instead of inserting again.
            ri.setId(nextId);          // update this object's key variable
            return result;
        }
        catch (SQLException e) {
            throw new ReportException2(e.getMessage());
        }
    }


    public static boolean delete(int id) throws ReportException2 {
        // Removal goes through the inherited deleteRecord, named with this table.
        return deleteRecord(id, "suggestedInvoicePayments");
    }


    public static void deleteByInvoice(int id)
                                  throws ReportException2 {
        // Payments are first loaded by invoice, then deleted one id at a time; an exception stops
        // the loop with earlier rows already gone.
        SelectedIndexHolder ris[] = findArrayByInvoice(id);

        for(int i = 0; i < ris.length; i++) {
            delete(ris[i].getId());
        }
    }


    private static SelectedIndexHolder readPayment(ResultSet res) throws SQLException {
        SelectedIndexHolder record = new SelectedIndexHolder();

        record.setId(res.getInt("id"));
        record.setDate(res.getDate("date"));
        // Text columns go through getStringOrEmpty for description and amount.
        record.setDescription(DateUtil.getStringOrEmpty(res, "description"));
        record.setAmount(DateUtil.getStringOrEmpty(res, "amount"));
        record.setSelectedIndex(res.getInt("suggestedInvoiceID"));

        return record;
    }


}
