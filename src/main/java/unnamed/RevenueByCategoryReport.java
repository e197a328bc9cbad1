/*
 * Supplies the revenue-by-category report for one building unit. The unit's income entries for the
 * chosen date range are loaded and stored on the panel, then summarised for the table, and the pie
 * chart is drawn from the same stored entries.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class RevenueByCategoryReport extends CategoryAccountingReportPanel {

    public RevenueByCategoryReport(RefreshListener listener,
        DocumentChangeListener3 docListener, ReportPanel reportPanel)
    {
        super(listener, docListener, reportPanel);
    }

    public String getReportName() {
        return "Revenues grouped by category for one building unit";
    }

    protected String graphTypeKey() {
        return "AccountingRevenuesByCategoryForOneBuildingUnit.xml";
    }

    protected ReportTableModel loadEntries() throws ReportException2 {
        // These stored entries are what createPieChartImage reads, so the pie reflects the range
        // loaded last.
        setSelectedEntries(AccountEntryQuery.findIncomeByUnit(getUnitId(), getStartDate(), getEndDate()));
        return (ReportTableModel) ReportTableModels.summaryByDay(getSelectedEntries());
    }

    public BufferedImage createPieChartImage() {
        return ChartReports.createCategoryPie(getSelectedEntries(), "Revenues", false, false);
    }
}
