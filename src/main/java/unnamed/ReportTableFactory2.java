/*
 * Builds report table models that sum paid payment entries by year and month, and for grouped
 * tables also by a key: building, unit, tenant or account. Each public query method fetches
 * entries for a date range and passes them with a model code (0 building description, 1 unit name,
 * 2 tenant full name, 3 account name) to createGroupedTable. Totals come from one pass over
 * consecutive entries, so the query must return entries ordered so that each group's entries are
 * adjacent. A group that shows up again later after other entries makes a second row.
 */
package unnamed;

import java.util.Date;
import java.util.Vector;

import javax.swing.table.TableModel;

public class ReportTableFactory2
{

    public ReportTableFactory2()
    {
    }

    public static TableModel createTable(Vector entries)
    {
        // Ungrouped ledger: one row of year, month and total for each run of entries in the same
        // month.
        return createLedgerTable(entries);
    }

    public static TableModel createIncomeTable(Date startDate, Date endDate)
            throws ReportException2
    {
        Vector entries = DataQueries.findWithBuildingByDate(startDate, endDate);
        return createGroupedTable(entries, 0);
    }

    public static TableModel createExpenseTable(Date startDate, Date endDate)
            throws ReportException2
    {
        Vector entries = DataQueries.findTenantEntries(startDate, endDate);
        return createGroupedTable(entries, 2);
    }

    public static TableModel createPaymentTable(Date startDate, Date endDate)
            throws ReportException2
    {
        Vector entries = DataQueries.findEntriesWithAccount(startDate, endDate);
        return createGroupedTable(entries, 3);
    }

    public static TableModel createTableForEntity(int entityId, Date startDate, Date endDate)
            throws ReportException2
    {
        Vector entries = DataQueries.findExpenseByBuildingSorted(entityId, startDate, endDate);
        return createGroupedTable(entries, 1);
    }

    public static TableModel createTableForAccount(int id, Date startDate, Date endDate)
            throws ReportException2
    {
        Vector entries = DataQueries.findLandlordEntriesWithBuilding(id, startDate, endDate);
        return createGroupedTable(entries, 0);
    }

    /**
     * Category sign 1 adds the paid amount and any other sign subtracts it. Example: Jan 2020 +100
     * (sign 1), Jan 2020 30 (sign 0), Feb 2020 50 (sign 1) gives i=1 d=70; at i=2 the month
     * changes, so row [2020, January, 70] is stored and d restarts at 50; after the loop the final
     * row [2020, February, 50] is added.
     */
    public static TableModel createLedgerTable(Vector entries)
    {
        entries = paidEntries(entries);
        // With no paid entries there are no rows, and an empty model is returned so the first
        // element is never read.
        if(entries.size() == 0)
            return new DataTableModel(new String[0][]);
        PaymentEntry aentry = (PaymentEntry)entries.elementAt(0);
        String s = getYearString(aentry);
        String s1 = getMonthName(aentry);
        double d = 0.0D;
        Vector vector = new Vector();
        String s2 = null;
        String s3 = null;
        for(int i = 0; i < entries.size(); i++)
        {
            PaymentEntry entry = (PaymentEntry)entries.elementAt(i);
            s2 = getYearString(entry);
            s3 = getMonthName(entry);
            // Entries whose formatted amount is "NSF" add nothing to a running total.
            if(!"NSF".equals(entry.getAmountPaidFormatted()) && s2.equals(s) && s3.equals(s1))
            {
                if(entry.getCategory().getSign() == 1)
                    d += MoneyFormat.parseAmount(entry.getAmountPaidFormatted());
                else
                    d -= MoneyFormat.parseAmount(entry.getAmountPaidFormatted());
            }
            // A change of year or month closes the previous group: its row is stored, and the
            // total restarts from the current entry's signed amount.
            if(!s2.equals(s) || !s3.equals(s1))
            {
                Object aobj[] = new Object[3];
                if(StringUtil.isBlank(s1))
                    aobj[1] = "";
                else
                    aobj[1] = s1;
                aobj[0] = s;
                aobj[2] = MoneyFormat.formatAmount(d);
                vector.add(aobj);
                if(entry.getCategory().getSign() == 1)
                    d = MoneyFormat.parseAmount(entry.getAmountPaidFormatted());
                else
                    d = (-1D) * MoneyFormat.parseAmount(entry.getAmountPaidFormatted());
                s = s2;
                s1 = s3;
            }
        }

        // The group still open when the loop ends is stored here from the last entry's year and
        // month.
        Object aobj1[] = new Object[3];
        if(StringUtil.isBlank(s1))
            aobj1[1] = "";
        else
            aobj1[1] = s3;
        aobj1[0] = s2;
        aobj1[2] = MoneyFormat.formatAmount(d);
        vector.add(aobj1);
        Object aobj2[][] = new Object[vector.size()][];
        for(int j = 0; j < vector.size(); j++)
            aobj2[j] = (Object[])vector.elementAt(j);

        return new DataTableModel(aobj2);
    }

