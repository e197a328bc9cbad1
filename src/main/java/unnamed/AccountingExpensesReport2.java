package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.image.BufferedImage;

import javax.swing.table.TableCellRenderer;

/**
 * Panel for the expenses of one account report.
 */
public class AccountingExpensesReport2 extends AccountingEntriesReport3 {

    /**
     * This renderer is created with the argument 0, unlike the no-argument renderer in the parent
     * report.
     */
    private CategoryCellRenderer expenseRenderer = new CategoryCellRenderer(0);

    /**
     * Construct the panel.
     *
     * @param aRefreshListener    the refresh listener.
     * @param aDocumentListener    the document change listener.
     * @param aViewTableSaver the report panel.
     */
    public AccountingExpensesReport2(RefreshListener aRefreshListener,
            DocumentChangeListener3 aDocumentListener,
            ReportPanel aViewTableSaver) {
        super(aRefreshListener, aDocumentListener,
                aViewTableSaver);
    }

    /**
     * Get the cell renderer used to color the expense values.
     */
    @Override
    public TableCellRenderer getCellRenderer() {
        return expenseRenderer;
    }

    /**
     * Get the name of this report.
     */
    @Override
    public String getReportName() {
        return "Expenses for an account";
    }

    /**
     * Load the data for the expense table model.
     */
    @Override
    protected ReportTableModel loadEntries() throws DatabaseException {
        // Overriding this method changes which rows are queried and how they are grouped, while
        // the parent's createTableModel keeps the account check.
        setRows(AccountEntryQuery.findExpenseByAccount(
                getAccountId(), getStartDate(), getEndDate()));
        return (ReportTableModel) ReportTableModels.amountsByYear(getRows());
    }

    @Override
    protected String graphTypeKey() {
        return "AccountingExpensesForOneAccount.xml";
    }

    /**
     * Create a pie chart image.
     */
    @Override
    public BufferedImage createPieChartImage() {
        return ChartReports.createCategoryPie(getRows(),
                "Expenses", false, false);
    }

    /**
     * Create a bar chart image.
     */
    @Override
    public BufferedImage createBarChartImage() {
        return ChartReports.createEntriesChart(getRows(),
                Category.EXPENSE, false, false);
    }

    /**
     * Create a line chart image.
     */
    @Override
    public BufferedImage createLineGraphImage() {
        return ChartReports.createExpenseLineChart(getRows(),
                Category.EXPENSE, false, false);
    }
}
