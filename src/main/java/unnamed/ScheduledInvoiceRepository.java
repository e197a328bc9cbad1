/*
 * Stores and loads scheduled invoices, held as DatePeriod objects, together with their payments.
 * queryScheduledInvoices joins each invoice to its payments and tenant, then folds the resulting
 * rows into one DatePeriod per invoice with the payment amounts summed. loadScheduledInvoice reads
 * a single invoice and then its payees. saveScheduledInvoice checks the start date, updates,
 * deletes or inserts the row depending on the id and a "delete" status, and finally points every
 * payee at the invoice id and saves them. New rows take their id from IdGenerator.nextScheduledId.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class ScheduledInvoiceRepository extends DatabaseHelper
{

//----------------------------------  Class Methods ----------------------------

    public static DatePeriod[] loadScheduledInvoices() throws ReportException2
    {
        Vector v = queryScheduledInvoices();
        // Same records as queryScheduledInvoices, as a typed array in invoice id order.
        return (DatePeriod[]) (DatePeriod[])v.toArray(new DatePeriod[v.size()]);
    }
    
    /**
     * Load the scheduledInvoicePayments for scheduledInvoice schedI
     * and set them as its payees.
     */
    public static void loadScheduledInvoiceDetails(DatePeriod schedI) throws ReportException2 {
    	
        schedI.setPayees(ScheduledInvoicePaymentDao.findArrayByScheduledInvoice(schedI.getId()));
    }
    
   

    public static Vector queryScheduledInvoices() throws ReportException2
    {
        Connection con = DatabaseManager.getConnection();
        java.sql.Statement s;
        ResultSet result;

        Vector recs = new Vector();

        // The LEFT JOINs keep invoices that have no payments or no tenant. Ordering by invoice id
        // puts all rows of one invoice next to each other, which the folding loop below relies on.
        String query = "SELECT " +
                "scheduledinvoice.*, " +
                "scheduledInvoicePayments.amount AS paymentsTotal, " +
                TenantDao.getTenantNameColumns() +
                " FROM scheduledinvoice" +
                " LEFT JOIN scheduledinvoicepayments" +
                " ON scheduledinvoice.ID" +
                "=scheduledinvoicepayments.scheduledinvoiceID" +
                " LEFT JOIN tenant" +
                " ON scheduledinvoice.tenantid" +
                "=tenant.ID" +
                " ORDER BY scheduledinvoice.id ASC";
        try
        {
            s = con.createStatement();
            result = s.executeQuery(query);

            // prev is the invoice currently being summed; a row's curr is kept only when its id
            // differs from prev's.
            DatePeriod prev = new DatePeriod();
            DatePeriod curr = new DatePeriod();
            while(result.next())
            {
                curr = readScheduledInvoice(result);

                // one row per payment: sum the payments of the same invoice
                if(curr.getId() != prev.getId())
                {
                    // Tenant columns are read only from an invoice's first row, since every row of
                    // that invoice joins the same tenant.
                    curr.setTenant(TenantDao.mapTenantSummaryRow(result));
                    recs.add(curr);
                    prev = curr;
                }
                // Each row's paymentsTotal is one payment's amount. For example, invoice 7 with
                // payments 10 and 15 gives two rows: the first records the invoice and adds 10,
                // and the second's curr is dropped while 15 is added to the recorded one, so its
                // total grows by 25.
                double total = MoneyFormat.parseAmount(DateUtil.getStringOrEmpty(result, "paymentsTotal"));
                prev.setTotal(prev.getTotal() + total);
            }

            result.close();
            s.close();
        } catch (SQLException e)
        {
            // Only the SQL error's message is kept in the ReportException2.
            throw new ReportException2(e.getMessage());
        }
        return recs;
    }
    
    /**
     * Update the scheduledInvoice if it already has an id, otherwise insert it,
     * then save its payees.
     */
    public static boolean saveScheduledInvoice(DatePeriod schedInv) throws ReportException2
    {
        // A missing start date, or one DateUtil treats as before its minimum date, stops the save
        // before anything is written.
        if(schedInv.getStartDate() == null || DateUtil.isBeforeMinDate(schedInv.getStartDate()))
        {
            throw new ReportException2("Error Code: 2705090518pm - " +
            		"Scheduled Invoice Start Date is empty");
        }
        // An id above -1 means a stored row to update or delete; otherwise the invoice is inserted
        // under a new id.
        if(schedInv.getId() > -1)
        {
            updateScheduledInvoice(schedInv);
        }
        else
        {
            insertScheduledInvoice(schedInv);
        }
        // Payees are skipped for a deleted invoice: the update path has already removed its
        // payments along with the row, and a new invoice marked delete was never inserted.
        if(!"delete".equals(schedInv.getStatus()))
        {
            saveScheduledInvoicePayees(schedInv);//set the new index for the payment and save it
        }
	   
        // The results of the update or insert are not passed on; failures surface only as
        // ReportException2.
        return true;
    }

    private static boolean saveScheduledInvoicePayees(DatePeriod schedInv) throws ReportException2 {
    	
    	Vector schedPmtVector = schedInv.getPayees();

        for (int i = 0; i < schedPmtVector.size(); i++) {
            SelectedIndexModel scheP = (SelectedIndexModel)schedPmtVector.elementAt(i);
            // For a just-inserted invoice this is the id that insertScheduledInvoiceRow assigned,
            // so payees must be saved after the insert. Every element of getPayees must be a
            // SelectedIndexModel or the cast fails.
            scheP.setSelectedIndex(schedInv.getId());
        }
        return ScheduledInvoicePaymentDao.saveAll(schedInv.getPayees());
	}

	private static boolean updateScheduledInvoice(DatePeriod invoice) throws ReportException2
    {
        // An existing invoice marked "delete" is removed together with its payments instead of
        // updated.
        if("delete".equals(invoice.getStatus()))
        {
            return deleteScheduledInvoice(invoice.getId());
        }

        Connection con = DatabaseManager.getConnection();
        try
        {
            // getName8 fills frequency, getSqlEndDate2 fills lastSuggestedDate and getCount2 fills
            // advanceNotice; readScheduledInvoice reads these columns back through setName,
            // setEndDate3 and setCount2.
            PreparedStatement prep = con.prepareStatement("UPDATE scheduledInvoice" +
                    " SET date=?, tenantID"
                    + "=?," + "landlordID" + "=?,"
                    + "frequency" + "=?,"
                    +"startDate"+"=?,"
                    +"lastSuggestedDate"+"=?,"
                    +"advanceNotice"+"=?"
                    +" WHERE id= ?");
            prep.setDate  (1, invoice.getSqlDate());
            prep.setInt(2,invoice.getTenantId());
            prep.setInt(3,invoice.getLandlordId());
            prep.setString(4,invoice.getName8());
            prep.setDate(5,DateUtil.toSqlDate(invoice.getStartDate()));
            prep.setDate(6,invoice.getSqlEndDate2());
            prep.setInt(7,invoice.getCount2());
            prep.setInt   (8, invoice.getId());

            // False when no row has this id; no row is inserted in that case.
            boolean status = prep.executeUpdate() > 0;
            prep.close();
            return status;
        }catch(SQLException ex)
        {
            throw new ReportException2(ex.getMessage());
        }
    }

    private static boolean insertScheduledInvoice(DatePeriod invoice) throws ReportException2
    {
        // The id is drawn before insertScheduledInvoiceRow checks the status, so it is drawn even
        // for a new invoice marked delete, which is then not written.
        return insertScheduledInvoiceRow(invoice, IdGenerator.nextScheduledId());
    }

    private static boolean insertScheduledInvoiceRow(DatePeriod invoice, int index) throws ReportException2
    {
        // A new invoice already marked "delete" is never written, so its id stays -1 and its
        // payees are not saved.
        if("delete".equals(invoice.getStatus()))//don't insert it if it's delete state
        {
            return true;
        }

        Connection con = DatabaseManager.getConnection();
        try
        {
            PreparedStatement prep = con.prepareStatement("INSERT INTO scheduledInvoice" +
                    " VALUES(?,?,?,?,?,?,?,?)");
            prep.setInt   (1, index);
            prep.setDate  (2, invoice.getSqlDate());
            prep.setInt   (3, invoice.getTenantId());
            prep.setInt	  (4,invoice.getLandlordId());
            prep.setString(5,invoice.getName8());
            prep.setDate(6,DateUtil.toSqlDate(invoice.getStartDate()));
            prep.setDate(7,invoice.getSqlEndDate2());
            prep.setInt(8,invoice.getCount2());

            boolean status = prep.executeUpdate() > 0;
            prep.close();
            // The id is set on the invoice only after executeUpdate returns, so a failed insert
            // leaves the invoice with its old id.
            invoice.setId(index);
            return status;
        }catch(SQLException ex)
        {
            throw new ReportException2(ex.getMessage());
        }
    }

    public static boolean deleteScheduledInvoice(int schedInvId) throws ReportException2
    {
        // Payments are deleted first, then the invoice row; the method returns true without
        // looking at deleteRecord's outcome.
        ScheduledInvoicePaymentDao.deleteAllForScheduledInvoice(schedInvId);
        deleteRecord(schedInvId,"scheduledInvoice");
        return true;
    }

    public static DatePeriod loadScheduledInvoice(int id) throws ReportException2
    {
        Connection con = DatabaseManager.getConnection();
        java.sql.Statement s;
        ResultSet result;
        DatePeriod scheduledEntry;
        try
        {
            s = con.createStatement();
            // The result of next() is not checked, so the id must exist for the reads below.
            result = s.executeQuery("SELECT * FROM scheduledInvoice WHERE id=" + id);
            result.next();
            scheduledEntry = readScheduledInvoice(result);
            // Payees are loaded through ScheduledInvoicePaymentDao while this statement is still
            // open.
            loadScheduledInvoiceDetails(scheduledEntry);
            result.close();
            s.close();
        }
        catch(SQLException ex)
        {
        	ErrorLogger.logException(ex);
            throw new ReportException2(ex.getMessage());
        }
        return scheduledEntry;
    }

    private static DatePeriod readScheduledInvoice(ResultSet result) throws SQLException
    {
        // Columns are read by name, so this works both for SELECT * and for the joined list query
        // with its extra columns. The payment total and the tenant are left for the caller to
        // fill.
        DatePeriod scheduledInv = new DatePeriod();
        scheduledInv.setId(result.getInt("id"));
        scheduledInv.setDate(result.getDate("date"));
        scheduledInv.setTenantId(result.getInt("tenantID"));
        scheduledInv.setLandlordId((result.getInt("landlordID")));//set landlord's index
        scheduledInv.setName(result.getString("frequency"));//set frequency's name
        scheduledInv.setStartDate(result.getDate("startDate"));
        scheduledInv.setEndDate3(result.getDate("lastSuggestedDate"));
        scheduledInv.setCount2(result.getInt("advanceNotice"));
       
        return scheduledInv;
    }
}
