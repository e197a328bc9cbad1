/*
 * Stores AccountEntry payments in the payment table over JDBC. savePayment picks the path by id: a
 * stored payment is updated, or deleted when its action is "delete". A new payment is inserted
 * under an id from IdGenerator, and that id is then written back onto the entry. Reads map each
 * row to an entry, turning a NULL id or invoiceID into -1, and sort the results with
 * LabelComparator. The invoiceID column is written from getStatus2 and read back through
 * setStatus. SQL failures are logged and rethrown as ReportException2.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

public class PaymentDao extends DatabaseHelper {
    
    public static boolean saveAll(Vector paymentData) throws ReportException2 {
        // Payments are saved in order, and the first exception stops the loop with earlier ones
        // already written. Per-payment false results are not checked, so the method returns true
        // whenever nothing throws.
        for (int i = 0; i < paymentData.size(); i++) {
            AccountEntry payment = (AccountEntry) paymentData.elementAt(i);
            savePayment(payment);
        }
        return true;
    }

    public static boolean savePayment(AccountEntry payment) throws ReportException2 {
        // a payment that already has an id is stored, otherwise it is new
        if (payment.getId() > -1) {
            // Id 0 counts as stored here; only -1 or lower leads to an insert.
            return updatePayment(payment);
        }
        else {
            return insertNewPayment(payment);
        }
    }
    
    private static AccountEntry[] loadPayments(ResultSet results) throws ReportException2 {
        Vector payments = new Vector();
        try {
            while (results.next()) {
                AccountEntry payment = readPayment(results);
                payments.add(payment);
            }
            Collections.sort(payments, new LabelComparator());
            return (AccountEntry[]) payments.toArray(new AccountEntry[payments.size()]);
        }
        catch (SQLException ex) {
            ErrorLog.logException(ex);
            throw new ReportException2("Error loading invoice payments from the database");
        }
        finally {
            // Closes the result set on both success and failure; findByInvoice closes it again
            // afterwards.
            closeResultSet(results);
        }
    }

    public static AccountEntry[] findByInvoice(int invoiceId) throws ReportException2 {
        Connection conn = DatabaseManager.getConnection();
        try {
            Statement statement = conn.createStatement();
            ResultSet results
                    = statement.executeQuery("SELECT * FROM payment WHERE invoiceID=" + invoiceId);
            AccountEntry[] payments = loadPayments(results);
            results.close();
            statement.close();
            return payments;
        }
        catch (SQLException ex) {
            throw new ReportException2(ex.getMessage());
        }
    }

    private static boolean updatePayment(AccountEntry payment) throws ReportException2 {
        // This compares the action text, so it matches any action string equal to the literal.
        boolean deleted = "delete".equals(payment.getAction());
        if (deleted) {
            return deleteById(payment.getId());
        }
        Connection conn = DatabaseManager.getConnection();
        try {
            PreparedStatement ps= conn.prepareStatement("UPDATE payment SET date=?, description=?, amount=?, " +
                                "invoiceID=? WHERE id= ?");
            ps.setDate(1, payment.getSqlDate());
            ps.setString(2, payment.getDescription());
            ps.setString(3, payment.getAmountText());

            ps.setInt(4, payment.getStatus2());
            ps.setInt(5, payment.getId());
            // A payment whose id matches no row updates nothing and returns false.
            boolean succeded = ps.executeUpdate() > 0;
            ps.close();
            return succeded;
        }
        catch (SQLException ex) {
            ErrorLog.logException(ex);
            throw new ReportException2(ex.getMessage());
               
        }
    }
    
    private static boolean insertNewPayment(AccountEntry payment) throws ReportException2 {
        int id = IdGenerator.nextId();
        return insertWithId(payment, id);
    }
    
    private static boolean insertWithId(AccountEntry payment, int id) throws ReportException2 {
        boolean deleted = "delete".equals(payment.getAction());
        if (deleted) {
            // A new payment already marked for deletion is never written, but the method still
            // reports success.
            return true;
        }
        Connection conn = DatabaseManager.getConnection();
        try {
            PreparedStatement ps = conn.prepareStatement(
                "INSERT INTO payment VALUES(?,?,?,?,?)");
            ps.setInt(1, id);
            ps.setDate(2, payment.getSqlDate());
            ps.setString(3, payment.getDescription());
            ps.setString(4, payment.getAmountText());
            ps.setInt(5, payment.getStatus2());
            boolean succeded = ps.executeUpdate() > 0;
            ps.close();
            // The id is set only after the insert has run, so a later savePayment updates this row
            // instead of inserting it again.
            payment.setId(id);
            return succeded;
        }
        catch (SQLException ex) {
            ErrorLog.logException(ex);
            throw new ReportException2(ex.getMessage());
        }
    }
    
    public static boolean deleteById(int id) throws ReportException2 {
        return deleteRecord(id, "payment");
    }

    public static void deleteByInvoice(int invoiceId) throws ReportException2 {
        // Loads the invoice's payments first, then deletes them one by one; a failure stops the
        // loop with earlier rows already gone.
        AccountEntry[] payments = findByInvoice(invoiceId);
        for (int i = 0; i < payments.length; i++) {
            deleteById(payments[i].getId());
        }
    }
    
    private static AccountEntry readPayment(ResultSet results) throws SQLException {
        AccountEntry payment = new AccountEntry();
        payment.setId(results.getInt("id"));
        // getInt returns 0 for SQL NULL, so wasNull is needed to turn a missing id into -1, which
        // savePayment would then treat as new.
        if (results.wasNull()) {
            payment.setId(-1);
        }
        payment.setDate(results.getDate("date"));
        payment.setDescription(DateUtil.getStringOrEmpty(results, "description"));
        payment.setAmount(DateUtil.getStringOrEmpty(results, "amount"));
        payment.setStatus(results.getInt("invoiceID"));
        if (results.wasNull()) {
            payment.setStatus(-1);
        }
        return payment;
    }
}
