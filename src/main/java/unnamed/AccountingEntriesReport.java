/*
 * Chart report of a landlord's payment entries, queried by landlord, graph type key and end date,
 * with line, pie and bar chart images. createTableModel2 runs the query once and stores the result
 * as chart data. The table model and all three chart images read that stored data, so the charts
 * follow the last table build.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.awt.image.BufferedImage;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class AccountingEntriesReport extends ChartReport {
    /**
     * A single zero-row model is reused whenever the report has no data loaded.
     */
    final private PaymentTotalsTableModel emptyModel = new PaymentTotalsTableModel(new String[0][]);

    final private TotalRowCellRenderer2 renderer = new TotalRowCellRenderer2();
    private AccountingComparator comparator = new AccountingComparator();

    public AccountingEntriesReport(RefreshListener listener, 
                                   DocumentChangeListener3 listener2, 
                                   final ReportPanel parent) {
        super(listener, listener2, parent);
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return renderer;
    }

    @Override
    public Comparator getComparator() {
        return comparator;
    }

    @Override
    public TableModel createEmptyModel() {
        return emptyModel;
    }

    @Override
    public String getReportName() {
        return "Accounting entries for a landlord (adjusted for % owned)";
    }

    @Override
    protected String getReportPath() {
        return "AccountingEntriesForLandlordWithPercentageOwned.xml";
    }

    @Override
    public void configureTable(JTable table) {
        setColumnWidth(table, 0, 75);
        setColumnWidth(table, 1, 250);
        setColumnWidth(table, 2, 100);
        setColumnWidth(table, 4, 75);
        setColumnWidth(table, 3, 250);
        setColumnWidth(table, 5, 75);
        setColumnWidth(table, 6, 75);
    }

    @Override
    protected ReportTableModel createTableModel2() throws ReportException2 {
        // Chart data must be set before the table model is built, because the table and every
        // chart image method read it back through getChartData.
        setChartData(DataQueries.findByLandlordSorted(getLandlordIndex(), graphTypeKey(), getEndDate()));
        return (ReportTableModel) ReportTableModels.paymentsByDate(getChartData());
    }

    @Override
    protected SortableTableModel createSortedModel(ReportTableModel model) {
        // The sorting wrapper is built around the model that createTableModel2 returned.
        return new SafeSortableTableModel2(model);
    }

    @Override
    public BufferedImage createLineGraphImage() {
        // All three chart builders receive the same stored data and the same pair of flags.
        return ChartReports.createLineChart(getChartData(), false, true);
    }

    @Override
    public BufferedImage createPieChartImage() {
        return ChartReports.createCategoryPairPie(getChartData(), false, true);
    }

    @Override
    public BufferedImage createBarChartImage() {
        return ChartReports.createBarChart(getChartData(), false, true);
    }
}
