/*
 * A report of expenses for one landlord, adjusted for the share owned. createTableModel2 queries
 * the account entries into the chart data held by the base report, and the table model and the
 * line, pie and bar images are all built from that same data. The empty model and the cell
 * renderer are single instances returned on every call. The chart image methods read
 * getChartData(), so they show whatever the last createTableModel2 call loaded.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.accountdata.Category;

import java.awt.image.BufferedImage;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class LandlordExpensesReport2 extends ChartReport
{
    private final PaymentTotalsTableModel emptyModel = new PaymentTotalsTableModel(new String[0][]);
    private final TotalRowCellRenderer2 cellRenderer = new TotalRowCellRenderer2(0);

    public LandlordExpensesReport2(RefreshListener refreshListener, DocumentChangeListener3 dateChangeListener, ReportPanel parent)
    {
        super(refreshListener, dateChangeListener, parent);
    }

    @Override
    public TableCellRenderer getCellRenderer()
    {
        return cellRenderer;
    }

    @Override
    public TableModel createEmptyModel()
    {
        return emptyModel;
    }

    @Override
    public String getReportName()
    {
        return "Expenses for a landlord (adjusted for % owned)";
    }

    @Override
    protected String getReportPath()
    {
        return "AccountingExpensesForLandlordWithPercentageOwned.xml";
    }

    @Override
    public void configureTable(JTable reportTable)
    {
        // Widths in pixels for columns 0 to 6; the order of these calls has no effect.
        setColumnWidth(reportTable, 0, 75);
        setColumnWidth(reportTable, 1, 250);
        setColumnWidth(reportTable, 2, 100);
        setColumnWidth(reportTable, 4, 75);
        setColumnWidth(reportTable, 3, 250);
        setColumnWidth(reportTable, 5, 75);
        setColumnWidth(reportTable, 6, 75);
    }


    @Override
    protected ReportTableModel createTableModel2() throws ReportException2
    {
        // The chart data must be stored first, because the next line builds the table model from
        // getChartData().
        setChartData(AccountEntryQuery.findExpenseForLandlord(getLandlordIndex(), graphTypeKey(), getEndDate()));
        return (ReportTableModel)ReportTableModels.checksByVendor(getChartData());
    }

    @Override
    protected SortableTableModel createSortedModel(ReportTableModel model2)
    {
        // Wraps the report model in a SafeSortableTableModel2 so the table can be sorted.
        return new SafeSortableTableModel2(model2);
    }


    @Override
    public BufferedImage createLineGraphImage()
    {
        // Line, pie and bar images all pass false and true for their last two flags.
        return ChartReports.createExpenseLineChart(getChartData(), Category.EXPENSE, false, true);
    }

    @Override
    public BufferedImage createPieChartImage()
    {
        return ChartReports.createCategoryPie(getChartData(), "Expenses", false, true);
    }

    @Override
    public BufferedImage createBarChartImage()
    {
        return ChartReports.createEntriesChart(getChartData(), Category.EXPENSE, false, true);
    }
}
