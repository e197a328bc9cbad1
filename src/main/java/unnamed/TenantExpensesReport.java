/*
 * A tenant accounting report limited to expenses. loadEntries fetches the tenant's expense entries
 * for the date range, stores them, and builds a table through amountsByDepartment. The pie, bar
 * and line chart methods reuse the stored entries, so loadEntries must run before any chart is
 * drawn. Bars and lines are drawn in the expense colour.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.image.BufferedImage;

import javax.swing.table.TableCellRenderer;

/**
 * TenantExpensesReport report factory.
 *
 */
public class TenantExpensesReport extends TenantAccountingReport {

    //--------------------------------------------------------------------
    private CategoryCellRenderer renderer3 = new CategoryCellRenderer(0);

    public TenantExpensesReport(RefreshListener rs, DocumentChangeListener3 settings, ReportPanel viewer) {
        super(rs, settings, viewer);
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return renderer3;
    }

    //================================= PUBLIC METHODS ============================
    @Override
    public String getReportName() {
        return "Expenses for a tenant";
    }

    //--------------------------------------------------------------------
    @Override
    protected ReportTableModel loadEntries() throws ReportException2 {
        // setEntries comes first, because the table model built on the next line and all three
        // charts read getEntries().
        setEntries(AccountEntryQuery.findExpenseByTenant(getTenantId(), getStartDate(), getEndDate()));
        ReportTableModel model = (ReportTableModel) ReportTableModels.amountsByDepartment(getEntries());
        return model;
    }

    @Override
    protected String graphTypeKey() {
        return "AccountingExpensesForOneTenant.xml";
    }

    //--------------------------------------------------------------------
    @Override
    public BufferedImage createPieChartImage() {
        return ChartReports.createCategoryPie(getEntries(), "Expenses", false, false);
    }

    //--------------------------------------------------------------------
    @Override
    public BufferedImage createBarChartImage() {
        return ChartReports.createEntriesChart(getEntries(), Category.EXPENSE_COLOR, false, false);
    }

    //--------------------------------------------------------------------
    @Override
    public BufferedImage createLineGraphImage() {
        return ChartReports.createExpenseLineChart(getEntries(), Category.EXPENSE_COLOR, false, false);
    }
}
