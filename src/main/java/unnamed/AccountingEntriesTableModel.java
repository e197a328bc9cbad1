/*
 * Lists accounting entries for an account panel, filtered by date period, entry type and category,
 * with a totals row appended. createRows loads the color-coded categories and the matching
 * entries, builds one row per entry and sums signed amounts into the last row. configureRenderers
 * passes the categories from the latest createRows to the status renderer. Column 8 holds the
 * entry object itself and is hidden, and the selection lookups read it and reload the entry by id.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.accountdata.Category;

import java.util.Date;

public class AccountingEntriesTableModel extends SortableTablePanel {
    /**
     * This field is filled by createRows and stays null until the first load.
     */
    private AccountCategory[] categories;
    private String dateFilter = "+/- 1 month";
    private String entryFilter = "All entries";
    private Category categoryFilter = FilterOptions.ALL_CATEGORY;
    private AccountEntryPanel accountPanel;
    private PaymentStatusRenderer renderer = new PaymentStatusRenderer();
    /**
     * There are nine columns. Index 8 carries the PaymentEntry object and is hidden by
     * configureColumns.
     */
    private final static String[] HEADERS = new String[] {
                                            " ", "Date Due/Owed", "Date Paid",
                                            "Description", "Category",
                                            "Amount Due/Owed", "Amount Paid",
                                            "Amount Remaining", "AccountEntry"
    };

    public AccountingEntriesTableModel(AccountEntryPanel panel) {
        super("mainAccountTable");
        accountPanel = panel;
    }

    @Override
    public SortableTableModel createSortableModel(Object[][] data,
            Object[] columns) {
        return new SortableReportModel(this, new ObjectTableModel(data,
                columns));
    }

    @Override
    public Object[] createHeaders() {
        return HEADERS;
    }

    @Override
    public void loadData() {
        // Loading is delegated to the owning panel's view action instead of being done here.
        accountPanel.viewSelected();
    }

    /**
     * Sets the period filter that createRows passes as the first argument to findEntries.
     */
    public void loadPreference(String period) {
        dateFilter = period;
    }

    @Override
    public Object[][] createRows() throws ReportException2 {
        categories = ColorCodeDao.loadColorCodes();
        PaymentEntry[] records = DataQueries.findEntries(dateFilter, 
                                    entryFilter, categoryFilter);
        // One extra slot holds the totals row at index records.length. With no records, the result
        // is just that row.
        Object[][] rows = new Object[records.length + 1][];
        double totalCharged = 0, totalPaid = 0, totalRemaining = 0;
        for (int i = 0; i < records.length; i++) {
            PaymentEntry acc = records[i];
            String balance = getDescription(acc);
            String due = getDueAmount(acc);
            String paid = getPaidAmount(acc);
            // Column 5 holds the formatted amount due, column 6 the formatted amount paid and
            // column 7 the balance. The entry itself goes last, in column 8.
            rows[i] = new Object[] { acc.getDaysOutstandingNow(),
                                     acc.getDueDate(),
                                     acc.getDatePaid(),
                                     acc.getDescription(),
                                     acc.getCategory().getName(),
                                     getPaidAmount(acc), 
                                     due,
                                     balance,
                                     acc};
            // Categories with sign 1 add to the totals and all other signs subtract. For example,
            // a due of 100.00 with sign 1 followed by a due of 40.00 with sign -1 leaves 60.00 in
            // the due total.
            if (acc.getCategory().getSign() == 1) {
                // Totals are summed by parsing back the same formatted strings that are shown in
                // the row.
                totalCharged += MoneyFormat.parseAmount(paid);
                totalPaid += MoneyFormat.parseAmount(due);
                totalRemaining += MoneyFormat.parseAmount(balance);
            }
            else {
                totalCharged -= MoneyFormat.parseAmount(paid);
                totalPaid -= MoneyFormat.parseAmount(due);
                totalRemaining -= MoneyFormat.parseAmount(balance);
            }
        }
        // The totals row is made of TextValue cells: the label sits in the category column and the
        // three sums sit under columns 5 to 7.
        rows[records.length] = new Object[] {
                               new TextValue(), new TextValue(), 
                               new TextValue(), new TextValue(), 
                               new TextValue("Total:"),
                               new TextValue(MoneyFormat.formatAmount(
                                       totalCharged)),
                               new TextValue(MoneyFormat.formatAmount(
                                       totalPaid)),
                               new TextValue(MoneyFormat.formatAmount(
                                       totalRemaining)),
                               new TextValue()
        };
        return rows;
    }

    private String getDescription(PaymentEntry entry) {
        return entry.getBalance();
    }

    private String getPaidAmount(PaymentEntry entry) {
        return entry.getAmountDueFormatted();
    }

    private String getDueAmount(PaymentEntry entry) {
        return entry.getAmountPaidFormatted();
    }

    public javax.swing.table.TableColumnModel getColumnModel() {
        return getColumnModel2();
    }

    @Override
    public void configureRenderers() {
        // The renderer receives the categories that the most recent createRows loaded.
        renderer.setRecords(categories);
        renderer.setTable(getTable());
        getTable().setDefaultRenderer(String.class, renderer);
        getTable().setDefaultRenderer(Date.class, renderer);
        getColumnModel().getColumn(0).setMaxWidth(10);
    }

    /**
     * On a lookup error this logs the exception, shows a message and returns null, so callers must
     * handle null.
     */
    private PaymentEntry loadEntry(int id) {
        try {
            return DataQueries.findById(id);
        }
        catch (ReportException2 ex) {
            Logger.logThrowable(ex);
            ErrorReporter.reportExceptionWithMessage("Error selecting accounting entry", ex);
        return null;
        }
    }

    public PaymentEntry getSelectedEntry() {
         // Reads the hidden column 8. The totals row holds a TextValue there, so selecting it
         // yields null.
         Object value = getTable().getModel().getValueAt(getTable().getSelectedRow(), 8);
         if (!(value instanceof PaymentEntry)) {
             return null;
         }
         PaymentEntry entry = (PaymentEntry) value;
         // Returns the entry reloaded by id, not the object stored in the row.
         return loadEntry(entry.getId());
    }

    public PaymentEntry getEntryAt(int row) {
         // Unlike getSelectedEntry, this casts without a type check, so row must not be the totals
         // row.
         PaymentEntry entry = (PaymentEntry) getTable().getModel().getValueAt(row, 8);
         return loadEntry(entry.getId());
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
        // Column 8 is hidden from view, but getSelectedEntry and getEntryAt still read it through
        // the table model.
        hideColumn(8);
    }

    /**
     * Category filter passed as the third argument to findEntries. It starts as the all-categories
     * option.
     */
    public void setCategoryFilter(Category filter) {
        this.categoryFilter = filter;
    }

    public void setDateFilter(String filter) {
        this.entryFilter = filter;
    }
}
