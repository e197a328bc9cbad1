/*
 * Accounting chart report over income entries. loadEntries fetches the entries for the date range
 * with DataQueries.findIncomeByDate, stores them with setEntries and builds the table model from
 * that list. The pie, bar and line chart images all read the list stored by the last loadEntries
 * call, using the "Revenues" label or Category.INCOME.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.image.BufferedImage;
import java.util.Date;

public class OwnershipAdjustedReport extends AccountingEntriesChartReport2 {
  public OwnershipAdjustedReport(RefreshListener listener, DocumentChangeListener3 settings, ReportPanel panel) {
    super(listener, settings, panel);
  }

  @Override
  public String getReportName() {
    return "All accounting revenue entries";
  }

  @Override
  protected String graphTypeKey() {
    return "AccountingRevenues.xml";
  }

  @Override
  protected ReportTableModel loadEntries(Date startDate, Date endDate) throws DatabaseException {
    setEntries(DataQueries.findIncomeByDate(startDate, endDate));
    return (ReportTableModel) ReportTableModels.workordersByStatus(getEntries());
  }

  @Override
  public BufferedImage createPieChartImage() {
    return ChartReports.createCategoryPie(getEntries(), "Revenues", false, false);
  }

  @Override
  public BufferedImage createBarChartImage() {
    return ChartReports.createEntriesChart(getEntries(), Category.INCOME, false, false);
  }

  @Override
  public BufferedImage createLineGraphImage() {
    return ChartReports.createExpenseLineChart(getEntries(), Category.INCOME, false, false);
  }
}
