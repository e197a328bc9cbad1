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

/**
 * Accounting entries in a date range grouped by category, with a pie chart of revenues and expenses.
 */
public class AccountingEntriesChartReport extends ReportPanel2 {

    private ReportTableModel model;
    private final AccountingEntryTableModel2 emptyModel = new AccountingEntryTableModel2(new String[][]{});
    private CategoryDateComparator2 categoryComparator = new CategoryDateComparator2();
    protected Vector chartData;
    private JPanel optionsPanel;
    private DatePickerField startDateField;
    private DatePickerField endDateField;
    private CategoryCellRenderer renderer = new CategoryCellRenderer(0);

    public AccountingEntriesChartReport(RefreshListener refreshListener,
            DocumentChangeListener3 docListener, ReportPanel panel) {
        super(refreshListener, docListener, panel);
        startDateField = new DatePickerField();
        endDateField = new DatePickerField();
        startDateField.getDocument().addDocumentListener(docListener);
        endDateField.getDocument().addDocumentListener(docListener);
        FormPanelBuilder builder = new FormPanelBuilder(0);
        builder.addSpannedRow("Start date", startDateField);
        builder.addSpannedRow("End date", endDateField);
        builder.nextLine();
        builder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshListener));
        optionsPanel = builder.getBuilder().getPanel();
    }

    public boolean isTableReport() {
        return true;
    }

    public boolean isPreviewable() {
        return true;
    }

    public TableModel createEmptyModel() {
        return emptyModel;
    }

    public String getReportName() {
        return "Accounting entries grouped by categories";
    }

    public void onRefresh() {
        refreshGraphType();
    }

    protected String getTemplateFile() {
        return "AccountingEntriesByCategory.xml";
    }

    protected Vector findEntries(Date start, Date end) {
        return AccountEntryQuery.findInRange(start, end);
    }

    protected TableModel groupEntries(Vector entries) {
        return ReportTableModels.groupedByVendor(entries);
    }

    public JFreeReport createReport() {
        File in = ReportFiles.findReportFile(getTemplateFile());
        if (in == null)
            return null;
        JFreeReport report = ReportGenerator.getInstance().parseReport(in);
        report.setDataFactory(new TableDataFactory("default", withoutLastRow(model)));
        report.setQuery("default");
        report.setProperty("report.category.startDate", startDateField.formatDate());
        report.setProperty("report.category.endDate", endDateField.formatDate());
        ReportFiles.applyLogo(report);
        applyTitleProperty(report);
        applyGraphProperty(report);
        return report;
    }

    public JPanel getPanel2() {
        return optionsPanel;
    }

    public TableCellRenderer getCellRenderer() {
        return renderer;
    }

    public TableModel createTableModel() throws ReportException2 {
        chartData = findEntries(startDateField.getDate(), endDateField.getDate());
        model = (ReportTableModel) groupEntries(chartData);
        updateNoRows(model);
        // Rows of one category must be next to each other for the subtotals.
        model.setComparator(categoryComparator);
        return model;
    }

    public void configureTable(JTable table) {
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
        return "Pie Chart";
    }

    public BufferedImage createPieChartImage() {
        return ChartReports.createCategoryPairPie(chartData, false, false);
    }
}
