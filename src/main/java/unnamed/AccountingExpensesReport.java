/*
 * Shows expense entries for a date range as a table plus pie, bar and line charts. loadEntries
 * queries the expenses for the period, stores them with setEntries, and builds the table model
 * from the stored list. Each chart method then draws from that same stored list. The images
 * therefore reflect whatever the most recent load returned.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.image.BufferedImage;
import java.util.Date;

import javax.swing.table.TableCellRenderer;

public class AccountingExpensesReport extends AccountingEntriesChartReport2 {

    public static String title = "All accounting expense entries";

    /**
     * One renderer instance, built with argument 0, is returned for every table this report
     * supplies.
     */
    private CategoryCellRenderer cellRenderer11 = new CategoryCellRenderer( 0 );

    public AccountingExpensesReport( RefreshListener listener, DocumentChangeListener3 changeListener,
            ReportPanel panel ) {
        super( listener, changeListener, panel );
    }

    @Override
    public String getReportName() {
        return title;
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return cellRenderer11;
    }

    @Override
    protected String graphTypeKey() {
        return "AccountingExpenses.xml";
    }

    @Override
    protected ReportTableModel loadEntries( Date startDate, Date endDate )
            throws ReportException2 {
        // The stored entries feed both the table model built next and every chart image drawn
        // later.
        setEntries( AccountEntryQuery.findExpensesByName( startDate, endDate ) );
        return (ReportTableModel) ReportTableModels.workordersByPriority( getEntries() );
    }

    @Override
    public BufferedImage createPieChartImage() {
        return ChartReports.createCategoryPie( getEntries(), "Expenses", false, false );
    }

    @Override
    public BufferedImage createBarChartImage() {
        return ChartReports.createEntriesChart( getEntries(), Category.EXPENSE, false, false );
    }

    @Override
    public BufferedImage createLineGraphImage() {
        return ChartReports.createExpenseLineChart( getEntries(), Category.EXPENSE, false, false );
    }

}
