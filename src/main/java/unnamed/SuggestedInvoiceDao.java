/*
 * Reads and writes suggested invoices over JDBC through DatabaseManager's connection.
 * queryInvoices joins each invoice with its payments and tenant, then collapses the joined rows
 * into one IndexedRow per invoice with a running payment total. save chooses update or insert by
 * id and handles the "delete" status in both paths. It then stamps the invoice's payments with its
 * id and saves them through SuggestedPaymentDao. SQL failures are rethrown as ReportException2
 * carrying the SQL message.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Data I/O for suggested invoices
 *
 */

public class SuggestedInvoiceDao extends DatabaseHelper {

    public static IndexedRow[] findAllInvoices() throws ReportException2 {
        Vector vector = queryInvoices();
        return (IndexedRow[]) vector.toArray(new IndexedRow[vector.size()]);
    }

    public static Vector queryInvoices() throws ReportException2 {
        Connection connection = DatabaseManager.getConnection();
        Vector vector = new Vector();
        // The LEFT JOINs give one row per payment, or a single row when an invoice has none. ORDER
        // BY id keeps an invoice's rows next to each other, which the loop below depends on.
        String query = "SELECT suggestedinvoice.*, suggestedInvoicePayments.amount AS paymentsTotal, " + TenantDao.getTenantNameColumns() +
                " FROM suggestedinvoice LEFT JOIN suggestedinvoicepayments ON suggestedinvoice.ID=suggestedinvoicepayments.suggestedinvoiceID LEFT JOIN tenant ON suggestedinvoice.tenant=tenant.ID ORDER BY suggestedinvoice.id ASC";

        try {
            Statement stmt = connection.createStatement();
            ResultSet resultset = stmt.executeQuery(query);
            IndexedRow row = new IndexedRow();
            IndexedRow row_this = new IndexedRow();

            while (resultset.next()) {
                row = readInvoice(resultset);

                // A new id starts a new invoice: the tenant is read from this row and the invoice
                // is kept. Rows whose id was already seen only add their payment, so invoice 7
                // with payments 10 and 15 yields one entry whose total gains 10 and then 15.
                if (row.getId() != row_this.getId()) {
                    row.setTenant(TenantDao.mapTenantSummaryRow(resultset));
                    vector.add(row);
                    row_this = row;
                }

                double paymentsTotal = row_this.getPaymentsTotal();
                // The payment column is read as text and parsed as money before it is added.
                String amount = DateUtil.getStringOrEmpty(resultset, "paymentsTotal");
                paymentsTotal += MoneyFormat.parse(amount);
                row_this.setPaymentsTotal(paymentsTotal);
            }

            resultset.close();
            stmt.close();
        } catch (SQLException sqlexception) {
            // Only the message of the SQLException is kept.
            throw new ReportException2((sqlexception.getMessage()));
        }

        return vector;
    }


    /**
     * Ids above -1 are updated and the rest inserted; payments are saved after, since the insert
     * assigns the id they point to, unless the invoice is marked "delete".
     */
    public static boolean save(IndexedRow indexedrow) throws ReportException2 {
        if (indexedrow.getId() > -1) {
            updateInvoice(indexedrow);
        } else {
            insertInvoice(indexedrow);
        }

        if (!"delete".equals(indexedrow.getStatus())) {
            saveChildren(indexedrow);
        }
        return true;
    }


    /**
     * Same as save, for callers that report failures as DatabaseException.
     */
    public static boolean saveInvoice(IndexedRow indexedrow) throws DatabaseException {
        try {
            return save(indexedrow);
        } catch (DatabaseException e) {
            // A DatabaseException is caught first and rethrown unchanged, so only other
            // ReportException2 failures are wrapped, keeping their message.
            throw e;
        } catch (ReportException2 e) {
            throw new DatabaseException(e.getMessage());
        }
    }

    public static void loadPayments(IndexedRow indexedrow) throws ReportException2 {
        indexedrow.setPayments(SuggestedPaymentDao.findArrayByInvoice(indexedrow.getId()));
    }

