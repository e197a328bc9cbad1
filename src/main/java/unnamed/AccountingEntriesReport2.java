/*
 * Chart report of one landlord's accounting entries: createTableModel2 fetches the entries for the
 * selected landlord, graph type and end date, and turns them into a table of amounts by date.
 */
package unnamed;

public class AccountingEntriesReport2 extends ChartReport {	
	public AccountingEntriesReport2(RefreshListener refresher, DocumentChangeListener3 dcl, ReportPanel parentPanel) {
		super(refresher, dcl, parentPanel);
	}
	
	public String getReportName() {
		return "Accounting entries for a landlord";
	}
	
	protected String getReportPath() {
		return "AccountingEntriesForOneLandlord.xml";
	}	

	protected ReportTableModel createTableModel2() throws ReportException2 {
		// The entries are stored as chart data first, because the table model is built from
		// getChartData().
		setChartData(DataQueries.findLandlordEntriesSorted(getLandlordIndex(), graphTypeKey(), getEndDate()));
		return (ReportTableModel) ReportTableModels.amountsByDate(getChartData());
	}	
}
