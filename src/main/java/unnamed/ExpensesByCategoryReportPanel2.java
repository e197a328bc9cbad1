/*
 * Report panel that lists expenses between a start date and an end date, grouped by account, with
 * an optional pie chart. createTableModel queries the entries for the chosen dates, keeps them in
 * chartData, groups them into model and attaches a comparator. createReport then feeds that model
 * to a JFreeReport template along with the formatted dates, and createPieChartImage draws from
 * chartData. For that reason createTableModel must run before either of those methods. Edits to
 * the date fields are reported to the document listener passed to the constructor.
 */
package unnamed;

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

public class ExpensesByCategoryReportPanel2 extends ReportPanel2 {

    private ReportTableModel model;

    /**
     * Returned by createEmptyModel, so every call gets the same empty instance.
     */
    private final AccountingEntryTableModel2 emptyModel = new AccountingEntryTableModel2(new String[][]{});

    private CategoryDateComparator2 chartSettings = new CategoryDateComparator2();

    protected Vector chartData;

    private JPanel optionsPanel;

    private DatePickerField startDateField;

    private DatePickerField endDateField;

    /**
     * A single renderer instance returned for every cell.
     */
    private CategoryCellRenderer renderer = new CategoryCellRenderer(0);

    public ExpensesByCategoryReportPanel2 (RefreshListener refreshListener,
            DocumentChangeListener3 docListener, ReportPanel panel) {
        super(refreshListener, docListener, panel);
        startDateField = new DatePickerField();
        endDateField = new DatePickerField();
        // Typing in either date field notifies the listener supplied by the caller.
        startDateField.getDocument().addDocumentListener(docListener);
        endDateField.getDocument().addDocumentListener(docListener);
        FormPanelBuilder builder = new FormPanelBuilder(0);
        builder.addSpannedRow("Start date", startDateField);
        builder.addSpannedRow("End date", endDateField);
        builder.nextLine();
        // The chart-type combo is wired to the refresh listener, and onRefresh calls
        // refreshGraphType.
        builder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshListener));
        this.optionsPanel = builder.getBuilder().getPanel();
    }
    
    public boolean isTableReport() {
        return true;
    }

    public TableModel createEmptyModel() {
        return emptyModel;
    }
    
    public String getReportName() {
        return "Expenses grouped by categories";
    }
    
    public void onRefresh() {
        refreshGraphType();
    }

    public JFreeReport createReport() {
        final File in = ReportFiles.getFile(getTemplateFile());
        ReportGenerator generator = ReportGenerator.getInstance();
        final JFreeReport report = generator.parseReport(in);
        // The data is registered under the query name "default", which setQuery then selects.
        TableDataFactory fact = new TableDataFactory("default", withoutLastRow(model));
        report.setDataFactory(fact);
        report.setQuery("default");
        
        // Both dates are passed to the template as report properties in the text form that
        // formatDate produces.
        report.setProperty("report.category.startDate", startDateField.formatDate());
        report.setProperty("report.category.endDate", endDateField.formatDate());
        
        ReportFiles.applyLayout(report);
        applyTitleProperty(report);
        applyGraphProperty(report);
        return report;
    }
    
    public JPanel getOptionsPanel() {
        return optionsPanel;
    }
    
    public TableCellRenderer getCellRenderer() {        
        return renderer;
    }
    
    public TableModel createTableModel() throws ReportException2 {
        // Kept in a field because createPieChartImage draws from the same entries that fill the
        // table.
        chartData = findEntries(startDateField.getDate(), endDateField.getDate());
        // The cast requires groupEntries to return a ReportTableModel; an override returning any
        // other TableModel fails here with a ClassCastException.
        model = (ReportTableModel)groupEntries(chartData);
        updateNoRows(model);
        model.setComparator(chartSettings);
        return model;
    }

    protected String getTemplateFile() {
        return "AccountingExpensesByCategory.xml";
    }

    /**
     * Protected hook for the data source, so a subclass can change the query while the rest of the
     * panel stays the same.
     */
    protected Vector findEntries(Date start, Date end) {
        return AccountEntryQuery.findExpensesByName(start, end);
    }

    protected TableModel groupEntries(Vector entries) {
        return ReportTableModels.groupedByAccount(entries);
    }

    public void configureTable(JTable table) {
        // Widths for columns 0 to 5; the third column gets the most room at 250.
        setColumnWidth(table, 0, 50);
        setColumnWidth(table, 1, 50);
        setColumnWidth(table, 2, 250);
        setColumnWidth(table, 3, 100);
        setColumnWidth(table, 4, 75);
        setColumnWidth(table, 5, 75);
    }
    
    public String[] graphTypeOptions() {
        return new String[]{ "None", "Pie Chart" };
    }
    
    public String defaultGraphType() {
        // Names the second value from graphTypeOptions.
        return "Pie Chart";
    }
        
    public BufferedImage createPieChartImage() {
        // Draws from the entries fetched by the most recent createTableModel call.
        BufferedImage image = ChartReports.createCategoryPie(chartData, 
                "Expenses", false, false);
        return image;
    }    
}
