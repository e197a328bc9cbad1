/*
 * Reads and writes scheduled receipt rows through JDBC and passes their payment rows to
 * ScheduledReceiptPaymentDao. loadAllRaw joins receipts to payments and tenants, then folds the
 * per-payment rows into one object per receipt with a summed payments total. loadById reads one
 * row and loads its payments with a separate call. validateAndSave picks update or insert by id,
 * treats status "delete" as delete-on-update or skip-on-insert, and then relinks and saves the
 * payments.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class ScheduledReceiptDao extends DatabaseHelper {
    /**
     * Copies loadAllRaw's result into a typed array in the same ascending-id order. The cast holds
     * because toArray fills the given AccountingReportOptions array.
     */
    public static AccountingReportOptions[] loadAll() throws DatabaseException {
        Vector vector = loadAllRaw();
        return (AccountingReportOptions[]) vector.toArray(new AccountingReportOptions[vector.size()]);
    }

    /**
     * Replaces the receipt's payments with the rows loaded for its id; nothing is written.
     */
    public static void loadPayments(AccountingReportOptions receipt) throws DatabaseException {
        receipt.setPayments(ScheduledReceiptPaymentDao.loadPaymentArray(receipt.getId()));
    }

    public static Vector loadAllRaw() throws DatabaseException {
        Connection connection = ConnectionManager.getConnection();
        Vector vector = new Vector();

        // The LEFT JOINs keep receipts that have no payment or no tenant. ORDER BY id is required
        // because the merge loop below compares each row only with the previous receipt, so rows
        // of one receipt must be adjacent.
        String query = "SELECT"
                + " scheduledreceipt.*, scheduledReceiptPayments.amount AS paymentsTotal, "
                + TenantDao.getTenantNameColumns()
                + " FROM scheduledreceipt"
                + " LEFT JOIN scheduledreceiptpayments ON scheduledreceipt.ID=scheduledreceiptpayments.scheduledreceiptID"
                + " LEFT JOIN tenant ON scheduledreceipt.tenantid=tenant.ID" + " ORDER BY scheduledreceipt.id ASC";

        try {
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            AccountingReportOptions receipt = new AccountingReportOptions();
            AccountingReportOptions previous = new AccountingReportOptions();

            // one row per payment: rows of the same receipt are merged and their amounts summed
            while (resultSet.next()) {
                receipt = mapRow(resultSet);

                // Example: rows with ids 5, 5, 7. Row one is new, so it is added and becomes
                // previous. Row two has the same id, so its mapped object is discarded and only
                // its amount is added. Row three starts receipt 7.
                if (receipt.getId() != previous.getId()) {
                    // The tenant is read only from the first row of each receipt, since later rows
                    // of the same receipt repeat the same tenant join.
                    receipt.setTenant(TenantDao.mapTenantSummaryRow(resultSet));
                    vector.add(receipt);
                    previous = receipt;
                }

                // On a receipt's first row, previous is the object just added, so that row's
                // payment amount is counted too.
                previous.setPaymentsTotal(previous.getPaymentsTotal() + MoneyFormat.parse(DateUtil.getStringOrEmpty(resultSet,
                        "paymentsTotal")));
            }

            resultSet.close();
            statement.close();
        } catch (SQLException e) {
            // Only the message of the SQLException is carried into the DatabaseException.
            throw new DatabaseException(e.getMessage());
        }

        return vector;
    }

    /**
     * Rejects a receipt that has a null or too-early start date, then updates it if it has an id
     * of 0 or more, or inserts it otherwise. Unless the status is "delete", the payments are saved
     * after that step. It always
     * returns true when no exception is thrown.
     */
    public static boolean validateAndSave(AccountingReportOptions receipt) throws DatabaseException {
        java.sql.Date startDate = receipt.getStartDate();

        if (startDate == null || DateUtil.isBeforeMinDate(startDate)) {
            throw new DatabaseException("Error Code: 2705090519pm - Scheduled Receipt Start Date is empty");
        }

        if (receipt.getId() > -1) {
            updateReceipt(receipt);
        } else {
            insertReceipt(receipt);
        }

        // This must run after the insert, because insertReceiptWithId assigns the new id that the
        // payments are linked to. For a receipt with status "delete", the insert path never sets
        // an id, so its payments are not saved.
        if (!"delete".equals(receipt.getStatus())) {
            saveCategories(receipt);
        }

        return true;
    }

    private static boolean saveCategories(AccountingReportOptions receipt) throws DatabaseException {
        // Before saving, each payment is given the receipt's id through IntHolder.setValue. An
        // element of another type throws ClassCastException, and an empty vector passes straight
        // to saveAll.
        Vector vector = receipt.getPayments();

        for (int i = 0; i < vector.size(); i++) {
            ((IntHolder) vector.elementAt(i)).setValue(receipt.getId());
        }

        return ScheduledReceiptPaymentDao.saveAll(receipt.getPayments());
    }

    private static boolean updateReceipt(AccountingReportOptions receipt) throws DatabaseException {
        // An existing receipt marked "delete" is removed along with its payments instead of being
        // updated.
        if ("delete".equals(receipt.getStatus())) {
            return deleteReceipt(receipt.getId());
        }

        Connection connection = ConnectionManager.getConnection();

        try {
            PreparedStatement statement = connection.prepareStatement("UPDATE scheduledReceipt"
                    + " SET date=?, tenantID=?,landlordID=?,frequency=?,startDate=?,lastSuggestedDate=?,"
                    + "advanceNotice=? WHERE id= ?");
            statement.setDate(1, receipt.getDate());
            statement.setInt(2, receipt.getTenantId());
            statement.setInt(3, receipt.getLandlordId());
            statement.setString(4, receipt.getFrequency());
            statement.setDate(5, receipt.getStartDate());
            statement.setDate(6, receipt.getLastSuggestedDate());
            statement.setInt(7, receipt.getAdvanceNotice());
            // The id binds to the eighth placeholder, the one in WHERE id=?, so the other seven
            // fields must keep this order.
            statement.setInt(8, receipt.getId());

            // executeUpdate() returns the number of rows changed, so this value means the row
            // changed.
            boolean updated = statement.executeUpdate() > 0;
            statement.close();

            return updated;
        } catch (SQLException e) {
            throw new DatabaseException(e.getMessage());
        }

    }

    private static boolean insertReceipt(AccountingReportOptions receipt) throws DatabaseException {
        // The new id is taken from IdGenerator before the insert. It is copied onto the receipt
        // only after executeUpdate succeeds, so a failed insert leaves the receipt's id unchanged.
        int id = IdGenerator.nextId();
        boolean saved = insertReceiptWithId(receipt, id);

        return saved;
    }

    private static boolean insertReceiptWithId(AccountingReportOptions receipt, int id)
            throws DatabaseException {
        if ("delete".equals(receipt.getStatus())) {
            return true;
        }

        Connection connection = ConnectionManager.getConnection();

        try {
            // The insert has no column list, so these eight values must follow the table's column
            // order: id first, then the same fields as the update.
            PreparedStatement statement = connection.prepareStatement("INSERT INTO scheduledReceipt VALUES(?,?,?,?,?,?,?,?)");
            statement.setInt(1, id);
            statement.setDate(2, receipt.getDate());
            statement.setInt(3, receipt.getTenantId());
            statement.setInt(4, receipt.getLandlordId());
            statement.setString(5, receipt.getFrequency());
            statement.setDate(6, receipt.getStartDate());
            statement.setDate(7, receipt.getLastSuggestedDate());
            statement.setInt(8, receipt.getAdvanceNotice());

            boolean inserted = statement.executeUpdate() > 0;
            statement.close();
            receipt.setId(id);

            return inserted;
        } catch (SQLException e) {
            throw new DatabaseException(e.getMessage());
        }

    }

    public static boolean deleteReceipt(int id) throws DatabaseException {
        // Payments are deleted before the receipt row. The method returns true whenever neither
        // call throws.
        ScheduledReceiptPaymentDao.deleteAllFor(id);
        deleteRecord(id, "scheduledReceipt");

        return true;
    }

    public static AccountingReportOptions loadById(int id) throws DatabaseException {
        Connection connection = ConnectionManager.getConnection();

        try {
            Statement statement = connection.createStatement();
            // The int id is concatenated into the SQL, so only digits and a minus sign can appear
            // in it.
            ResultSet resultSet = statement.executeQuery("SELECT * FROM scheduledReceipt WHERE id=" + id);
            // The result of next() is not checked. With no matching row, the getters in mapRow
            // throw SQLException, which is logged and then rethrown as DatabaseException.
            resultSet.next();

            AccountingReportOptions receipt = mapRow(resultSet);
            loadPayments(receipt);
            resultSet.close();
            statement.close();

            return receipt;
        } catch (SQLException e) {
            ErrorLogger.logException(e);
            throw new DatabaseException(e.getMessage());
        }
    }

    /**
     * Reads only the scheduledreceipt columns, so the same mapping serves both the joined query
     * and the single-row query. Callers fill in the tenant and the payments themselves.
     */
    private static AccountingReportOptions mapRow(ResultSet resultSet) throws SQLException {
        AccountingReportOptions receipt = new AccountingReportOptions();
        receipt.setId(resultSet.getInt("id"));
        receipt.setDate(resultSet.getDate("date"));
        receipt.setTenantId(resultSet.getInt("tenantID"));
        receipt.setLandlordId(resultSet.getInt("landlordID"));
        receipt.setFrequency(resultSet.getString("frequency"));
        receipt.setStartDate(resultSet.getDate("startDate"));
        receipt.setLastSuggestedDate(resultSet.getDate("lastSuggestedDate"));
        receipt.setAdvanceNotice(resultSet.getInt("advanceNotice"));

        return receipt;
    }
}
