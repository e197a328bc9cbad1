/*
 * Report of income for one building over the chosen dates. loadEntries queries the income entries,
 * keeps them as the selected entries and turns them into a by-date table. createPieChartImage
 * draws its unit pie from those same entries, so it depends on loadEntries having run first.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class RevenuesByUnitReport extends UnitAccountingReportPanel {
   public RevenuesByUnitReport(RefreshListener main, DocumentChangeListener3 documentListener, ReportPanel panel) {
      super(main, documentListener, panel);
   }

   @Override
   public String getReportName() {
      return "Revenues grouped by unit for one building";
   }

   @Override
   protected String graphTypeKey() {
      return "AccountingRevenuesByUnitForOneBuilding.xml";
   }

   @Override
   protected ReportTableModel loadEntries() throws ReportException2 {
      setSelectedEntries(AccountEntryQuery.findIncomeByBuildingSorted(getBuildingId(), getStartDate(), getEndDate()));
      return (ReportTableModel) ReportTableModels.itemsByDate(getSelectedEntries());
   }

   @Override
   public BufferedImage createPieChartImage() {
      return ChartReports.createUnitPie(getSelectedEntries(), "Revenues", 1, false);
   }
}
