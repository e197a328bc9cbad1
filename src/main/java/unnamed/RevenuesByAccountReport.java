/*
 * Narrows the grouped account report to revenues. buildTableModel loads the income entries for the
 * date range, stores them with setRows for the pie and groups them with costsByAccount.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class RevenuesByAccountReport extends GroupedAccountReport {
  public RevenuesByAccountReport(RefreshListener refreshTarget,
      DocumentChangeListener3 changeTarget, ReportPanel parent) {
    super(refreshTarget, changeTarget, parent);
  }

  @Override
  public String getReportName() {
    return "Revenues grouped by account";
  }

  @Override
  protected ReportTableModel buildTableModel() throws ReportException2 {
    setRows(AccountEntryQuery.findIncomeAccountEntries(getStartDate(), getEndDate()));
    return (ReportTableModel)ReportTableModels.costsByAccount(getRows());
  }

  @Override
  public BufferedImage createPieChartImage() {
    // The pie is titled Revenues and passes 1 where the expense report passes 0.
    return ChartReports.createAccountPie(getRows(), "Revenues", 1, false);
  }
}
