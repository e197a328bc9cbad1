/*
 * Revenue-by-category report for one building, built on AccountingByCategoryReport. loadData
 * queries income for the graph type key between the start and end dates, stores the results, and
 * summarises them by period into the table model. createPieChartImage draws its category pie from
 * the same stored results, so it depends on loadData having run first.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class RevenuesByCategoryReport extends AccountingByCategoryReport{

    public RevenuesByCategoryReport(RefreshListener session, DocumentChangeListener3 settings, ReportPanel parent)
    {
        super(session, settings, parent);
    }

    public String getReportName()
    {
        return "Revenues grouped by category for one building";
    }

    protected String getReportFile()
    {
        return "AccountingRevenuesByCategoryForOneBuilding.xml";
    }

    protected ReportTableModel loadData()
        throws DatabaseException
    {
		setResults(AccountEntryQuery.findIncomeByBuildingSorted(
        		graphTypeKey(), 
        		getStartDate(), 
        		getEndDate()));
        return (ReportTableModel)ReportTableModels.summaryByPeriod(getResults());
    }

    public boolean isPreviewable()
    {
        return false;
    }

    public BufferedImage createPieChartImage()
    {
        return ChartReports.createCategoryPie(getResults(), "Revenues", false, false);
    }
    
    
}
