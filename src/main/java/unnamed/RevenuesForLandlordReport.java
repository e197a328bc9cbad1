/*
 * A chart report of income for one landlord, laid out by AccountingRevenuesForOneLandlord.xml.
 * createTableModel2 fetches the data, keeps it as chart data and builds the table from it. The bar
 * and pie images therefore depend on it having run first.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class RevenuesForLandlordReport extends ChartReport {

	public RevenuesForLandlordReport(RefreshListener listener,
			DocumentChangeListener3 documentListener, ReportPanel owner) {
		super(listener, documentListener, owner);
	}

	@Override
	public String getReportName() {
		return "Revenues for a landlord";
	}

	@Override
	protected String getReportPath() {
		return "AccountingRevenuesForOneLandlord.xml";
	
	}
	
	@Override
	protected ReportTableModel createTableModel2()
			throws ReportException2 {
		setChartData(AccountEntryQuery.findIncomeByLandlordSorted(getLandlordIndex(), graphTypeKey(), getEndDate()));
		return (ReportTableModel) ReportTableModels.amountsByStatus(getChartData());
	}

	@Override
	public BufferedImage createBarChartImage() {
		return ChartReports.createMonthlyChart(getChartData(), 1, false, false);
	}

	@Override
	public BufferedImage createPieChartImage() {
		return ChartReports.createCategoryPie(getChartData(), "Revenues", false, false);
	}

}