    /**
     * Every payment is pointed at the invoice id, which after an insert is the newly assigned one.
     * Elements must be SelectedIndexHolder, or the cast fails.
     */
    private static boolean saveChildren(IndexedRow indexedrow) throws ReportException2 {
        Vector vector = indexedrow.getPayments();
        for (int i = 0; i < vector.size(); i++) {
            ((SelectedIndexHolder) vector.elementAt(i)).setSelectedIndex(indexedrow.getId());
        }

        return SuggestedPaymentDao.saveAll(indexedrow.getPayments());
    }

    private static boolean updateInvoice(IndexedRow invoice) throws ReportException2 {
        // An existing row marked "delete" is removed rather than updated.
        if ("delete".equals(invoice.getStatus())) {
            return deleteInvoice(invoice.getId());
        }

        Connection connection = DatabaseManager.getConnection();
        try {
            // Parameters 1 to 7 set the columns and parameter 8 is the WHERE id. The result is
            // true only when at least one row changed, so an id with no matching row gives false.
            PreparedStatement statement = connection.prepareStatement("UPDATE suggestedInvoice SET date=?, type=?, landlord=?, tenant=?, startDate=?, endDate=?, scheduledInvoiceID=?" +
                    " WHERE id= ?");
            statement.setDate(1, invoice.getSqlDate());
            statement.setInt(2, invoice.getType());
            statement.setInt(3, invoice.getLandlord());
            statement.setInt(4, invoice.getTenantId());
            statement.setDate(5, invoice.getStartDate());
            statement.setDate(6, invoice.getSqlEndDate());
            statement.setInt(7, invoice.getIndex2());
            statement.setInt(8, invoice.getId());

            boolean result = statement.executeUpdate() > 0;
            statement.close();

            return result;
        } catch (SQLException e) {
            throw new ReportException2(e.getMessage());
        }
    }

    private static boolean insertInvoice(IndexedRow invoice) throws ReportException2 {
        // The id is taken from IdGenerator before the row is written.
        return insertInvoiceWithId(invoice, IdGenerator.nextId());
    }

    private static boolean insertInvoiceWithId(IndexedRow invoice, int id) throws ReportException2 {
        // A new row marked for delete is never written.
        if ("delete".equals(invoice.getStatus())) {
            return true;
        }
        Connection connection = DatabaseManager.getConnection();
        try {
            // The eight positional values have no column list, so their order must match the
            // table's columns: id, date, type, landlord, tenant, startDate, endDate,
            // scheduledInvoiceID.
            PreparedStatement statement = connection.prepareStatement("INSERT INTO suggestedInvoice VALUES(?,?,?,?,?,?,?,?)");
            statement.setInt(1, id);
            statement.setDate(2, invoice.getSqlDate());
            statement.setInt(3, invoice.getType());
            statement.setInt(4, invoice.getLandlord());
            statement.setInt(5, invoice.getTenantId());
            statement.setDate(6, invoice.getStartDate());
            statement.setDate(7, invoice.getSqlEndDate());
            statement.setInt(8, invoice.getIndex2());

            boolean result = statement.executeUpdate() > 0;
            statement.close();
            // The id is stored on the invoice only after the insert has run, so saveChildren then
            // stamps the payments with it. On SQLException the id is left unchanged.
            invoice.setId(id);

            return result;
        } catch (SQLException sqlexception) {
            throw new ReportException2(sqlexception.getMessage());
        }
    }

    public static boolean deleteInvoice(int id) throws ReportException2 {
        return deleteRecord(id, "suggestedInvoice");
    }

    /**
     * Maps one result row's invoice columns; tenant and payments are left for queryInvoices and
     * loadPayments to fill.
     */
    private static IndexedRow readInvoice(ResultSet resultset) throws SQLException {
        IndexedRow invoice = new IndexedRow();
        invoice.setId(resultset.getInt("id"));
        invoice.setDate(resultset.getDate("date"));
        invoice.setType(resultset.getInt("type"));
        invoice.setLandlord(resultset.getInt("landlord"));
        invoice.setTenantId(resultset.getInt("tenant"));
        invoice.setStartDate(resultset.getDate("startDate"));
        invoice.setEndDate(resultset.getDate("endDate"));
        invoice.setIndex2(resultset.getInt("scheduledInvoiceID"));

        return invoice;
    }
}
