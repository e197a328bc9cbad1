/*
 * Chart report of a landlord's income entries between the start and end dates, with buildings
 * attached, offering only a pie chart by building. createTableModel2 stores the queried entries as
 * chart data. createPieChartImage draws from that stored data, so the chart follows the last table
 * build.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class RevenuesByBuildingReport extends ChartReport {
    final private PaymentTableModel2 emptyModel = new PaymentTableModel2(new String[0][]);
    private ColumnDateComparator comparator = new ColumnDateComparator();
    private CategoryCellRenderer renderer = new CategoryCellRenderer(6, 4, 5, 7);

    public RevenuesByBuildingReport(RefreshListener listener,
            DocumentChangeListener3 listener2,
            final ReportPanel parent) {
        super(listener, listener2, parent);
    }

    @Override
    public Comparator getComparator() {
        return comparator;
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return renderer;
    }

    @Override
    public TableModel createEmptyModel() {
        return emptyModel;
    }

    @Override
    public String getReportName() {
        return "Revenues grouped by building for one landlord";
    }

    @Override
    public boolean isPreviewable() {
        return false;
    }

    @Override
    protected String getReportPath() {
        return "AccountingRevenuesByBuildingForOneLandlord.xml";
    }

    @Override
    public void configureTable(JTable table) {
        setColumnWidth(table, 0, 150);
        setColumnWidth(table, 2, 75);
        setColumnWidth(table, 3, 250);
        setColumnWidth(table, 4, 100);
        setColumnWidth(table, 6, 75);
    }

    @Override
    protected ReportTableModel createTableModel2() throws ReportException2 {
        // Chart data is set first because both the detailed table model and the pie image read it.
        setChartData(DataQueries.findIncomeWithBuildingSorted(
                getLandlordIndex(), getStartDate(), getEndDate()));
        return (ReportTableModel) ReportTableModels.detailedByStatus(getChartData());
    }

    @Override
    public String[] graphTypeOptions() {
        return new String[] { "None", "Pie Chart" };
    }

    @Override
    public String defaultGraphType() {
        // The pie chart is the default and the only chart option besides None.
        return "Pie Chart";
    }

    @Override
    public BufferedImage createPieChartImage() {
        return ChartReports.createBuildingPie(getChartData(), "Revenues", 1, false);
    }
}
