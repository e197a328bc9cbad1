/*
 * Loads one account's expense entries for the selected date range and shows them in the table as a
 * quarterly summary. The pie chart is drawn by category from the entries themselves, not from the
 * summary, so it relies on loadRows having stored those entries first.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.table.TableCellRenderer;

/**
 * Report of the expenses grouped by category for one account.
 */
public class ExpensesByCategoryReport2 extends AccountingEntriesByCategoryReport
{

    /**
     * One renderer instance is built per report and returned by every getCellRenderer call.
     */
    private CategoryCellRenderer renderer2 = 
        new CategoryCellRenderer(0);
   
    /**
     *  Constructor.
     *  
     * @param rl the refresh listener
     * @param dc the document change listener
     * @param owner the report panel
     */
    public ExpensesByCategoryReport2(RefreshListener rl,DocumentChangeListener3 dc,
    		ReportPanel owner)
    {
        super(rl,dc,owner);
    }
    
    @Override
    public TableCellRenderer getCellRenderer()
    {
        return renderer2;
    }
    
    @Override
    public String getReportName()
    {
        return "Expenses grouped by category for one account";
    }    

    @Override
    protected String graphTypeKey()
    {
        return "AccountingExpensesByCategoryForOneAccount.xml";
    }

    @Override
    public boolean isPreviewable()
    {
        return false;
    }

    @Override
    protected ReportTableModel loadRows() throws ReportException2
    {
        // The entries must be stored before the summary is built, because both the summary below
        // and createPieChartImage read them back through getRows.
        setRows(AccountEntryQuery.findExpenseByAccount(getAccountId(),getStartDate(),getEndDate()));
        return (ReportTableModel) ReportTableModels.summaryByQuarter(getRows());
    }
    
        
    @Override
    public BufferedImage createPieChartImage()
    {
        final Vector data = getRows();
        final String title = "Expenses";
        final boolean bdDueDate =false;
        final boolean usePercentage=false;
        return ChartReports.createCategoryPie(data,title,bdDueDate,usePercentage);
    }
    
    
}
