/*
 * Builds the chart report of one landlord's expenses within a date range, grouped by building.
 * createTableModel2 runs the query, stores its rows as chart data and turns them into the table
 * model, and createPieChartImage draws a pie from those same stored rows. The table model,
 * renderer and comparator are created once, and every call returns the same instance.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class ExpensesByBuildingReport extends ChartReport {
    private final PaymentTotalsTableModel tableModel;
    private final TotalRowCellRenderer2 renderer;
    private final ColumnDateComparator comparator;

    public ExpensesByBuildingReport(RefreshListener listener, DocumentChangeListener3 changeListener, ReportPanel owner) {
        super(listener, changeListener, owner);
        // An empty model with no rows. createEmptyModel returns this same instance every time.
        tableModel = new PaymentTotalsTableModel(new String[0][]);
        renderer = new TotalRowCellRenderer2(0);
        comparator = new ColumnDateComparator(3, 0);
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
        return tableModel;
    }

    @Override
    public String getReportName() {
        return "Expenses grouped by building for one landlord (adjusted for % owned)";
    }

    @Override
    protected String getReportPath() {
        return "AccountingExpensesByBuildingForOneLandlordWithPercentageOwned.xml";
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
    public boolean isPreviewable() {
        return false;
    }

    @Override
    protected ReportTableModel createTableModel2() throws ReportException2 {
        // The query result is stored first because createPieChartImage reads it back through
        // getChartData, so the pie and the table come from the same rows.
        setChartData(AccountEntryQuery.findByLandlordExpenseSorted(getLandlordIndex(), getStartDate(), getEndDate()));
        return (ReportTableModel) ReportTableModels.paymentSummaryByVendor(getChartData());
    }

    @Override
    public String[] graphTypeOptions() {
        return new String[]{"None", "Pie Chart"};
    }

    @Override
    public String defaultGraphType() {
        return "Pie Chart";
    }

    @Override
    public BufferedImage createPieChartImage() {
        return ChartReports.createBuildingPie(getChartData(), "Expenses", 0, true);
    }
}
