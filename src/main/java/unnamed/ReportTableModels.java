/*
 * Turns vectors of PaymentEntry objects into report table models. Each private builder copies a
 * fixed set of entry fields into one Object[] row per entry and hands the Object[][] to a specific
 * table model class. Most public methods only pick a builder and a flag of 1 or -1. That flag
 * reaches formatAmountValue or parseAmountValue, where a flag of 1 or a category type of 1 selects
 * plain money handling and any other pairing selects signed handling driven by the flag.
 * buildArrayModel and buildCategoryModel are separate entry points that take an array or read
 * accounts directly.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.TableModel;

import org.jfree.report.types.LandlordMaxDouble;

public class ReportTableModels
{

    /**
     * Builds six columns: due date, paid date, description, then the due, paid and balance amounts
     * as strings. The flag is fixed at 1, so any amount other than NSF, blank or 0.00 goes through
     * MoneyFormat.format.
     */
    private static TableModel buildBasicModel(Vector paymentEntries)
    {
        // Row i mirrors Vector element i. An empty vector gives a zero-row array.
        Object[][] data = new Object[paymentEntries.size()][];
        for (int i = 0; i < paymentEntries.size(); i++)
        {
            PaymentEntry o = (PaymentEntry) paymentEntries.elementAt(i);
            data[i] = new Object[6];
            data[i][0] = o.getDueDateFormatted();
            data[i][1] = o.getDatePaidFormatted();
            data[i][2] = o.getDescription();
            data[i][3] = formatAmount(o.getAmountDueFormatted(), o.getCategory(), 1);
            data[i][4] = formatAmount(o.getAmountPaidFormatted(), o.getCategory(), 1);
            data[i][5] = formatAmount(o.getBalance(), o.getCategory(), 1);
        }
        return new EmptyTableModel(data);
    }

    /**
     * Builds eight columns: building display name, due date, paid date, description, the Category
     * object itself, and the three amounts formatted with the caller's flag. The result goes to
     * SubtotalTableModel4.
     */
    private static TableModel buildDetailModel(Vector entries, int sort)
    {
        Object[][] data = new Object[entries.size()][];
        for (int i = 0; i < entries.size(); i++)
        {
            PaymentEntry o = (PaymentEntry) entries.elementAt(i);
            data[i] = new Object[8];
            data[i][0] = o.getBuilding().getDisplayName();
            data[i][1] = o.getDueDateFormatted();
            data[i][2] = o.getDatePaidFormatted();
            data[i][3] = o.getDescription();
            data[i][4] = o.getCategory();
            data[i][5] = formatAmount(o.getAmountDueFormatted(), o.getCategory(), sort);
            data[i][6] = formatAmount(o.getAmountPaidFormatted(), o.getCategory(), sort);
            data[i][7] = formatAmount(o.getBalance(), o.getCategory(), sort);

        }
        return new SubtotalTableModel4(data);
    }


    /**
     * Takes an array and always uses flag -1, so amounts in categories whose type is not 1 go
     * through MoneyFormat.formatSigned with -1. Each formatted string is then wrapped in
     * LandlordMaxDouble. The assignments are out of order, but the column layout is due date, paid
     * date, description, category, due, paid, balance.
     */
    public static TableModel buildArrayModel(PaymentEntry[] data2)
    {
        Object[][] data = new Object[data2.length][];
        for (int i = 0; i < data2.length; i++)
        {
            data[i] = new Object[7];
            data[i][1] = data2[i].getDatePaidFormatted();
            data[i][0] = data2[i].getDueDateFormatted();
            data[i][2] = data2[i].getDescription();
            data[i][3] = data2[i].getCategory();
            data[i][5] = new LandlordMaxDouble(formatAmount(data2[i].getAmountPaidFormatted(), data2[i].getCategory(), -1));
            data[i][4] = new LandlordMaxDouble(formatAmount(data2[i].getAmountDueFormatted(), data2[i].getCategory(), -1));
            data[i][6] = new LandlordMaxDouble(formatAmount(data2[i].getBalance(), data2[i].getCategory(), -1));
        }
        return new TotalsTableModel5(data);
    }

   /**
    * Same layout as buildDetailModel, except that column 0 holds the building unit's name instead
    * of the building's display name. The result goes to GroupedTotalsTableModel.
    */
   private static TableModel buildItemModel(Vector entries, int sort)
    {
        Object[][] data = new Object[entries.size()][];
        for (int i = 0; i < entries.size(); i++)
        {
            PaymentEntry o = (PaymentEntry) entries.elementAt(i);
            data[i] = new Object[8];
            data[i][0] = o.getBuildingUnit().getName();
            data[i][1] = o.getDueDateFormatted();
            data[i][2] = o.getDatePaidFormatted();
            data[i][3] = o.getDescription();
            data[i][4] = o.getCategory();
            data[i][5] = formatAmount(o.getAmountDueFormatted(), o.getCategory(), sort);
            data[i][6] = formatAmount(o.getAmountPaidFormatted(), o.getCategory(), sort);
            data[i][7] = formatAmount(o.getBalance(), o.getCategory(), sort);
        }
        return new GroupedTotalsTableModel(data);
    }

    /**
     * Builds seven columns: due date, paid date, description, category, and the due, paid and
     * balance amounts formatted with the flag. Every amountsBy and workordersBy method uses this
     * builder.
     */
    private static TableModel buildAmountModel(Vector entries, int sort)
    {
        Object[][] data = new Object[entries.size()][];
        for (int i = 0; i < entries.size(); i++)
        {
            PaymentEntry o = (PaymentEntry) entries.elementAt(i);
            data[i] = new Object[7];
            data[i][0] = o.getDueDateFormatted();
            data[i][1] = o.getDatePaidFormatted();
            data[i][2] = o.getDescription();
            data[i][3] = o.getCategory();
            data[i][4] = formatAmount(o.getAmountDueFormatted(), o.getCategory(), sort);
            data[i][5] = formatAmount(o.getAmountPaidFormatted(), o.getCategory(), sort);
            data[i][6] = formatAmount(o.getBalance(), o.getCategory(), sort);
        }
        return new TotalsTableModel5(data);
    }

    /**
     * Same row layout as buildAmountModel; only the receiving model, SubtotalTableModel3, differs.
     * Used by every summaryBy method and by groupedByVendor, groupedByCategory and
     * groupedByAccount.
     */
    private static TableModel buildSummaryModel(Vector entries, int sort)
    {
        Object[][] data = new Object[entries.size()][];
        for (int i = 0; i < entries.size(); i++)
        {
            PaymentEntry o = (PaymentEntry) entries.elementAt(i);
            data[i] = new Object[7];
            data[i][0] = o.getDueDateFormatted();
            data[i][1] = o.getDatePaidFormatted();
            data[i][2] = o.getDescription();
            data[i][3] = o.getCategory();
            data[i][4] = formatAmount(o.getAmountDueFormatted(), o.getCategory(), sort);
            data[i][5] = formatAmount(o.getAmountPaidFormatted(), o.getCategory(), sort);
            data[i][6] = formatAmount(o.getBalance(), o.getCategory(), sort);
        }
        return new SubtotalTableModel3(data);
    }

    /**
     * Builds seven columns: paid date, description, category, Building object, paid amount,
     * percentage, and percentage amount. The two amount columns are parsed to Double through
     * parseAmountValue, so they hold numbers rather than strings. Due date and balance are not
     * included.
     */
    private static TableModel buildPaymentModel(Vector entries, int sort)
    {
        Object[][] data = new Object[entries.size()][];
        for (int i = 0; i < entries.size(); i++)
        {
            PaymentEntry o = (PaymentEntry) entries.elementAt(i);
            data[i] = new Object[7];
            data[i][0] = o.getDatePaidFormatted();
            data[i][1] = o.getDescription();
            data[i][2] = o.getCategory();
            data[i][3] = o.getBuilding();
            data[i][4] = parseAmountValue(o.getAmountPaidFormatted(), o.getCategory().getType(), sort);
            data[i][5] = o.getPercentage();
            data[i][6] = parseAmountValue(o.getPercentageAmount(), o.getCategory().getType(), sort);
        }
        return new PaymentTotalsTableModel(data);
    }

    /**
     * Same as buildPaymentModel, except that column 3 holds the building's display name instead of
     * the Building object. The result goes to TenantTotalsModel.
     */
    private static TableModel buildPaymentSummaryModel(Vector entries, int sort)
    {
        Object[][] data = new Object[entries.size()][];
        for (int i = 0; i < entries.size(); i++)
        {
            PaymentEntry o = (PaymentEntry) entries.elementAt(i);
            data[i] = new Object[7];
            data[i][0] = o.getDatePaidFormatted();
            data[i][1] = o.getDescription();
            data[i][2] = o.getCategory();
            data[i][3] = o.getBuilding().getDisplayName();
            data[i][4] = parseAmountValue(o.getAmountPaidFormatted(), o.getCategory().getType(), sort);
            data[i][5] = o.getPercentage();
            data[i][6] = parseAmountValue(o.getPercentageAmount(), o.getCategory().getType(), sort);
        }
        return new TenantTotalsModel(data);
    }

    /**
     * Walks the Vector with an Enumeration and a separate index counter. The rows match
     * buildPaymentModel's layout, and amounts are parsed through parseAmount, which passes the
     * category's type on to parseAmountValue. The result goes to CategoryTotalsTableModel2.
     */
    private static TableModel buildEnumeratedModel(Vector entries, int sort)
    {
        Object[][] data = new Object[entries.size()][];
        Enumeration e = entries.elements();
        int index = 0;
        while (e.hasMoreElements())
        {
            PaymentEntry o = (PaymentEntry) e.nextElement();
            data[index] = new Object[7];
            data[index][0] = o.getDatePaidFormatted();
            data[index][1] = o.getDescription();
            data[index][2] = o.getCategory();
            data[index][3] = o.getBuilding();
            data[index][4] = parseAmount(o.getAmountPaidFormatted(), o.getCategory(), sort);
            data[index][5] = o.getPercentage();
            data[index][6] = parseAmount(o.getPercentageAmount(), o.getCategory(), sort);
            index++;
        }
        return new CategoryTotalsTableModel2(data);
    }

    /**
     * Builds eleven columns: formatted tenant address and city, due date, paid date, building,
     * unit, description, category, three formatted amounts, and the Tenant object last.
     * getTenant() is dereferenced for every row, so an entry without a tenant throws
     * NullPointerException here.
     */
    private static TableModel buildCostModel(Vector entries, int sort)
    {
        Object[][] data = new Object[entries.size()][];
        for (int i = 0; i < entries.size(); i++)
        {
            PaymentEntry o = (PaymentEntry) entries.elementAt(i);
            data[i] = new Object[11];
            data[i][0] = AddressFormatter.formatAddress(o.getTenant().getAddress(),
                    o.getTenant().getCity());
            data[i][1] = o.getDueDateFormatted();
            data[i][2] = o.getDatePaidFormatted();
            data[i][3] = o.getBuilding();
            data[i][4] = o.getBuildingUnit();
            data[i][5] = o.getDescription();
            data[i][6] = o.getCategory();
            data[i][7] = formatAmount(o.getAmountDueFormatted(), o.getCategory(), sort);
            data[i][8] = formatAmount(o.getAmountPaidFormatted(), o.getCategory(), sort);
            data[i][9] = formatAmount(o.getBalance(), o.getCategory(), sort);
            data[i][10] = o.getTenant();
        }
        return new TenantTotalsTableModel(data);
    }

    /**
     * Builds nine columns: account name, due date, paid date, description, category, three
     * formatted amounts, and the account object in column 8. Every entry needs a non-null account.
     */
    private static TableModel buildDetailedModel(Vector entries, int sort)
    {
        Object[][] data = new Object[entries.size()][];
        for (int i = 0; i < entries.size(); i++)
        {
            PaymentEntry o = (PaymentEntry) entries.elementAt(i);
            data[i] = new Object[9];
            data[i][0] = o.getAccount().getAccountName();
            data[i][1] = o.getDueDateFormatted();
            data[i][2] = o.getDatePaidFormatted();
            data[i][3] = o.getDescription();
            data[i][4] = o.getCategory();
            data[i][5] = formatAmount(o.getAmountDueFormatted(), o.getCategory(), sort);
            data[i][6] = formatAmount(o.getAmountPaidFormatted(), o.getCategory(), sort);
            data[i][7] = formatAmount(o.getBalance(), o.getCategory(), sort);
            data[i][8] = o.getAccount();
        }
        return new AccountTableModel(data);
    }

    /**
     * Ignores payment entries and reads every account from AccountDao. Each account becomes four
     * string columns: name, description, account type and financial institution. The rows go to
     * AccountTableModel2.
     */
    public static TableModel buildCategoryModel()
    {
        AddressInfo[] categories = AccountDao.getAllAccountsArray();
        String[][] data = new String[categories.length][];
        for (int i = 0; i < categories.length; i++)
        {           
            data[i] = new String[4];
            data[i][0] = categories[i].getName();
            data[i][1] = categories[i].getDescription();
            data[i][2] = categories[i].getAccountType();
            data[i][3] = categories[i].getFinancialInstitution();
        }
        return new AccountTableModel2(data);
    }


    /**
     * category must be non-null even when dateSort is 1, because getType() is evaluated before
     * formatAmountValue runs.
     */
    public static String formatAmount(String amountDue, Category category,
                                      int dateSort)
    {
        return formatAmountValue(amountDue, category.getType(), dateSort);
    }

    /**
     * Returns one amount's display string. "NSF" passes through unchanged. A blank amount or
     * "0.00" becomes "0.00" whatever the type or flag.
     */
    public static String formatAmountValue(String amount, int categoryType,
                                           int dateSort)
    {
        String amountField;
        if ("NSF".equals(amount))
        {
            amountField = "NSF";
        }
        else if (StringUtil.isBlank(amount))
        {
            amountField = "0.00";
        }
        else if ("0.00".equals(amount))
        {
            amountField = "0.00";
        }
        else
        {
            // For example, amount "12.50" with category type 2 and flag -1 reaches
            // formatSigned("12.50", -1). The same amount with type 1 reaches MoneyFormat.format
            // whatever the flag.
            if (1 == categoryType || dateSort == 1)
            {
                amountField = MoneyFormat.format(amount);
            }
            else
            {
                amountField = MoneyFormat.formatSigned(amount, dateSort);
            }
        }
        return amountField;
    }

    private static Double parseAmount(String paid, Category category,
                                      int dateSort)
    {
        return parseAmountValue(paid, category.getType(), dateSort);
    }

    /**
     * Numeric counterpart of formatAmountValue. With type 1 or flag 1, the string goes straight to
     * MoneyFormat.parse, blank strings included. Otherwise a blank string yields 0 and anything
     * else goes to parseSigned with the flag. For example, type 3, flag -1 and a blank input
     * return 0.0 without calling MoneyFormat.
     */
    private static Double parseAmountValue(String paid, int categoryType,
                                           int dateSort)
    {
        double d;
        if (1 == categoryType || dateSort == 1)
        {
            d = MoneyFormat.parse(paid);
        }
        else
        {
            if (StringUtil.isBlank(paid))
            {
                d = 0;
            }
            else
            {
                d = MoneyFormat.parseSigned(paid, dateSort);
            }
        }
        return new Double(d);
    }

    /**
     * This is the only public method that uses buildBasicModel, where the flag is fixed at 1.
     */
    public static TableModel basicWorkorderModel(Vector paymentEntries)
    {
        return buildBasicModel(paymentEntries);
    }

    /**
     * The public methods below differ only in the builder they call and the flag they pass. The
     * name suffix does not decide the flag: workordersByDate passes -1, while workordersByStatus
     * passes 1.
     */
    public static TableModel workordersByDate(Vector paymentEntries2)
    {
        return buildAmountModel(paymentEntries2, -1);
    }

    public static TableModel workordersByStatus(Vector paymentEntries2)
    {
        return buildAmountModel(paymentEntries2, 1);
    }

    public static TableModel workordersByPriority(Vector paymentEntries2)
    {
        return buildAmountModel(paymentEntries2, 1);
    }

    /**
     * Item reports all use buildItemModel. Only itemsByName passes -1.
     */
    public static TableModel itemsByVendor(Vector vector)
    {
        return buildItemModel(vector, 1);
    }

    public static TableModel itemsByDate(Vector itemPaymentEntries)
    {
        return buildItemModel(itemPaymentEntries, 1);
    }

    public static TableModel itemsByName(Vector paymentEntries)
    {
        return buildItemModel(paymentEntries, -1);
    }

    /**
     * Detailed reports all use buildDetailModel. Only detailedByDate passes -1.
     */
    public static TableModel detailedByDate(Vector paymentEntries)
    {
        return buildDetailModel(paymentEntries, -1);
    }

    public static TableModel detailedByStatus(Vector paymentEntries)
    {
        return buildDetailModel(paymentEntries, 1);
    }

    public static TableModel detailedByPriority(Vector entries)
    {
        return buildDetailModel(entries, 1);
    }

    public static TableModel paymentsByDate(Vector entries)
    {
        return buildPaymentModel(entries, -1);
    }

    /**
     * Uses buildPaymentSummaryModel, which shows building display names, with -1. paymentsByDate
     * uses buildPaymentModel instead.
     */
    public static TableModel paymentsByVendor(Vector entries)
    {
        return buildPaymentSummaryModel(entries, -1);
    }

    public static TableModel paymentSummaryByDate(Vector entries)
    {
        return buildPaymentSummaryModel(entries, 1);
    }

    public static TableModel paymentSummaryByVendor(Vector entries)
    {
        return buildPaymentSummaryModel(entries, 1);
    }

    /**
     * Among the amount methods, ByDate, ByCategory, ByTenant, ByProperty, ByUnit and ByMonth pass
     * -1. The rest pass 1.
     */
    public static TableModel amountsByDate(Vector entries)
    {
        return buildAmountModel(entries, -1);
    }

    /**
     * checksByDate and checksByVendor both use buildPaymentModel with flag 1, so their amount
     * columns always go through MoneyFormat.parse.
     */
    public static TableModel checksByDate(Vector entries)
    {
        return buildPaymentModel(entries, 1);
    }

    public static TableModel checksByVendor(Vector entries)
    {
        return buildPaymentModel(entries, 1);
    }

    public static TableModel amountsByStatus(Vector paymentEntries)
    {
        return buildAmountModel(paymentEntries, 1);
    }

    public static TableModel amountsByPriority(Vector paymentEntries)
    {
        return buildAmountModel(paymentEntries, 1);
    }

    /**
     * Only summaryByVendor, summaryByWeek, summaryByCrew and summaryByTeam pass -1 to
     * buildSummaryModel.
     */
    public static TableModel summaryByDate(Vector paymentEntries)
    {
        return buildSummaryModel(paymentEntries, 1);
    }

    public static TableModel summaryByVendor(Vector paymentEntries2)
    {
        return buildSummaryModel(paymentEntries2, -1);
    }

    public static TableModel summaryByStatus(Vector paymentEntries2)
    {
        return buildSummaryModel(paymentEntries2, 1);
    }

    public static TableModel amountsByCategory(Vector paymentEntries2)
    {
        return buildAmountModel(paymentEntries2, -1);
    }

    public static TableModel amountsByAccount(Vector paymentEntries2)
    {
        return buildAmountModel(paymentEntries2, 1);
    }

    public static TableModel amountsByOwner(Vector paymentEntries2)
    {
        return buildAmountModel(paymentEntries2, 1);
    }

    public static TableModel amountsByCustomer(Vector paymentEntries2)
    {
        return buildAmountModel(paymentEntries2, 1);
    }

    public static TableModel amountsByTenant(Vector paymentEntries)
    {
        return buildAmountModel(paymentEntries, -1);
    }

    public static TableModel amountsByProperty(Vector property)
    {
        return buildAmountModel(property, -1);
    }

    public static TableModel amountsByUnit(Vector units)
    {
        return buildAmountModel(units, -1);
    }

    public static TableModel amountsByTerm(Vector paymentEntries2)
    {
        return buildAmountModel(paymentEntries2, 1);
    }

    public static TableModel amountsByLease(Vector paymentEntries2)
    {
        return buildAmountModel(paymentEntries2, 1);
    }

    public static TableModel amountsByDepartment(Vector vector)
    {
        return buildAmountModel(vector, 1);
    }

    public static TableModel amountsByYear(Vector data)
    {
        return buildAmountModel(data, 1);
    }

    public static TableModel amountsByMonth(Vector data)
    {
        return buildAmountModel(data, -1);
    }

    public static TableModel amountsByQuarter(Vector vector)
    {
        return buildAmountModel(vector, 1);
    }

    public static TableModel summaryByPeriod(Vector entries)
    {
        return buildSummaryModel(entries, 1);
    }

    public static TableModel summaryByYear(Vector data)
    {
        return buildSummaryModel(data, 1);
    }

    public static TableModel summaryByMonth(Vector data)
    {
        return buildSummaryModel(data, 1);
    }

    public static TableModel summaryByQuarter(Vector vector)
    {
        return buildSummaryModel(vector, 1);
    }

    public static TableModel summaryByWeek(Vector data)
    {
        return buildSummaryModel(data, -1);
    }

    public static TableModel summaryByDay(Vector data)
    {
        return buildSummaryModel(data, 1);
    }

    public static TableModel summaryByShift(Vector data)
    {
        return buildSummaryModel(data, 1);
    }

    public static TableModel summaryByCrew(Vector data)
    {
        return buildSummaryModel(data, -1);
    }

    public static TableModel summaryByTeam(Vector summary)
    {
        return buildSummaryModel(summary, -1);
    }

    /**
     * groupedByDate, groupedByStatus and groupedByPriority go through buildEnumeratedModel. The
     * other grouped methods use buildSummaryModel.
     */
    public static TableModel groupedByDate(Vector data)
    {
        return buildEnumeratedModel(data, -1);
    }

    public static TableModel groupedByStatus(Vector data)
    {
        return buildEnumeratedModel(data, 1);
    }

    public static TableModel groupedByPriority(Vector entries)
    {
        return buildEnumeratedModel(entries, 1);
    }

    public static TableModel groupedByVendor(Vector entries)
    {
        return buildSummaryModel(entries, -1);
    }

    public static TableModel groupedByCategory(Vector entries)
    {
        return buildSummaryModel(entries, 1);
    }

    public static TableModel groupedByAccount(Vector entries)
    {
        return buildSummaryModel(entries, 1);
    }

    /**
     * Cost reports by date, status or category use buildCostModel, which has tenant columns. Cost
     * reports by vendor, priority or account use buildDetailedModel, which has account columns.
     */
    public static TableModel costsByDate(Vector paymentEntries2)
    {
        return buildCostModel(paymentEntries2, -1);
    }

    public static TableModel costsByVendor(Vector paymentEntries2)
    {
        return buildDetailedModel(paymentEntries2, -1);
    }

    public static TableModel costsByStatus(Vector paymentEntries2)
    {
        return buildCostModel(paymentEntries2, 1);
    }

    public static TableModel costsByPriority(Vector paymentEntries2)
    {
        return buildDetailedModel(paymentEntries2, 1);
    }

    public static TableModel costsByCategory(Vector paymentEntries2)
    {
        return buildCostModel(paymentEntries2, 1);
    }

    public static TableModel costsByAccount(Vector paymentEntries2)
    {
        return buildDetailedModel(paymentEntries2, 1);
    }
}
