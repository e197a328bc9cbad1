package unnamed;

import java.awt.image.BufferedImage;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Accounting entries in a date range grouped by category, with a pie chart of revenues and expenses:
 * the expenses report of the same kind over all entries.
 */
public class AccountingEntriesChartReport extends ExpensesByCategoryReportPanel2 {

    public AccountingEntriesChartReport(RefreshListener refreshListener,
            DocumentChangeListener3 docListener, ReportPanel panel) {
        super(refreshListener, docListener, panel);
    }

    public boolean isPreviewable() {
        return true;
    }

    public String getReportName() {
        return "Accounting entries grouped by categories";
    }

    protected String getTemplateFile() {
        return "AccountingEntriesByCategory.xml";
    }

    /**
     * This takes every entry in the range, not just expenses.
     */
    protected Vector findEntries(Date start, Date end) {
        return AccountEntryQuery.findInRange(start, end);
    }

    protected TableModel groupEntries(Vector entries) {
        return ReportTableModels.groupedByVendor(entries);
    }

    public BufferedImage createPieChartImage() {
        // chartData is the parent's field and is drawn as an income and expense pair.
        return ChartReports.createCategoryPairPie(chartData, false, false);
    }
}
