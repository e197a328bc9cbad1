/*
 * Reports expenses for one building unit, grouped by category, as a table and a pie chart.
 * loadEntries stores the queried expenses, and createPieChartImage reads those same stored
 * entries.
 */
package unnamed;

import java.awt.image.BufferedImage;

import javax.swing.table.TableCellRenderer;

public class ExpensesByCategoryReport extends CategoryAccountingReportPanel {
  private CategoryCellRenderer renderer = new CategoryCellRenderer(0);
  
  public ExpensesByCategoryReport(RefreshListener changeListener, DocumentChangeListener3 accountFilterListener, ReportPanel reportPanel) {
    super(changeListener, accountFilterListener, reportPanel); 
  }
  
  @Override
  public TableCellRenderer getCellRenderer() {
    return renderer;
  }
  
  @Override
  public String getReportName() {
    return "Expenses grouped by category for one building unit";
  }
  
  @Override
  protected String graphTypeKey() {
    return "AccountingExpensesByCategoryForOneBuildingUnit.xml";
  }
    
  @Override
  protected ReportTableModel loadEntries() throws DatabaseException {
    // The unit id and the date range come from the base report's filters; the result is stored so
    // the pie chart can reuse it.
    setSelectedEntries(AccountEntryQuery.findExpensesByUnit(getUnitId(), getStartDate(), getEndDate()));
    return (ReportTableModel)ReportTableModels.summaryByShift(getSelectedEntries());
  }
  
  @Override
  public BufferedImage createPieChartImage() {
   // Pie chart draws from the entries saved by the last loadEntries call.
   return ChartReports.createCategoryPie(getSelectedEntries(), "Expenses", false, false);
  }
}
