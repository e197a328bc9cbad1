/*
 * Reports one landlord's expenses grouped by building, as a table and an optional pie chart.
 * createTableModel2 queries expenses for the landlord and date range, keeps them as chart data,
 * and turns them into the table model. createPieChartImage draws a building pie from that stored
 * data. Only None and Pie Chart are offered, with the pie as the default, and preview is turned
 * off.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class ExpensesByBuildingForLandlordReport extends ChartReport {

    /**
     * A zero-row model, created once and returned every time an empty table is needed.
     */
    private final PaymentTableModel2 emptyTableModel = new PaymentTableModel2( new String[0][] );
    private ColumnDateComparator comparator3 = new ColumnDateComparator();
    private CategoryCellRenderer cellRenderer = new CategoryCellRenderer( 6, 4, 5, 7, 0 );

    public ExpensesByBuildingForLandlordReport( RefreshListener listener, DocumentChangeListener3 changeListener,
            ReportPanel panel ) {
        super( listener, changeListener, panel );
    }

    @Override
    public Comparator getComparator() {
        return comparator3;
    }

    @Override
    public boolean isPreviewable() {
        return false;
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return cellRenderer;
    }

    @Override
    public TableModel createEmptyModel() {
        return emptyTableModel;
    }

    @Override
    public String getReportName() {
        return "Expenses grouped by building for one landlord";
    }

    @Override
    protected String getReportPath() {
        return "AccountingExpensesByBuildingForOneLandlord.xml";
    }

    @Override
    public void configureTable( JTable table ) {
        // Fixed widths for the eight columns 0 through 7; column 3 is widest at 250 and column 0
        // next at 150.
        setColumnWidth( table, 0, 150 );
        setColumnWidth( table, 1, 75 );
        setColumnWidth( table, 2, 75 );
        setColumnWidth( table, 3, 250 );
        setColumnWidth( table, 4, 100 );
        setColumnWidth( table, 5, 75 );
        setColumnWidth( table, 6, 75 );
        setColumnWidth( table, 7, 75 );
    }

    @Override
    protected ReportTableModel createTableModel2() throws ReportException2 {
        setChartData(AccountEntryQuery.findExpenseWithBuildingSorted(getLandlordIndex(),
                getStartDate(), getEndDate()));
        return (ReportTableModel) ReportTableModels.detailedByPriority(getChartData());
    }

    @Override
    public String[] graphTypeOptions() {
        return new String[]{"None", "Pie Chart"};
    }

    @Override
    public String defaultGraphType() {
        return "Pie Chart";
    }

    @Override
    public BufferedImage createPieChartImage() {
        // Reads the data stored by the last createTableModel2 call, so the pie matches the table
        // last loaded.
        return ChartReports.createBuildingPie(getChartData(), "Expenses", 0, false);
    }

}
