/*
 * Report of one landlord's revenues grouped by category, with a table and an optional pie chart.
 * createTableModel2 fetches data for the selected landlord, graph type key and end date, stores it
 * as chart data and groups it into the table model. createPieChartImage draws from that stored
 * data. The empty model, renderer and comparator are single instances returned on every call.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class RevenuesByCategoryReport3 extends ChartReport {
  private final PaymentTotalsTableModel  tableModel = new PaymentTotalsTableModel(new String[][]{});
  private final TotalRowCellRenderer2   cellRenderer34 = new TotalRowCellRenderer2();
  private final CategoryDateComparator2 comparator = new CategoryDateComparator2(2, 0);

  public RevenuesByCategoryReport3(RefreshListener session, DocumentChangeListener3 settings, ReportPanel reportPanel) {
    super(session, settings, reportPanel);
  }

  @Override
  public TableCellRenderer getCellRenderer() {
    return cellRenderer34;
  }

  @Override
  public boolean isPreviewable() {
    return false;
  }


  @Override
  public Comparator getComparator() {
    return comparator;
  }

  @Override
  public TableModel createEmptyModel() {
    return tableModel;
  }

  @Override
  public String getReportName() {
    return "Revenues grouped by category for one landlord (adjusted for % owned)";
  }

  @Override
  protected String getReportPath() {
    return "AccountingRevenuesByCategoryForOneLandlordWithPercentageOwned.xml";
  }


  @Override
  public  void configureTable(JTable table) {
    // Columns 0, 4, 5 and 6 get 75 pixels, 1 and 3 get 250, and 2 gets 100. Each call sets one
    // column, so their order does not matter.
    int PIXELS_TIGHT = 75;
    int PIXELS_WIDE = 250;

    setColumnWidth(table, 0, PIXELS_TIGHT);
    setColumnWidth(table, 1, PIXELS_WIDE);
    setColumnWidth(table, 2, 100);

    setColumnWidth(table, 4, PIXELS_TIGHT);

    setColumnWidth(table, 3, PIXELS_WIDE);
    setColumnWidth(table, 5, PIXELS_TIGHT);
    setColumnWidth(table, 6, PIXELS_TIGHT);
  }

  @Override
  protected ReportTableModel createTableModel2() throws ReportException2 {
    setChartData(DataQueries.findByLandlordIncome(getLandlordIndex(), graphTypeKey(), getEndDate()));
    return (ReportTableModel) ReportTableModels.groupedByStatus(getChartData());
  }

  @Override
  public String[] graphTypeOptions() {
    return new String[]{ "None", "Pie Chart" };
  }

  @Override
  public String defaultGraphType() {
    return "Pie Chart";
  }

  @Override
  public BufferedImage createPieChartImage() {
    // Uses the data last stored by createTableModel2, so it shows nothing newer than the last
    // table load.
    return ChartReports.createCategoryPie(getChartData(), "Revenues", false, true);
  }


  @Override
  public boolean isTableReport() {
    return true;
  }

}
