package unnamed;

import java.awt.image.BufferedImage;

/**
 * Accounting entries of one landlord grouped by category, with the amounts adjusted by the
 * landlord's ownership percentage: the expenses report of the same kind, over all entries.
 */
public class AccountingByCategoryLandlordReport extends ExpensesByCategoryReport3 {

	public AccountingByCategoryLandlordReport(RefreshListener refreshListener, DocumentChangeListener3 documentListener, ReportPanel panel) {
		super(refreshListener, documentListener, panel);
	}

	@Override
	public boolean isPreviewable() {
		// This report always allows a preview.
		return true;
	}

	@Override
	public String getReportName() {
		return "Accounting entries grouped by category for one landlord (adjusted for % owned)";
	}

	@Override
	protected String getReportPath() {
		return "AccountingEntriesByCategoryForOneLandlordWithPercentageOwned.xml";
	}

	@Override
	protected ReportTableModel createTableModel2() throws ReportException2 {
		// The pie chart reads this chart data, so it shows whatever the last table build loaded.
		setChartData(AccountEntryQuery.findByLandlordSortedByCategory(getLandlordIndex(), getStartDate(), getEndDate()));
		return (ReportTableModel) ReportTableModels.groupedByDate(getChartData());
	}

	@Override
	public BufferedImage createPieChartImage() {
		// Same pie as the chart report, with the last flag set instead of cleared.
		return ChartReports.createCategoryPairPie(getChartData(), false, true);
	}
}
