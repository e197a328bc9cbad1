/*
 * Lists payment entries with net totals. createRows sorts the entries and keeps those that pass
 * the date-range, entry-type and category filters. Each kept entry becomes a nine-cell row whose
 * last cell is the entry itself, and a Total row is appended. The filters are set through
 * loadPreference, setEntryType and setCategory and are read only when rows are built. createRows
 * also loads the color codes that configureRenderers later gives to the shared renderer.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.accountdata.Category;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;

public class EntryListReport extends SelectableListPanel {

    /**
     * Holds the caller's vector itself; installHeaderListener sorts it in place, so the caller
     * sees the new order.
     */
    private Vector entries;
    private AccountCategory[] rows;
    private PaymentStatusRenderer renderer;
    private String dateRange;
    private Category category;
    private String entryType;
    String label;
    public static final String COLUMN_NAMES[] = {
            " ", "Date Due/Owed", "Date Paid", "Description", "Category", "Amount Due/Owed", "Amount Paid", "Amount Remaining", "AccountEntry"
    };

    public EntryListReport(AbstractReportPanel abstactTablePanel, String string) {
        // The panel key is the label followed by a dot and a fixed suffix.
        super(abstactTablePanel, (new StringBuilder()).append(string).append(".").append("2612050101pm").toString());
        entries = new Vector();
        renderer = new PaymentStatusRenderer();
        // By default, entries within a month either side of today are shown, of every type and
        // category.
        dateRange = "+/- 1 month";
        category = FilterOptions.ALL_CATEGORY;
        entryType = "All entries";
        label = "";
        label = string;
    }

    @Override
    public void configureColumns() {
        setColumnWidth(0, 10);
        setColumnWidth(2, 80);
        setColumnWidth(3, 200);
        setColumnWidth(4, 75);
        setColumnWidth(5, 75);
        setColumnWidth(6, 75);
        setColumnWidth(7, 75);
        // Column 8 holds the PaymentEntry object for lookups but is not shown.
        hideColumn(8);
    }

    public void setEntries(Vector vector) {
        entries = vector;
    }

    public void setBuilding(DatabaseRecord record) {
        setListModel(record);
    }

    public int getSelectedRow() {
        return getTable().getSelectedRow();
    }

    @Override
    public void loadData() {
        onRowActivated();
    }

    private boolean matchesDateRange(PaymentEntry paymentEntry) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        Calendar calendar3 = Calendar.getInstance();
        calendar3.setTime(paymentEntry.getDatePaid());
        // Entries whose paid date is before DateUtil's minimum date pass whatever range is chosen.
        if (DateUtil.isBeforeMinDate(paymentEntry.getDatePaid()))
            return true;
        // Calendar field 5 is DAY_OF_MONTH, 2 is MONTH and 1 is YEAR. Today only requires the paid
        // date's day, month and year to equal today's.
        if ("Today only".equals(dateRange))
            return calendar.get(5) == calendar3.get(5) && calendar.get(2) == calendar3.get(2) && calendar.get(1) == calendar3.get(1);
        // calendar1 and calendar2 start at now and are moved back and forward by the chosen span.
        // For +/- 1 week on the 10th they become the 3rd and the 17th; DateUtils.isBetween then
        // tests the paid date against them.
        if ("+/- 1 day".equals(dateRange)) {
            calendar1.add(5, -1);
            calendar2.add(5, 1);
        } else if ("+/- 1 week".equals(dateRange)) {
            calendar1.add(5, -7);
            calendar2.add(5, 7);
        } else if ("+/- 2 weeks".equals(dateRange)) {
            calendar1.add(5, -14);
            calendar2.add(5, 14);
        } else if ("+/- 1 month".equals(dateRange)) {
            calendar1.add(2, -1);
            calendar2.add(2, 1);
        } else if ("+/- 2 months".equals(dateRange)) {
            calendar1.add(2, -2);
            calendar2.add(2, 2);
        } else if ("+/- 3 months".equals(dateRange)) {
            calendar1.add(2, -3);
            calendar2.add(2, 3);
        } else if ("+/- 6 months".equals(dateRange)) {
            calendar1.add(2, -6);
            calendar2.add(2, 6);
        } else if ("+/- 1 year".equals(dateRange)) {
            calendar1.add(1, -1);
            calendar2.add(1, 1);
        } else if ("+/- 2 years".equals(dateRange)) {
            calendar1.add(1, -2);
            calendar2.add(1, 2);
        } else {
            // All entries, and any string not listed, match every entry.
            return true;
        }
        return DateUtils.isBetween(calendar3, calendar1, calendar2);
    }

    private boolean matchesEntryType(PaymentEntry paymentEntry) {
        if ("All entries".equals(entryType))
            return true;
        // Expense drops entries whose category type is 1, and Income drops type 0; any other
        // entryType string keeps everything.
        if ("Expense".equals(entryType) && paymentEntry.getCategory().getType() == 1)
            return false;
        return !"Income".equals(entryType) || paymentEntry.getCategory().getType() != 0;
    }

    /**
     * Compares the chosen category id with the entry's category id.
     */
    private boolean matchesCategory(PaymentEntry paymentEntry) {
        if (FilterOptions.ALL_CATEGORY.equals(category))
            return true;
        else
            return category.getId() == paymentEntry.getCategoryId();
    }

    @Override
    public SortableTableModel createSortableModel(Object data[][], Object columnNames[]) {
        ObjectTableModel objecttablemodel = new ObjectTableModel(data, columnNames);
        return new SortableEntryModel(this, objecttablemodel);
    }

    @Override
    public Object[][] createRows()
            throws ReportException2 {
        // Returns null rather than an empty table when no entry vector is set.
        if (entries == null)
            return (Object[][]) null;
        // rows is assigned only here, so configureRenderers needs createRows to have run first.
        rows = ColorCodeDao.loadColorCodes();
        installHeaderListener();
        Vector vector = new Vector();
        double d = 0.0D;
        double d1 = 0.0D;
        double d2 = 0.0D;
        for (int i = 0; i < entries.size(); i++) {
            PaymentEntry paymentEntry = (PaymentEntry) entries.elementAt(i);
            if (matchesDateRange(paymentEntry) && matchesEntryType(paymentEntry) && matchesCategory(paymentEntry)) {
                vector.add(new Object[]{paymentEntry.getDaysOutstandingNow(), paymentEntry.getDueDate(), paymentEntry.getDatePaid(), paymentEntry.getDescription(), paymentEntry.getCategory().getName(), paymentEntry.getAmountDueFormatted(), paymentEntry.getAmountPaidFormatted(), paymentEntry.getBalance(), paymentEntry});
                // Type 1 amounts are added and every other type is subtracted, so the totals are
                // net. For example, a type 1 entry due 100 and another entry due 40 give a total
                // due of 60.
                if (paymentEntry.getCategory().getType() == 1) {
                    d += MoneyFormat.parseAmount(paymentEntry.getAmountDueFormatted());
                    d1 += MoneyFormat.parseAmount(paymentEntry.getAmountPaidFormatted());
                    d2 += MoneyFormat.parseAmount(paymentEntry.getBalance());
                } else {
                    d -= MoneyFormat.parseAmount(paymentEntry.getAmountDueFormatted());
                    d1 -= MoneyFormat.parseAmount(paymentEntry.getAmountPaidFormatted());
                    d2 -= MoneyFormat.parseAmount(paymentEntry.getBalance());
                }
            }
        }

        // Total: goes under Category, and the three net sums go under the amount columns.
        vector.add(new Object[]{
                new TextValue(), new TextValue(), new TextValue(), new TextValue(), new TextValue("Total:"), new TextValue(MoneyFormat.formatAmount(d)), new TextValue(MoneyFormat.formatAmount(d1)), new TextValue(MoneyFormat.formatAmount(d2)), new TextValue()
        });
        // The total row is always the last element of the returned array.
        Object result[][] = new Object[vector.size()][];
        for (int k = 0; k < vector.size(); k++)
            result[k] = (Object[]) vector.elementAt(k);
        return result;
    }

    @Override
    public void configureRenderers() {
        renderer.setRecords(rows);
        renderer.setTable(getTable());
        // One renderer instance serves Object, Date and String columns.
        getTable().setDefaultRenderer(java.lang.Object.class, renderer);
        getTable().setDefaultRenderer(java.util.Date.class, renderer);
        getTable().setDefaultRenderer(java.lang.String.class, renderer);
    }

    @Override
    public Object[] createHeaders() {
        return COLUMN_NAMES;
    }

    public void installHeaderListener() {
        Collections.sort(entries, new EntryComparator());
    }

    public void setCategory(Category category1) {
        category = category1;
    }

    public void loadPreference(String s) {
        dateRange = s;
    }

    public void setEntryType(String s) {
        entryType = s;
    }
}
