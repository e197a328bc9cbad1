/*
 * Reads and writes rows of the suggestedReceiptPayments table, each mapped to a SelectedIdHolder
 * whose selected id holds the suggestedReceiptID column. save updates ids above -1 and inserts the
 * rest; a holder whose status is "delete" is removed on update and skipped on insert. Each
 * database call gets its connection from DatabaseManager and wraps SQLException in
 * ReportException2, keeping the original message.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class SuggestedReceiptPaymentDao extends DatabaseHelper {

    /**
     * Returns an empty Vector when the receipt has no payment rows.
     */
    public static Vector findByReceiptId( int idIn ) throws ReportException2 {
        Connection connection = DatabaseManager.addAccountingReports();
        Vector payments = new Vector();
        try {
            Statement stmt = connection.createStatement();
            ResultSet result = stmt
                    .executeQuery("SELECT * FROM suggestedReceiptPayments WHERE suggestedReceiptID="
                            + idIn);
            while (result.next()) {
                payments.add(mapRow(result));
            }
            result.close();
            stmt.close();
            return payments;
        } catch ( SQLException e ) {
            throw new ReportException2( e.getMessage() );
        }
    }

    public static SelectedIdHolder[] findArrayByReceiptId( int idIn ) throws ReportException2 {
        Vector payments = findByReceiptId(idIn);
        return (SelectedIdHolder[])payments.toArray(new SelectedIdHolder[payments.size()]);
    }

    /**
     * Saves entries in Vector order and returns true whatever each save returns; the first
     * exception stops the loop.
     */
    public static boolean saveAll( Vector payments ) throws ReportException2 {
        for (int i = 0; i < payments.size(); i++) {
            save((SelectedIdHolder)payments.elementAt(i));
        }
        return true;
    }

    public static boolean save( SelectedIdHolder paymd )
            throws ReportException2 {
        // Ids above -1 are rows already stored, so id 0 updates while -1 inserts.
        if ( paymd.getId() > -1 ) {
            return update( paymd );
        } else {
            return insert( paymd );
        }
    }

    private static boolean update( SelectedIdHolder paymd ) throws ReportException2 {
        // Compares string contents, so any "delete" status matches.
        if ( "delete".equals( paymd.getStatus() ) ) {
            return deleteById( paymd.getId() );
        }
        // Parameters follow the holder's getters: date, description, amount, owning receipt id,
        // then the row id for the WHERE clause.
        Connection connection = DatabaseManager.addAccountingReports();
        try {
            PreparedStatement stmt = connection
                    .prepareStatement("UPDATE suggestedReceiptPayments SET date=?, description=?, amount=?, suggestedReceiptID=? WHERE id= ?");
            stmt.setDate( 1, paymd.getDate() );
            stmt.setString( 2, paymd.getDescription() );
            // Amount is written as text, matching how mapRow reads it back.
            stmt.setString( 3, paymd.getAmount() );
            stmt.setInt( 4, paymd.getSelectedId() );
            stmt.setInt( 5, paymd.getId() );
            boolean wasSuccess = stmt.executeUpdate() > 0;
            stmt.close();
            return wasSuccess;
        } catch ( SQLException e ) {
            throw new ReportException2( e.getMessage() );
        }
    }

    private static boolean insert( SelectedIdHolder paymd ) throws ReportException2 {
        int paymentid = IdGenerator.nextId();
        return insertWithId( paymd, paymentid );
    }

    private static boolean insertWithId( SelectedIdHolder paymd, int paymentid )
            throws ReportException2 {
        // A new payment already marked "delete" is never written, and returning true reports it as
        // handled.
        if ( "delete".equals( paymd.getStatus() ) ) {
            return true;
        }
        Connection connection = DatabaseManager.addAccountingReports();
        try {
            PreparedStatement stmt = connection
                    .prepareStatement( "INSERT INTO suggestedReceiptPayments VALUES(?,?,?,?,?)" );
            stmt.setInt( 1, paymentid );
            stmt.setDate( 2, paymd.getDate() );
            stmt.setString( 3, paymd.getDescription() );
            stmt.setString( 4, paymd.getAmount() );
            stmt.setInt( 5, paymd.getSelectedId() );
            boolean wasSuccess = stmt.executeUpdate() > 0;
            stmt.close();
            // The id is written back only after the insert runs without exception, so a later save
            // updates this row instead of inserting it again.
            paymd.setId( paymentid );
            return wasSuccess;
        } catch ( SQLException e ) {
            throw new ReportException2( e.getMessage() );
        }
    }

    public static boolean deleteById( int paymdId ) throws ReportException2 {
        return deleteRecord( paymdId, "suggestedReceiptPayments" );
    }

    public static void deleteByReceiptId( int receiptId )
            throws ReportException2 {
        // Loads the receipt's payments and deletes each by id, one statement per row; a receipt
        // with no payments issues no deletes.
        SelectedIdHolder[] payments = findArrayByReceiptId(receiptId);
        for (int i = 0; i < payments.length; i++) {
            deleteById(((SelectedIdHolder)payments[i]).getId());
        }
    }

    private static SelectedIdHolder mapRow( ResultSet rs ) throws SQLException {
        SelectedIdHolder paymd = new SelectedIdHolder();
        paymd.setId( rs.getInt("id" ) );
        paymd.setDate( rs.getDate( "date" ) );
        paymd.setDescription( DateUtil.getStringOrEmpty(rs, "description" ) );
        paymd.setAmount( DateUtil.getStringOrEmpty(rs, "amount" ) );
        // suggestedReceiptID becomes the selected id, which update and insert write back to that
        // same column.
        paymd.setSelectedId(rs.getInt("suggestedReceiptID"));
        return paymd;
    }


}
