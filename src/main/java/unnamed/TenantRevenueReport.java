/*
 * Narrows the tenant accounting report to income. loadEntries queries the income entries for the
 * selected tenant and date range, stores them with setEntries and returns them grouped by
 * amountsByTerm. The pie, bar and line methods all build their images from those same stored
 * entries, so the charts reflect the last load.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.image.BufferedImage;

/**
 * For a given tenant, a list of all revenue account entries.
 */
public class TenantRevenueReport extends TenantAccountingReport {
  public TenantRevenueReport(RefreshListener refreshTarget,
      DocumentChangeListener3 changeTarget, ReportPanel parent) {
    super(refreshTarget, changeTarget, parent);
  }

  @Override
  public String getReportName() {
    return "Revenues for a tenant";
  }

  @Override
  protected String graphTypeKey() {
    // The key returned is the revenue-for-one-tenant template file name.
    return "AccountingRevenuesForOneTenant.xml";
  }

  @Override
  protected ReportTableModel loadEntries() throws ReportException2 {
    // Stored first so that the chart methods read exactly the entries shown in the table.
    setEntries(AccountEntryQuery.findIncomeByTenant(
        getTenantId(), getStartDate(), getEndDate()));
    return (ReportTableModel)ReportTableModels.amountsByTerm(getEntries());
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
    return ChartReports.createCategoryLine(getEntries(), Category.REVENUE_LABEL, false, false);
  }
}
