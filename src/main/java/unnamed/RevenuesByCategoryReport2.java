/*
 * Report of one account's revenues within a date range, grouped by category. loadRows fetches the
 * income entries, stores them as rows and builds the table model from them. The pie chart is drawn
 * from those same stored rows.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class RevenuesByCategoryReport2 extends AccountingEntriesByCategoryReport {
    public RevenuesByCategoryReport2(RefreshListener listener, DocumentChangeListener3 changeListener, ReportPanel owner) {
        super(listener, changeListener, owner);
    }

    @Override
    public String getReportName() {
        return "Revenues grouped by category for one account";
    }

    @Override
    protected String graphTypeKey() {
        return "AccountingRevenuesByCategoryForOneAccount.xml";
    }

    @Override
    protected ReportTableModel loadRows() throws ReportException2 {
        // The rows are stored first because createPieChartImage reads them back through getRows.
        setRows(AccountEntryQuery.findIncomeByAccount(getAccountId(), getStartDate(), getEndDate()));
        return (ReportTableModel) ReportTableModels.summaryByYear(getRows());
    }

    @Override
    public boolean isPreviewable() {
        return false;
    }

    @Override
    public BufferedImage createPieChartImage() {
        return ChartReports.createCategoryPie(getRows(), "Revenues",
                false, false);
    }
}
