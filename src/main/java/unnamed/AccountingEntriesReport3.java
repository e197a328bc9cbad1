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

/**
 * Panel for the accounting entries of one account report.
 */
public class AccountingEntriesReport3 extends ReportPanel2 {

    // Sorted model with custom configuration.
    private SortableTableModel sortedModel;

    /**
     * The raw query rows are kept so that the charts are built from the same data as the table.
     */
    private Vector rows;

    // Empty model shown before the report is generated.
    private final AccountingEntryTableModel2 emptyModel =
            new AccountingEntryTableModel2(
                    new String[0][]);

    // Comparator for the table rows.
    private DateVectorComparator3 tableSettings = new DateVectorComparator3();

    private JPanel optionsPanel;
    private DatePickerField startDateField;
    private DatePickerField endDateField;
    private PaymentTypeSelector accountSelector;
    private CategoryCellRenderer cellRenderer = new CategoryCellRenderer();

    /**
     * Construct the panel.
     *
     * @param aRefreshListener    the refresh listener.
     * @param aDocumentListener    the document change listener.
     * @param aViewTableSaver the report panel.
     */
    public AccountingEntriesReport3(RefreshListener aRefreshListener,
            DocumentChangeListener3 aDocumentListener,
            ReportPanel aViewTableSaver) {
        super(aRefreshListener, aDocumentListener,
                aViewTableSaver);
        accountSelector = new PaymentTypeSelector();
        startDateField = new DatePickerField();
        endDateField = new DatePickerField();

        startDateField.getDocument().addDocumentListener(aDocumentListener);
        endDateField.getDocument().addDocumentListener(aDocumentListener);
        accountSelector.initialize(aRefreshListener);

        FormPanelBuilder builder = new FormPanelBuilder(0);
        //add the components
        builder.addNarrowRow("Account", accountSelector.getCombo());
        builder.nextLine();

        builder.addSpannedRow("Start date", startDateField);
        builder.addSpannedRow("End date", endDateField);
        builder.nextLine();

        // Add the graph fields.
        builder.addNarrowRow("Chart Type", createGraphTypeCombo(aRefreshListener));
        // The options panel is built once here and the same panel is returned on every call.
        optionsPanel = builder.getBuilder().getPanel();
    }

    /**
     * Create the data model for the table.
     *
     * @return the table model.
     */
    @Override
    public TableModel createEmptyModel() {
        // The same empty model instance is shared by every call.
        return emptyModel;
    }

    /**
     * Get the name of this report.
     */
    @Override
    public String getReportName() {
        return "Accounting entries for an account";
    }

    protected String graphTypeKey() {
        return "AccountingEntriesForOneAccount.xml";
    }

    /**
     * Creates the report that is to be previewed or printed.
     *
     * @return the report.
     */
    @Override
    public JFreeReport createReport() {
        File file = ReportFiles.getFile(graphTypeKey());
        final JFreeReport report = ReportGenerator.getInstance().parseReport(file);
        report.setDataFactory(new TableDataFactory(
                "default", withoutLastRow(sortedModel)));
        report.setQuery("default");
        // This requires an account to be selected; getSelectedAccount could otherwise return
        // nothing usable.
        report.setProperty("report.account.name",
                accountSelector.getSelectedAccount().getName());
        report.setProperty("report.startDate", startDateField.formatDate());
        report.setProperty("report.endDate", endDateField.formatDate());
        applyGraphProperty(report);
        ReportFiles.prepare(report);
        applyTitleProperty(report);
        return report;
    }

    public Vector getRows() {
        return rows;
    }

    public void setRows(Vector aRows) {
        rows = aRows;
    }

    /**
     * Get the status whether this report is a standard table report.
     *
     * @return true if this report is a table report.
     */
    @Override
    public boolean isTableReport() {
        return true;
    }

    /**
     * Returns the panel to be displayed to the right of the preview table.
     *
     * @return the panel with any options.
     */
    @Override
    public JPanel getOptionsPanel() {
        return optionsPanel;
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return cellRenderer;
    }

    protected int getAccountId() {
        return accountSelector.getSelectedId();
    }

    protected Date getStartDate() {
        return startDateField.getDate();
    }

    protected Date getEndDate() {
        return endDateField.getDate();
    }

    /**
     * Checks whether this report is configured to be previewed.
     *
     * @return true.
     */
    @Override
    public boolean isPreviewable() {
        return true;
    }

    /**
     * Create the table model and fire it for the JTable.
     * Assumes that this model may only be used when
     * isTableReport() returns true.
     *
     * @return the table model.
     */
    @Override
    public TableModel createTableModel()
            throws DatabaseException {
        // An id of -1 means no account is selected, so no query runs and the panel is marked dirty
        // so the report can be generated again later.
        if (accountSelector.getSelectedId() == -1) {
            MessageDialogs.showReportError(
                    "An Account must first be selected before generating this report");
            setDirty(true);
            return emptyModel;
        }
        ReportTableModel modelPartial = loadEntries();
        // The row count is updated from the unsorted model, before the sorting wrapper is added.
        updateNoRows(modelPartial);
        // Now create a sortable table model.
        modelPartial.setComparator(tableSettings);
        sortedModel = new ConfigurableSortableTableModel(modelPartial);

        return sortedModel;
    }

    protected ReportTableModel loadEntries() throws DatabaseException {
        // The rows must be stored before they are turned into a model, because the chart methods
        // also read them through getRows.
        setRows(AccountEntryQuery.findByAccountInRange(
                accountSelector.getSelectedId(), startDateField.getDate(),
                endDateField.getDate()));
        return (ReportTableModel) ReportTableModels.amountsByUnit(
                getRows());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRefresh() {
        try {
            // A database failure is only logged, so the panel keeps its previous account list.
            accountSelector.reloadPaymentTypes();
            refreshGraphType();
        }
        catch (DatabaseException ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Configure table width and look.
     */
    @Override
    public void configureTable(JTable table) {
        // The column indexes 0 to 6 assume that the model has at least seven columns.
        setColumnWidth(table, 0, 75);
        setColumnWidth(table, 1, 75);
        setColumnWidth(table, 2, 250);
        setColumnWidth(table, 3, 100);
        setColumnWidth(table, 4, 75);
        setColumnWidth(table, 5, 75);
        setColumnWidth(table, 6, 75);
    }

    /**
     * Create a pie chart graph image.
     */
    @Override
    public BufferedImage createPieChartImage() {
        // These charts use the rows from the last loadEntries call, which are null before the
        // first load.
        return ChartReports.createCategoryPairPie(getRows(),
                false, false);
    }

    /**
     * Create a bar chart graph image.
     */
    @Override
    public BufferedImage createBarChartImage() {
        return ChartReports.createBarChart(getRows(),
                false, false);
    }

    /**
     * Create a line graph image.
     */
    @Override
    public BufferedImage createLineGraphImage() {
        return ChartReports.createLineChart(getRows(),
                false, false);
    }
}
