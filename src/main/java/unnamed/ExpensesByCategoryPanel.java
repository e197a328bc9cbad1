/*
 * Specializes the by-category report to expenses. loadData queries a building's expenses for the
 * date range, keeps them through setResults and returns them summarized by month. The pie chart is
 * drawn from the same kept results under the label Expenses.
 */
package unnamed;

import java.awt.image.BufferedImage;

import javax.swing.table.TableCellRenderer;

public class ExpensesByCategoryPanel extends AccountingByCategoryReport
{
    private CategoryCellRenderer renderer = new CategoryCellRenderer(0);

    public ExpensesByCategoryPanel(RefreshListener session, DocumentChangeListener3 documentChangeListener, ReportPanel parent)
    {
        super(session, documentChangeListener, parent);
    }

    public TableCellRenderer getCellRenderer()
    {
        return renderer;
    }

    public String getReportName()
    {
        return "Expenses grouped by category for one building";
    }

    protected String getReportFile()
    {
        return "AccountingExpensesByCategoryForOneBuilding.xml";
    }

    public boolean isPreviewable()
    {
        return false;
    }

    protected ReportTableModel loadData() throws ReportException2
    {
        // The results must be stored before the summary is built, because createPieChartImage
        // reads them back later.
        setResults(AccountEntryQuery.findExpensesByBuilding(getBuildingId(), getStartDate(), getEndDate()));
        return (ReportTableModel) ReportTableModels.summaryByMonth(getResults());
    }


    public BufferedImage createPieChartImage()
    {
        return ChartReports.createCategoryPie(getResults(), "Expenses", false, false);
    }
}
