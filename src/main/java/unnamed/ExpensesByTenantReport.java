/*
 * Reports expenses that have a tenant between the panel's start and end dates, grouped by tenant,
 * with a tenant pie chart. loadEntries stores the expenses it finds, and createPieChartImage
 * reuses them, so loadEntries must run first.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class ExpensesByTenantReport extends AccountingByTenantPanel {
	public ExpensesByTenantReport(RefreshListener owner, DocumentChangeListener3 notifier,
									ReportPanel controller) {
		super(owner, notifier, controller);
	}

	@Override
	public String getReportName() {
		return "Expenses grouped by tenant";
	}

	@Override
	protected String graphTypeKey() {
		return "AccountingExpensesByTenant.xml";
	}

	@Override
	protected ReportTableModel loadEntries() throws ReportException2 {
		setEntries(DataQueries.findExpensesWithTenant(getStartDate(), getEndDate()));
		return (ReportTableModel) ReportTableModels.costsByStatus(getEntries());
	}

	@Override
	public BufferedImage createPieChartImage() {
		return ChartReports.createTenantPie(getEntries(), "Expenses", 0, false);
	}
}
