/*
 * Base for reports that combine a landlord, a date range and a chart type with a sortable table
 * and JFreeReport output. createTableModel builds the subclass's model, sorts it and keeps the
 * sorted model in a field. createReport later reads that field, parses the report file named by
 * the subclass, and copies dates and landlord details into report properties. Subclasses supply
 * the report path and the unsorted model, and they fill chartData, which the three chart-image
 * methods read. createTableModel must run with a landlord selected before createReport, because
 * only that path assigns sortedModel.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public abstract class ChartReport extends ReportPanel2 {
    private SortableTableModel sortedModel;
    /**
     * One empty model instance, returned each time no landlord is selected.
     */
    private final AccountingEntryTableModel2 emptyModel = new AccountingEntryTableModel2(
        new String[][] {});
    private AccountingComparator comparator = new AccountingComparator();
    private JPanel chartPanel;
    private CategoryCellRenderer cellRenderer2 = new CategoryCellRenderer(5, 3);
    private DatePickerField startDateField;
    private DatePickerField endDateField;
    private LandlordComboBox landlordCombo;

    // Graph Data
    private Vector chartData;

    protected abstract String getReportPath();

    protected abstract ReportTableModel createTableModel2() throws ReportException2;

    public ChartReport(
        final RefreshListener refreshListener,
        final DocumentChangeListener3 changeListener,
        final ReportPanel parent) {
        super(refreshListener, changeListener, parent);
        startDateField = new DatePickerField();
        endDateField = new DatePickerField();
        landlordCombo = new LandlordComboBox();

        startDateField.getDocument().addDocumentListener(changeListener);
        endDateField.getDocument().addDocumentListener(changeListener);
        landlordCombo.addActionListener(refreshListener);

        final FormPanelBuilder builder = new FormPanelBuilder(0);
        builder.addNarrowRow("Landlord", landlordCombo);
        builder.nextLine();
        builder.addSpannedRow("Start date", startDateField);
        builder.addSpannedRow("End date", endDateField);
        builder.nextLine();
        builder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshListener));
        chartPanel = builder.getBuilder().getPanel();
    }

    public boolean isTableReport() {
        return true;
    }

    public TableModel createEmptyModel() {
        return emptyModel;
    }

    /**
     * Parses the report file again on every call and binds it to the model kept by the last
     * successful createTableModel under the query name "default".
     */
    public JFreeReport createReport() {
        final File reportFile = ReportFiles.locate(this.getReportPath());
        final JFreeReport report = ReportGenerator.getInstance()
            .parseReport(reportFile);
        report.setDataFactory(new TableDataFactory("default",
            this.withoutLastRow(sortedModel)));
        report.setQuery("default");
        report.setProperty("report.startDate", startDateField.formatDate());
        report.setProperty("report.endDate", endDateField.formatDate());
        final ContactInfo landlord = landlordCombo.getSelectedLandlord();
        report.setProperty("report.landlord.name", landlord.getDisplayName());
        report.setProperty("report.landlord.address", landlord.getAddress());
        // Joins city and state with a comma, so "Springfield" and "IL" become "Springfield, IL".
        report.setProperty("report.landlord.cityAndState", landlord.getCity() + ", "
            + landlord.getState());
        report.setProperty("report.landlord.country", landlord.getCountry());
        report.setProperty("report.landlord.zip", landlord.getZip());
        this.applyGraphProperty(report);
        ReportFiles.prepare(report);
        this.applyTitleProperty(report);
        return report;
    }

    public String defaultGraphType() {
        return "Bar Chart";
    }

    public JPanel getPanel2() {
        return chartPanel;
    }

    public TableCellRenderer getCellRenderer() {
        return cellRenderer2;
    }

    protected int getLandlordIndex() {
        return landlordCombo.getSelectedId();
    }

    /**
     * Returns the same start date as getStartDate.
     */
    protected Date graphTypeKey() {
        return startDateField.getDate();
    }

    protected Date getStartDate() {
        return startDateField.getDate();
    }

    public boolean isPreviewable() {
        return true;
    }

    protected Date getEndDate() {
        return endDateField.getDate();
    }

    public TableModel createTableModel() throws ReportException2 {
        // An id of -1 means no landlord is chosen: the user sees an error, the panel is marked
        // dirty, and the shared empty model comes back while sortedModel keeps its previous value.
        if (landlordCombo.getSelectedId() == -1) {
            MessageDialogs
                .showReportError("A landlord must first be selected before generating this report");
            this.setDirty(true);
            return this.createEmptyModel();
        }
        // The comparator is set on the raw model before it is wrapped, and only the sorted wrapper
        // is stored and returned.
        final ReportTableModel model = this.createTableModel2();
        this.updateNoRows(model);
        model.setComparator(this.getComparator());
        sortedModel = this.createSortedModel(model);
        return sortedModel;
    }

    protected SortableTableModel createSortedModel(final ReportTableModel model) {
        return new ConfigurableSortableTableModel(model);
    }

    public Comparator getComparator() {
        return comparator;
    }

    /**
     * Reloads the landlord list and then the chart type; a ReportException2 from either step is
     * only logged, so the refresh stops quietly.
     */
    public void onRefresh() {
        try {
            landlordCombo.loadItems();
            this.refreshGraphType();
        } catch (final ReportException2 e) {
            Logger.logException(e);
        }
    }

    /**
     * Gives fixed widths to columns 0 through 6, with column 2 the widest at 250.
     */
    public void configureTable(final JTable table) {
        this.setColumnWidth(table, 0, 75);
        this.setColumnWidth(table, 1, 75);
        setColumnWidth(table, 2, 250);
        setColumnWidth(table, 3, 100);
        setColumnWidth(table, 4, 75);
        setColumnWidth(table, 5, 75);
        setColumnWidth(table, 6, 75);
    }

    /**
     * Each image method draws from the current chartData, so a subclass must set it before any of
     * them is called.
     */
    public BufferedImage createLineGraphImage() {
        return ChartReports.createLineChart(
            this.getChartData(),
            false,
            false);
    }

    public BufferedImage createPieChartImage() {
        return ChartReports.createCategoryPairPie(this.getChartData(), false, false);
    }

    public BufferedImage createBarChartImage() {
        return ChartReports.createBarChart(this.getChartData(), false, false);
    }

    protected void setChartData(final Vector x) {
        this.chartData = x;
    }

    protected Vector getChartData() {
        return this.chartData;
    }
}
