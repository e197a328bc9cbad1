/*
 * Expense report for one landlord, shown as a table and as bar or pie charts. createTableModel2
 * queries the expenses, stores them with setChartData and builds the table rows from that same
 * stored data. So the table and both chart images show one result set until the next load.
 */
package unnamed;

import java.awt.image.BufferedImage;

import javax.swing.table.TableCellRenderer;

public class LandlordExpensesReport extends ChartReport {

    private CategoryCellRenderer cellRenderer = new CategoryCellRenderer(0);

    public LandlordExpensesReport(RefreshListener refreshListener, DocumentChangeListener3 documentListener, ReportPanel reportPanel) {
        super(refreshListener, documentListener, reportPanel);
    }


    @Override
    public TableCellRenderer getCellRenderer() {
        return cellRenderer;
    }

    @Override
    public String getReportName() {
        return "Expenses for a landlord";
    }


    @Override
    protected String getReportPath() {
        return "AccountingExpensesForOneLandlord.xml";
    }


    @Override
    protected ReportTableModel createTableModel2() throws ReportException2 {
        setChartData(AccountEntryQuery.findExpensesByLandlordSorted(getLandlordIndex(), graphTypeKey(), getEndDate()));
        return (ReportTableModel) ReportTableModels.amountsByPriority(getChartData());
    }


    @Override
    public BufferedImage createBarChartImage() {
        return ChartReports.createMonthlyChart(getChartData(), 0, false, false);
    }


    @Override
    public BufferedImage createPieChartImage() {
        return ChartReports.createCategoryPie(getChartData(), "Expenses", false, false);
    }
}