    /**
     * Rows are [year, month, key, amount]. A group changes when the year, month or key changes, so
     * two buildings in the same month give separate rows. The model code also picks the table
     * class that is returned.
     */
    public static TableModel createGroupedTable(Vector entries, int model)
    {
        entries = paidEntries(entries);
        // The empty-result class depends only on the model code, so an empty report keeps a table
        // type of its own.
        if(entries.size() == 0)
            if(model == 0)
                return new AmountTableModel(new String[0][]);
            else
            if(model == 1)
                return new AmountTableModel(new String[0][]);
            else
            if(model == 2)
                return new PaymentHistoryTable(new String[0][]);
            else
            if(model == 3)
                return new YearlyAmountTableModel(new String[0][]);
            else
                return new SubtotalTableModel5(new String[0][]);
        PaymentEntry apaymententry = (PaymentEntry)entries.elementAt(0);
        String s = getYearString(apaymententry);
        String s1 = getMonthName(apaymententry);
        String s2 = null;
        // The first entry's key starts the first group, matching the code that the loop uses for
        // every entry.
        if(model == 0)
            s2 = apaymententry.getBuilding().describe();
        else
        if(model == 1)
            s2 = apaymententry.getBuildingUnit().getName();
        else
        if(model == 2)
            s2 = apaymententry.getTenant().getFullName();
        else
        if(model == 3)
            s2 = apaymententry.getAccount().getName();
        double d = 0.0D;
        Vector vector = new Vector();
        String s3 = null;
        String s4 = null;
        String s5 = null;
        for(int i = 0; i < entries.size(); i++)
        {
            PaymentEntry aentry = (PaymentEntry)entries.elementAt(i);
            s3 = getYearString(aentry);
            s4 = getMonthName(aentry);
            if(model == 0)
                s5 = aentry.getBuilding().describe();
            else
            if(model == 1)
                s5 = aentry.getBuildingUnit().getName();
            else
            if(model == 2)
                s5 = aentry.getTenant().getFullName();
            else
            if(model == 3)
                s5 = aentry.getAccount().getName();
            if(!"NSF".equals(aentry.getAmountPaidFormatted()) && s3.equals(s) && s4.equals(s1) && s5.equals(s2))
                if(aentry.getCategory().getSign() == 1)
                    d += MoneyFormat.parseAmount(aentry.getAmountPaidFormatted());
                else
                    d -= MoneyFormat.parseAmount(aentry.getAmountPaidFormatted());
            // Same closing rule as the ledger, with the key as a third part of the group identity.
            if(!s3.equals(s) || !s4.equals(s1) || !s5.equals(s2))
            {
                Object aobj[] = new Object[4];
                if(StringUtil.isBlank(s1))
                    aobj[1] = "";
                else
                    aobj[1] = s1;
                aobj[0] = s;
                aobj[3] = MoneyFormat.formatAmount(d);
                aobj[2] = s2;
                vector.add(aobj);
                if(aentry.getCategory().getSign() == 1)
                    d = MoneyFormat.parseAmount(aentry.getAmountPaidFormatted());
                else
                    d = (-1D) * MoneyFormat.parseAmount(aentry.getAmountPaidFormatted());
                s = s3;
                s1 = s4;
                s2 = s5;
            }
        }

        Object aobj1[] = new Object[4];
        if(StringUtil.isBlank(s1))
            aobj1[1] = "";
        else
            aobj1[1] = s4;
        aobj1[0] = s3;
        aobj1[3] = MoneyFormat.formatAmount(d);
        aobj1[2] = s5;
        vector.add(aobj1);
        Object aobj2[][] = new Object[vector.size()][];
        for(int j = 0; j < vector.size(); j++)
            aobj2[j] = (Object[])vector.elementAt(j);

        if(model == 0)
            return new AmountTableModel(aobj2);
        if(model == 1)
            return new YearMonthUnitTableModel(aobj2);
        if(model == 2)
            return new PaymentHistoryTable(aobj2);
        if(model == 3)
            return new YearlyAmountTableModel(aobj2);
        else
            return new SubtotalTableModel5(aobj2);
    }

    /**
     * A cashflow counts money paid in each month: an entry with no paid date has neither, so it
     * makes no row.
     */
    private static Vector paidEntries(Vector entries)
    {
        Vector paid = new Vector();
        for(int i = 0; i < entries.size(); i++)
            if(!DateUtil.isBeforeMinDate(((PaymentEntry)entries.elementAt(i)).getDatePaid()))
                paid.add(entries.elementAt(i));
        return paid;
    }

    private static String getMonthName(PaymentEntry paymententry)
    {
        // Dates before the minimum date give blank labels; paidEntries keeps such entries out of
        // the tables.
        return DateUtil.isBeforeMinDate(paymententry.getDatePaid()) ? "" : DateUtils.getLongMonthNames()[paymententry.getDatePaid().getMonth()];
    }

    private static String getYearString(PaymentEntry paymententry)
    {
        // Date.getYear counts from 1900, so 120 becomes "2020".
        return DateUtil.isBeforeMinDate(paymententry.getDatePaid()) ? "" : Integer.toString(paymententry.getDatePaid().getYear() + 1900);
    }
}
