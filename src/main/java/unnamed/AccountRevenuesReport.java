/*
 * Reports the income entries of one account between the start and end dates. loadEntries stores
 * the rows it finds and builds an amounts-by-year table model from them. The pie, bar and line
 * charts are drawn from those stored rows, so they show whatever the last load found.
 */
package unnamed;

import java.awt.image.BufferedImage;

import javax.swing.table.TableCellRenderer;

/**
 * Revenues of one account in a date range.
 */
public class AccountRevenuesReport extends AccountingEntriesReport3 {

    /**
     * A single renderer instance serves every cell of the report.
     */
    private CategoryCellRenderer revenueRenderer = new CategoryCellRenderer();

    public AccountRevenuesReport(RefreshListener refreshListener,
            DocumentChangeListener3 documentListener, ReportPanel parent) {
        super(refreshListener, documentListener, parent);
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return revenueRenderer;
    }

    @Override
    public String getReportName() {
        return "Revenues for an account";
    }

    @Override
    protected ReportTableModel loadEntries() throws DatabaseException {
        setRows(AccountEntryQuery.findIncomeByAccount(getAccountId(), getStartDate(), getEndDate()));
        return (ReportTableModel) ReportTableModels.amountsByYear(getRows());
    }

    @Override
    protected String graphTypeKey() {
        // Names the graph template used for this report.
        return "AccountingRevenuesForOneAccount.xml";
    }

    @Override
    public BufferedImage createPieChartImage() {
        return ChartReports.createCategoryPie(getRows(), "Revenues", false, false);
    }

    @Override
    public BufferedImage createBarChartImage() {
        return ChartReports.createBarChart(getRows(), false, false);
    }

    @Override
    public BufferedImage createLineGraphImage() {
        return ChartReports.createLineChart(getRows(), false, false);
    }
}
