/*
 * Reads and writes insurance policy rows for a building over JDBC. save routes records with an id
 * to update and new ones to insert, which takes an id from IdGenerator. A delete status sends
 * stored records to deleteRecord and drops unsaved ones. update, insertWithBuilding and
 * readInsurance map InsurancePolicy properties to insurance columns in the same order, so a change
 * to one mapping must be made in all three. Loaded policies are returned sorted by
 * NameComparator3.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

public class InsuranceDao extends DatabaseHelper {

    public static InsurancePolicy[] loadInsurances(int i)
            throws ReportException2 {
        Connection connection = DatabaseManager.getConnection();
        try {
            Statement statement = connection.createStatement();
            // Selects every policy whose buildingID equals i; with none, readInsurances yields an
            // empty array.
            ResultSet resultset = statement.executeQuery((new StringBuilder()).append("SELECT * FROM insurance WHERE ").append("buildingID").append("=").append(i).toString());
            InsurancePolicy records[] = readInsurances(resultset);
            statement.close();
            return records;
        } catch (SQLException sqlexception) {
            // Any SQL failure surfaces as ReportException2 carrying the driver's message.
            throw new ReportException2(sqlexception.getMessage());
        }
    }

    private static InsurancePolicy[] readInsurances(ResultSet resultset)
            throws ReportException2 {
        Vector vector = new Vector();
        try {
            while (resultset.next())
                vector.add(readInsurance(resultset));
            // Sorting happens after all rows are read, so the array follows NameComparator3 rather
            // than table order.
            Collections.sort(vector, new NameComparator3());
            return (InsurancePolicy[]) (InsurancePolicy[]) vector.toArray(new InsurancePolicy[vector.size()]);
        } catch (SQLException sqlexception) {
            Logger.logException(sqlexception);
        }
        // Reached only when reading a row fails, because the try block returns on success. The SQL
        // error is logged and a generic message is thrown.
        throw new ReportException2("Error loading insurances from the database");
    }

    public static boolean existsForBuilding(int i)
            throws ReportException2 {
        // Passes the policy id and the table name to the inherited deleteRecord and returns its
        // result.
        return deleteRecord(i, "insurance");
    }

    public static void deleteForBuilding(int i)
            throws ReportException2 {
        // Loads the building's policies, then passes each policy's id to existsForBuilding, one
        // call per policy.
        InsurancePolicy records[] = loadInsurances(i);
        for (int j = 0; j < records.length; j++)
            existsForBuilding(records[j].getId());

    }

    public static boolean save(InsurancePolicy leaserecord)
            throws ReportException2 {
        // Records in state 0 that are not marked for deletion are skipped as unchanged.
        if (leaserecord.getState2() == 0 && !"delete".equals(leaserecord.getStatus()))
            return true;
        // An id of -1 or lower marks a record that was never stored, so it is inserted; ids of 0
        // and above are updated.
        if (leaserecord.getId() > -1)
            return update(leaserecord);
        else
            return insert(leaserecord);
    }

    private static boolean update(InsurancePolicy leaserecord)
            throws ReportException2 {
        boolean executed = false;
        // A stored record marked delete is removed instead of updated.
        if ("delete".equals(leaserecord.getStatus()))
            return existsForBuilding(leaserecord.getId());
        Connection connection = DatabaseManager.getConnection();
        try {
            // InsurancePolicy fields stand in for insurance columns, and the bindings must follow the
            // same mapping as readInsurance.
            PreparedStatement preparedstatement = connection.prepareStatement("UPDATE insurance SET name=?, policyNumber=?, company=?, contact=?, phone=?, coverage=?, startDate=?, endDate=?, cost=?, frequency=?, buildingID=?, comment=? WHERE id= ?");
            // Example of the shared order: the column name takes getFrequency here and as
            // parameter 2 in the insert, and readInsurance reads name back into setFrequency.
            preparedstatement.setString(1, leaserecord.getFrequency());
            preparedstatement.setString(2, leaserecord.getLateFee());
            preparedstatement.setString(3, leaserecord.getLastName());
            preparedstatement.setString(4, leaserecord.getUnitNumber());
            preparedstatement.setString(5, leaserecord.getAmount());
            preparedstatement.setString(6, leaserecord.getSecurityDeposit());
            // startDate is bound from the lease end date and endDate from the begin date, the same
            // swap readInsurance makes, so dates round-trip unchanged.
            preparedstatement.setDate(7, leaserecord.getLeaseEndDateSql());
            preparedstatement.setDate(8, leaserecord.getLeaseBeginDateSql());
            preparedstatement.setString(9, leaserecord.getComments());
            preparedstatement.setString(10, leaserecord.getSecurityDepositInterestRate());
            preparedstatement.setInt(11, leaserecord.getId2());
            preparedstatement.setString(12, leaserecord.getFirstName());
            preparedstatement.setInt(13, leaserecord.getId());
            // executeUpdate returns the number of rows changed, so this method returns true when
            // the update succeeds.
            executed = preparedstatement.executeUpdate() > 0;
            preparedstatement.close();
        } catch (SQLException sqlexception) {
            throw new ReportException2(sqlexception.getMessage());
        }
        return executed;
    }

    private static boolean insert(InsurancePolicy leaserecord)
            throws ReportException2 {
        // The new id is written to the record only after a successful insert.
        int i = IdGenerator.nextId();
        return insertWithBuilding(leaserecord, i);
    }

    private static boolean insertWithBuilding(InsurancePolicy leaserecord, int i)
            throws ReportException2 {
        boolean executed = false;
        // A record that was never stored and is marked delete needs no database work, so it counts
        // as saved.
        if ("delete".equals(leaserecord.getStatus()))
            return true;
        Connection connection = DatabaseManager.getConnection();
        try {
            // The statement lists no columns, so the thirteen parameters must follow the table's
            // column order. The id comes first, then the twelve values in the update's order.
            PreparedStatement preparedstatement = connection.prepareStatement("INSERT INTO insurance VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)");
            preparedstatement.setInt(1, i);
            preparedstatement.setString(2, leaserecord.getFrequency());
            preparedstatement.setString(3, leaserecord.getLateFee());
            preparedstatement.setString(4, leaserecord.getLastName());
            preparedstatement.setString(5, leaserecord.getUnitNumber());
            preparedstatement.setString(6, leaserecord.getAmount());
            preparedstatement.setString(7, leaserecord.getSecurityDeposit());
            preparedstatement.setDate(8, leaserecord.getLeaseEndDateSql());
            preparedstatement.setDate(9, leaserecord.getLeaseBeginDateSql());
            preparedstatement.setString(10, leaserecord.getComments());
            preparedstatement.setString(11, leaserecord.getSecurityDepositInterestRate());
            preparedstatement.setInt(12, leaserecord.getId2());
            preparedstatement.setString(13, leaserecord.getFirstName());
            executed = preparedstatement.executeUpdate() > 0;
            preparedstatement.close();
            // Set only after executeUpdate returns, so a failed insert leaves the record's id as
            // it was and the record is still treated as new.
            leaserecord.setId(i);
        } catch (SQLException sqlexception) {
            throw new ReportException2(sqlexception.getMessage());
        }
        return executed;
    }

    private static InsurancePolicy readInsurance(ResultSet resultset)
            throws SQLException {
        InsurancePolicy leaserecord = new InsurancePolicy();
        leaserecord.setId(resultset.getInt("id"));
        leaserecord.setFrequency(DateUtil.getStringOrEmpty(resultset, "name"));
        leaserecord.setLateFee(DateUtil.getStringOrEmpty(resultset, "policyNumber"));
        leaserecord.setLastName(DateUtil.getStringOrEmpty(resultset, "company"));
        leaserecord.setUnitNumber(DateUtil.getStringOrEmpty(resultset, "contact"));
        leaserecord.setAmount(DateUtil.getStringOrEmpty(resultset, "phone"));
        leaserecord.setSecurityDeposit(DateUtil.getStringOrEmpty(resultset, "coverage"));
        leaserecord.setLeaseEndDate(resultset.getDate("startDate"));
        leaserecord.setLeaseBeginDate(resultset.getDate("endDate"));
        leaserecord.setComments(DateUtil.getStringOrEmpty(resultset, "cost"));
        leaserecord.setSecurityDepositInterestRate(DateUtil.getStringOrEmpty(resultset, "frequency"));
        // The building id is held in id2.
        leaserecord.setId2(resultset.getInt("buildingID"));
        leaserecord.setFirstName(DateUtil.getStringOrEmpty(resultset, "comment"));
        return leaserecord;
    }

}
