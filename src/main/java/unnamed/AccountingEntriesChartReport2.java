/*
 * Builds a table-and-chart report of accounting entries between two picked dates. createTableModel
 * loads the entries for the chosen range. It keeps the raw vector in entries for the chart image
 * methods and the sortable wrapper in tableModel for createReport. So createTableModel has to run
 * before either the charts or the printed report reflect a range. createReport parses the template
 * named by graphTypeKey and feeds it the table, the dates and the shared report properties, while
 * the date fields and chart type combo sit on the panel returned by getPanel2.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class AccountingEntriesChartReport2 extends ReportPanel2 {

    private SortableTableModel tableModel;
    /**
     * Returned by createEmptyModel; it is built from a zero-length row array, so it has no rows.
     */
    private final AccountingEntryTableModel2 emptyTableModel = new AccountingEntryTableModel2(new String[0][]);
    /**
     * Set as the comparator on every table model that createTableModel loads.
     */
    private DateVectorComparator3 tableSource = new DateVectorComparator3();
    private JPanel chartPanel;
    private DatePickerField startDateField;
    private DatePickerField endDateField;
    private CategoryCellRenderer chartRenderer = new CategoryCellRenderer();
    /**
     * Raw rows from the last loadEntries call. The pie, bar and line images all read this field,
     * and it is null until the first load.
     */
    private Vector entries;


    public AccountingEntriesChartReport2(RefreshListener refreshListener, DocumentChangeListener3 documentListener, ReportPanel reportPanel) {
        super(refreshListener, documentListener, reportPanel);
        startDateField = new DatePickerField();
        endDateField = new DatePickerField();
        // Both date documents report to the listener passed in by the caller, so typing in either
        // date reaches it.
        startDateField.getDocument().addDocumentListener(documentListener);
        endDateField.getDocument().addDocumentListener(documentListener);

        FormPanelBuilder builder = new FormPanelBuilder(0);
        builder.addSpannedRow("Start date", startDateField);
        builder.addSpannedRow("End date", endDateField);
        builder.nextLine();
        // The combo is given the refresh listener, so picking a chart type goes through that
        // listener.
        builder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshListener));
        chartPanel = builder.getBuilder().getPanel();
    }


    @Override
    public boolean isTableReport() {
        return true;
    }


    @Override
    public TableModel createEmptyModel() {
        return emptyTableModel;
    }


    @Override
    public String getReportName() {
        return "All Accounting entries";
    }


    protected String getReportXml() {
        return "AccountingEntries.xml";
    }

    // The template's file name, under the name the subclasses override.
    protected String graphTypeKey() {
        return getReportXml();
    }

    public Vector getEntries() {
        return entries;
    }

    public void setEntries(Vector entries) {
        this.entries = entries;
    }


    @Override
    public JFreeReport createReport() {
        File reportFile = ReportFiles.getReportFile(graphTypeKey());
        JFreeReport report = ReportGenerator.getInstance().parseReport(reportFile);
        // tableModel is set only by createTableModel, so that must have run first. The table
        // passes through withoutLastRow before the template sees it, and it is registered under
        // the name "default", which setQuery on the next line selects.
        report.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel)));
        report.setQuery("default");
        // The dates reach the template as formatted text taken from the pickers.
        report.setProperty("report.startDate", startDateField.formatDate());
        report.setProperty("report.endDate", endDateField.formatDate());
        // Graph, standard and title properties are applied after the data and dates, on the same
        // report object.
        applyGraphProperty(report);
        ReportFiles.applyStandardProperties(report);
        applyTitleProperty(report);
        return report;
    }

    @Override
    public JPanel getPanel2() {
        return chartPanel;
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return chartRenderer;
    }


    protected ReportTableModel loadEntries(Date startDate, Date endDate) throws ReportException2 {
        // An empty extra clause limits the query to the date range alone. The result is kept in
        // entries before it is turned into table rows.
        setEntries(AccountEntryQuery.findInRangeWithClause(startDate, endDate, ""));
        return (ReportTableModel) ReportTableModels.workordersByDate(getEntries());
    }


    @Override
    public boolean isPreviewable() {
        return true;
    }

    @Override
    public TableModel createTableModel() throws ReportException2 {
        ReportTableModel reporttablemodel = loadEntries(startDateField.getDate(), endDateField.getDate());
        // updateNoRows is given the loaded model before it is wrapped for sorting.
        updateNoRows(reporttablemodel);
        reporttablemodel.setComparator(tableSource);
        // The wrapper is kept in tableModel for createReport and is also returned to the caller.
        tableModel = new ConfigurableSortableTableModel(reporttablemodel);
        return tableModel;
    }


    @Override
    public void configureTable(JTable jtable) {
        // Widths for the seven columns 0 to 6, with column 2 given the most room at 250.
        setColumnWidth(jtable, 0, 75);
        setColumnWidth(jtable, 1, 75);
        setColumnWidth(jtable, 2, 250);
        setColumnWidth(jtable, 3, 100);
        setColumnWidth(jtable, 4, 75);
        setColumnWidth(jtable, 5, 75);
        setColumnWidth(jtable, 6, 75);
    }


    @Override
    public String defaultGraphType() {
        return "Bar Chart";
    }


    @Override
    public BufferedImage createPieChartImage() {
        return ChartReports.createCategoryPairPie(entries, false, false);
    }


    @Override
    public BufferedImage createBarChartImage() {
        return ChartReports.createBarChart(entries, false, false);
    }


    @Override
    public BufferedImage createLineGraphImage() {
        return ChartReports.createLineChart(entries, false, false);
    }


    @Override
    public void onRefresh() {
        // Refreshing only re-applies the graph type; onRefresh itself does not reload any data.
        refreshGraphType();
    }
}
