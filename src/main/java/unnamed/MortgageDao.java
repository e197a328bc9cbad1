/*
 * Data access for the mortgage table, mapping each row to and from a PaymentRecord whose generic
 * fields carry the mortgage columns. For example, title holds amount, notes holds interestRate and
 * number holds buildingID. save routes a record by its state, status and id to one of four
 * outcomes: no action, an update, a delete through deleteRecord, or an insert under a new id from
 * IdGenerator. Each SQLException caught here is rethrown as a ReportException2 carrying its
 * message.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class MortgageDao extends DatabaseHelper
{

    public static Vector loadByBuilding(int buildingId)
        throws ReportException2
    {
        Connection connection = DatabaseManager.addAccountingReports();
        try
        {
            Statement statement = connection.createStatement();
            ResultSet resultset = statement.executeQuery("SELECT * FROM mortgage WHERE buildingID=" + buildingId);
            Vector vector = new Vector();
            // Every matching row is read through fromResultSet; a building with no rows gives an
            // empty Vector.
            for(; resultset.next(); vector.add(fromResultSet(resultset)));
            resultset.close();
            statement.close();
            return vector;
        }
        catch (SQLException e)
        {
        	Logger.logException(e);
            throw new ReportException2(e.getMessage());
        }
    }

    public static boolean save(PaymentRecord paymentrecord)
        throws ReportException2
    {
        // Records with state 0 are skipped unless marked for delete.
        if(paymentrecord.getState2() == 0 && !"delete".equals(paymentrecord.getStatus()))
            return true;
        // An id of -1 or below is treated as not yet stored and goes to insert.
        if(paymentrecord.getId() > -1)
            return update(paymentrecord);
        else
            return insert(paymentrecord);
    }

    private static boolean update(PaymentRecord paymentrecord)
        throws ReportException2
    {
        // A delete request for a stored record removes it by id through existsForBuilding, which
        // calls deleteRecord on the mortgage table. That result is returned and no update runs.
        if("delete".equals(paymentrecord.getStatus()))
            return existsForBuilding(paymentrecord.getId());
        Connection connection = DatabaseManager.addAccountingReports();
        try
        {
            PreparedStatement preparedstatement = connection.prepareStatement("UPDATE mortgage SET amount=?,dateStarted=?,interestRate=?,length=?,bank=?,type=?,comment=?,paymentAmount=?,buildingID=?,mortgageNumber=?,paymentFrequency=?,contact=?,contactPhone=?,contactAddress=? WHERE id=?");
            // Parameters 1 to 14 follow the SET list in order and must stay aligned with the
            // column mapping in fromResultSet. Parameter 15, the id, selects the row.
            preparedstatement.setString(1, paymentrecord.getTitle());
            preparedstatement.setDate(2, paymentrecord.getSqlDate());
            preparedstatement.setString(3, paymentrecord.getNotes());
            preparedstatement.setString(4, paymentrecord.getReference());
            preparedstatement.setString(5, paymentrecord.getCategory());
            preparedstatement.setString(6, paymentrecord.getPayee());
            preparedstatement.setString(7, paymentrecord.getMemo());
            preparedstatement.setString(8, paymentrecord.getAccount());
            preparedstatement.setInt(9, paymentrecord.getNumber());
            preparedstatement.setString(10, paymentrecord.getCode());
            preparedstatement.setString(11, paymentrecord.getSource());
            preparedstatement.setString(12, paymentrecord.getKind());
            preparedstatement.setString(13, paymentrecord.getMethod());
            preparedstatement.setString(14, paymentrecord.getStatus3());
            preparedstatement.setInt(15, paymentrecord.getId());
            // This is true only if at least one row changed, so an id with no matching row returns
            // false.
            boolean flag = preparedstatement.executeUpdate() > 0;
            preparedstatement.close();
            return flag;
        }
        catch(SQLException sqlexception)
        {
            throw new ReportException2(sqlexception.getMessage());
        }
    }

    private static boolean insert(PaymentRecord paymentrecord)
        throws ReportException2
    {
        // A new id is drawn even when insertWithId then skips a record marked delete.
        int id = IdGenerator.nextId();
        boolean flag = insertWithId(paymentrecord, id);
        return flag;
    }

    private static boolean insertWithId(PaymentRecord paymentrecord, int id)
        throws ReportException2
    {
        // A record that was never stored and is marked delete needs no write, so success is
        // reported.
        if("delete".equals(paymentrecord.getStatus()))
            return true;
        Connection connection = DatabaseManager.addAccountingReports();
        try
        {
            // The VALUES list is positional: id first, then the same fourteen fields as the
            // UPDATE. It therefore relies on the table's column order matching this sequence.
            String s = "INSERT INTO mortgage VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            PreparedStatement preparedstatement = connection.prepareCall(s);
            preparedstatement.setInt(1, id);
            preparedstatement.setString(2, paymentrecord.getTitle());
            preparedstatement.setDate(3, paymentrecord.getSqlDate());
            preparedstatement.setString(4, paymentrecord.getNotes());
            preparedstatement.setString(5, paymentrecord.getReference());
            preparedstatement.setString(6, paymentrecord.getCategory());
            preparedstatement.setString(7, paymentrecord.getPayee());
            preparedstatement.setString(8, paymentrecord.getMemo());
            preparedstatement.setString(9, paymentrecord.getAccount());
            preparedstatement.setInt(10, paymentrecord.getNumber());
            preparedstatement.setString(11, paymentrecord.getCode());
            preparedstatement.setString(12, paymentrecord.getSource());
            preparedstatement.setString(13, paymentrecord.getKind());
            preparedstatement.setString(14, paymentrecord.getMethod());
            preparedstatement.setString(15, paymentrecord.getStatus3());
            boolean flag = preparedstatement.executeUpdate() > 0;
            preparedstatement.close();
            // The id is set only after executeUpdate returns. A failed insert therefore leaves the
            // record with its earlier id, and a later save routes it to insert again.
            paymentrecord.setId(id);
            return flag;
        }
        catch(SQLException sqlexception)
        {
        	Logger.logException(sqlexception);
            throw new ReportException2(sqlexception.getMessage());
        }
    }

    public static boolean existsForBuilding(int id)
        throws ReportException2
    {
        return deleteRecord(id, "mortgage");
    }

    public static void deleteByBuilding(int buildingId)
        throws ReportException2
    {
        // The building's rows are loaded first, then each one is deleted by id in a separate call.
        Vector vector = loadByBuilding(buildingId);
        for(int i = 0; i < vector.size(); i++)
            existsForBuilding(((PaymentRecord)vector.elementAt(i)).getId());

    }

    private static PaymentRecord fromResultSet(ResultSet resultset)
        throws SQLException
    {
        PaymentRecord paymentrecord = new PaymentRecord();
        paymentrecord.setId(resultset.getInt("id"));
        // String columns go through DateUtil.getStringOrEmpty, while id and buildingID use getInt,
        // which JDBC defines to return 0 for SQL NULL.
        paymentrecord.setTitle(DateUtil.getStringOrEmpty(resultset, "amount"));
        paymentrecord.setDate(resultset.getDate("dateStarted"));
        paymentrecord.setNotes(DateUtil.getStringOrEmpty(resultset, "interestRate"));
        paymentrecord.setReference(DateUtil.getStringOrEmpty(resultset, "length"));
        paymentrecord.setCategory(DateUtil.getStringOrEmpty(resultset, "bank"));
        paymentrecord.setPayee(DateUtil.getStringOrEmpty(resultset, "type"));
        paymentrecord.setMemo(DateUtil.getStringOrEmpty(resultset, "comment"));
        paymentrecord.setAccount(DateUtil.getStringOrEmpty(resultset, "paymentAmount"));
        paymentrecord.setNumber(resultset.getInt("buildingID"));
        paymentrecord.setCode(DateUtil.getStringOrEmpty(resultset, "mortgageNumber"));
        paymentrecord.setSource(DateUtil.getStringOrEmpty(resultset, "paymentFrequency"));
        paymentrecord.setKind(DateUtil.getStringOrEmpty(resultset, "contact"));
        paymentrecord.setMethod(DateUtil.getStringOrEmpty(resultset, "contactPhone"));
        paymentrecord.setStatus3(DateUtil.getStringOrEmpty(resultset, "contactAddress"));
        return paymentrecord;
    }
}
