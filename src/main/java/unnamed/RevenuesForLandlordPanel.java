/*
 * Lists a landlord's income entries adjusted for the ownership percentage, plus line, pie and bar
 * charts drawn from the same entries, by overriding the data, template and chart hooks of
 * LandlordExpensesReport2.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.image.BufferedImage;

import javax.swing.table.TableCellRenderer;

/**
 * Landlord revenue report whose amounts are adjusted by the landlord's ownership percentage, with
 * line, pie and bar charts of the same data.
 */
public class RevenuesForLandlordPanel extends LandlordExpensesReport2
{
    /**
     * One renderer instance is shared by all getCellRenderer calls.
     */
    private final TotalRowCellRenderer2 revenueRenderer = new TotalRowCellRenderer2();

    public RevenuesForLandlordPanel(RefreshListener refreshListener, DocumentChangeListener3 dateChangeListener, ReportPanel parent)
    {
        super(refreshListener, dateChangeListener, parent);
    }

    @Override
    public TableCellRenderer getCellRenderer()
    {
        return revenueRenderer;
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
    protected ReportTableModel createTableModel2() throws ReportException2
    {
        // The query result is stored as chart data before the table is built, so the three chart
        // methods draw the same entries the table shows.
        setChartData(AccountEntryQuery.findIncomeForLandlord(getLandlordIndex(), graphTypeKey(), getEndDate()));
        // The model from checksByDate must be a ReportTableModel, or this cast throws
        // ClassCastException.
        return (ReportTableModel) ReportTableModels.checksByDate(getChartData());
    }

    @Override
    public BufferedImage createLineGraphImage()
    {
        // All three charts pass Category.INCOME and the same flag pair, so they differ only in
        // chart type.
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
