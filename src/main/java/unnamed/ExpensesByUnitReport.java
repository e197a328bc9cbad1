/*
 * Report panel listing one building's expense entries between the chosen start and end dates,
 * shown as a table and as a pie chart over the same entries. loadEntries stores the fetched
 * entries as the selection, and createPieChartImage reads that selection back, so the table must
 * be loaded before a chart is drawn.
 */
package unnamed;

import java.awt.image.BufferedImage;

import javax.swing.table.TableCellRenderer;

public class ExpensesByUnitReport extends UnitAccountingReportPanel {

    private CategoryCellRenderer expenseRenderer = new CategoryCellRenderer(6, 4, 5, 7, 0);

    public ExpensesByUnitReport(RefreshListener refreshListener, DocumentChangeListener3 documentChangeListener, ReportPanel reportPanel) {
        super(refreshListener, documentChangeListener, reportPanel);
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return expenseRenderer;
    }

    @Override
    public String getReportName() {
        return "Expenses grouped by unit for one building";
    }

    @Override
    protected String graphTypeKey() {
        return "AccountingExpensesByUnitForOneBuilding.xml";
    }

    @Override
    protected ReportTableModel loadEntries() throws DatabaseException {
        setSelectedEntries(AccountEntryQuery.findExpensesByBuilding(getBuildingId(), getStartDate(), getEndDate()));
        return (ReportTableModel) ReportTableModels.itemsByVendor(getSelectedEntries());
    }

    @Override
    public BufferedImage createPieChartImage() {
        return ChartReports.createUnitPie(getSelectedEntries(), "Expenses", 0, false);
    }
}
