package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.accountdata.Category;

import java.awt.image.BufferedImage;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Landlord revenue report whose amounts are adjusted by the landlord's ownership percentage, with
 * line, pie and bar charts of the same data.
 */
public class RevenuesForLandlordPanel extends ChartReport
{
    private final PaymentTotalsTableModel emptyModel = new PaymentTotalsTableModel(new String[0][]);
    private final TotalRowCellRenderer2 cellRenderer = new TotalRowCellRenderer2(0);

    public RevenuesForLandlordPanel(RefreshListener refreshListener, DocumentChangeListener3 dateChangeListener, ReportPanel parent)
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
        return "Revenues for a landlord (adjusted for % owned)";
    }

    @Override
    protected String getReportPath()
    {
        return "AccountingRevenuesForLandlordWithPercentageOwned.xml";
    }

    @Override
    public void configureTable(JTable reportTable)
    {
        setColumnWidth(reportTable, 0, 75);
        setColumnWidth(reportTable, 1, 250);
        setColumnWidth(reportTable, 2, 100);
        setColumnWidth(reportTable, 3, 250);
        setColumnWidth(reportTable, 4, 75);
        setColumnWidth(reportTable, 5, 75);
        setColumnWidth(reportTable, 6, 75);
    }

    @Override
    protected ReportTableModel createTableModel2() throws ReportException2
    {
        setChartData(AccountEntryQuery.findIncomeByLandlordSorted(getLandlordIndex(), graphTypeKey(), getEndDate()));
        return (ReportTableModel) ReportTableModels.checksByDate(getChartData());
    }

    @Override
    protected SortableTableModel createSortedModel(ReportTableModel model2)
    {
        return new SafeSortableTableModel2(model2);
    }

    @Override
    public BufferedImage createLineGraphImage()
    {
        return ChartReports.createExpenseLineChart(getChartData(), Category.INCOME, false, true);
    }

    @Override
    public BufferedImage createPieChartImage()
    {
        return ChartReports.createCategoryPie(getChartData(), "Revenues", false, true);
    }

    @Override
    public BufferedImage createBarChartImage()
    {
        return ChartReports.createEntriesChart(getChartData(), Category.INCOME, false, true);
    }
}
