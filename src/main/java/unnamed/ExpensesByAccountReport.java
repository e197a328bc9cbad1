/*
 * Narrows the grouped account report to expenses. buildTableModel loads the expense entries for
 * the date range, stores them with setRows for the pie and groups them with costsByPriority.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class ExpensesByAccountReport extends GroupedAccountReport {
  public ExpensesByAccountReport(RefreshListener refreshTarget,
      DocumentChangeListener3 changeTarget, ReportPanel parent) {
    super(refreshTarget, changeTarget, parent);
  }

  @Override
  public String getReportName() {
    return "Expenses grouped by account";
  }

  @Override
  protected ReportTableModel buildTableModel() throws ReportException2 {
    setRows(AccountEntryQuery.findExpenseAccountEntries(getStartDate(), getEndDate()));
    return (ReportTableModel)ReportTableModels.costsByPriority(getRows());
  }

  @Override
  public BufferedImage createPieChartImage() {
    // The pie is titled Expenses and passes 0 where the revenue report passes 1.
    return ChartReports.createAccountPie(getRows(), "Expenses", 0, false);
  }
}
