/*
 * Revenue report grouped by tenant. loadEntries fetches income entries for the date range and
 * stores them with setEntries; the table model and the pie chart are both built from those stored
 * entries.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class RevenuesByTenantReport extends AccountingByTenantPanel {

    public RevenuesByTenantReport(RefreshListener refresher,  DocumentChangeListener3 settings, ReportPanel owner) {
        super(refresher,settings, owner);
    }

    @Override
     public String getReportName() {
        return "Revenues grouped by tenant";
    }

    @Override
    protected String graphTypeKey() {
        return "AccountingRevenuesByTenant.xml";
    }

    /**
     * Must run before createPieChartImage, which charts whatever getEntries() currently holds.
     */
    @Override
    protected ReportTableModel loadEntries() throws ReportException2 {
        //load entries from database
        setEntries(DataQueries.findIncomeTenantEntries(getStartDate(), getEndDate()));

        //convert reports into table model
        ReportTableModel model = (ReportTableModel) ReportTableModels.costsByCategory(getEntries());

        return model;
    }

    @Override
    public BufferedImage createPieChartImage() {
       // The chart is titled "Revenues" and built from the same entries as the table.
       return ChartReports.createTenantPie(getEntries(), "Revenues", 1, false);
    }

}
