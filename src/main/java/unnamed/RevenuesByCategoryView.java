/*
 * Lists income entries of a date range grouped by category, with a pie chart, by filling in the
 * query, grouping, template and chart hooks of AccountingEntriesChartReport.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Revenues in a date range grouped by category, with a pie chart.
 */
public class RevenuesByCategoryView extends AccountingEntriesChartReport {

    /**
     * One renderer instance is returned for every getCellRenderer call.
     */
    private CategoryCellRenderer revenueRenderer = new CategoryCellRenderer();

    public RevenuesByCategoryView(RefreshListener refreshListener,
            DocumentChangeListener3 docListener, ReportPanel panel) {
        super(refreshListener, docListener, panel);
    }

    public TableCellRenderer getCellRenderer() {
        return revenueRenderer;
    }

    public String getReportName() {
        return "Revenues grouped by categories";
    }

    protected String getTemplateFile() {
        return "AccountingRevenuesByCategory.xml";
    }

    protected Vector findEntries(Date start, Date end) {
        // Only income entries within the range reach groupEntries and the pie chart.
        return AccountEntryQuery.findIncomeByDate(start, end);
    }

    protected TableModel groupEntries(Vector entries) {
        return ReportTableModels.groupedByCategory(entries);
    }

    public BufferedImage createPieChartImage() {
        return ChartReports.createCategoryPie(chartData, "Revenues", false, false);
    }
}
