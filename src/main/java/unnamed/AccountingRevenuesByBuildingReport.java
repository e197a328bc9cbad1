package unnamed;

import java.awt.image.BufferedImage;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Report of the revenues grouped by building for one landlord.
 */
public class AccountingRevenuesByBuildingReport extends ChartReport {

    // Revenue table model.
    private final PaymentTotalsTableModel revenueModel =
            new PaymentTotalsTableModel(
                    new String[0][]);

    private final TotalRowCellRenderer2 revenueRenderer = new TotalRowCellRenderer2();

    // The comparator for the revenues.
    private final ColumnDateComparator revenueComparator =
            new ColumnDateComparator(3, 0);

    /**
     * Construct the report.
     *
     * @param refreshListener the refresh listener.
     * @param aDocumentListener the document change listener.
     * @param aViewTableSaver the report panel.
     */
    public AccountingRevenuesByBuildingReport(RefreshListener refreshListener,
            DocumentChangeListener3 aDocumentListener,
            ReportPanel aViewTableSaver) {
        super(refreshListener, aDocumentListener,
                aViewTableSaver);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TableCellRenderer getCellRenderer() {
        return revenueRenderer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Comparator getComparator() {
        return revenueComparator;
    }

    /**
     * Create the data model for the table.
     *
     * @return the table model.
     */
    @Override
    public TableModel createEmptyModel() {
        return revenueModel;
    }

    /**
     * Get the name of this report.
     */
    @Override
    public String getReportName() {
        return "Revenues grouped by building for one landlord (adjusted for % owned)";
    }

    /**
     * Get the path to the report.
     */
    @Override
    protected String getReportPath() {
        return "AccountingRevenuesByBuildingForOneLandlordWithPercentageOwned.xml";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void configureTable(JTable table) {
        setColumnWidth(table, 0, 75);
        setColumnWidth(table, 1, 250);
        setColumnWidth(table, 2, 100);
        setColumnWidth(table, 4, 75);
        // The widths are set by column index, so the order of these calls does not matter.
        setColumnWidth(table, 3, 250);
        setColumnWidth(table, 5, 75);
        setColumnWidth(table, 6, 75);
    }

    /**
     * This report is not previewable.
     *
     * @return false.
     */
    @Override
    public boolean isPreviewable() {
        return false;
    }

    /**
     * Implement load table model.
     */
    @Override
    protected ReportTableModel createTableModel2()
            throws DatabaseException {
        // The chart data must be stored before the model is built from it.
        setChartData(AccountEntryQuery.findByLandlordIncomeSorted(
                getLandlordIndex(), getStartDate(), getEndDate()));
        return (ReportTableModel) ReportTableModels.paymentSummaryByDate(
                getChartData());
    }

    /**
     * Create all the graph options available from the combo box.
     *
     * @return list of report options.
     */
    @Override
    public String[] graphTypeOptions() {
        // These labels must include the value returned by defaultGraphType, or nothing will match
        // the default.
        return new String[] { "None", "Pie Chart" };
    }

    /**
     * Return the default graph type, which is the one preselected in the
     * combo box.
     *
     * @return description of the default graph type.
     */
    @Override
    public String defaultGraphType() {
        return "Pie Chart";
    }

    /**
     * Create a pie chart graph image.
     */
    @Override
    public BufferedImage createPieChartImage() {
        return ChartReports.createBuildingPie(
                getChartData(), "Revenues", 1,
                true);
    }
}
