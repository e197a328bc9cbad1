package unnamed;

import java.io.File;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

/**
 * Panel for the rent roll report.
 */
public class RentRollReport3 extends ReportPanel2 {

    // Columns passed to the cell renderer.
    private static final int[] columnWidths = new int[] { 6, 7, 5 };

    // Data table for table model.
    private ReportTableModel dataTable;

    // Empty model shown before the report is generated.
    private static final RentRollTableModel emptyModel =
            new RentRollTableModel(
                    new String[0][]);

    // Cell renderer for the data table.
    private HighlightedCellRenderer cellRenderer =
            new HighlightedCellRenderer(
                    columnWidths,
                    7);

    private JPanel optionsPanel;
    private DatePickerField startDateField = new DatePickerField();
    private DatePickerField endDateField = new DatePickerField();

    /**
     * Construct the panel.
     *
     * @param aRefreshListener    the refresh action listener.
     * @param aDocumentListener    the document change listener.
     * @param aViewTableSaver the report panel.
     */
    public RentRollReport3(RefreshListener aRefreshListener,
            DocumentChangeListener3 aDocumentListener,
            ReportPanel aViewTableSaver) {
        super(aRefreshListener, aDocumentListener,
                aViewTableSaver);

        // Now the start date and end date fields.
        startDateField.getDocument().addDocumentListener(aDocumentListener);
        endDateField.getDocument().addDocumentListener(aDocumentListener);

        FormPanelBuilder builder = new FormPanelBuilder(0);
        //add the components
        builder.addSpannedRow("Start date", startDateField);
        builder.addSpannedRow("End date", endDateField);
        optionsPanel = builder.getBuilder().getPanel();
    }

    /**
     * Get the name of this report.
     */
    @Override
    public String getReportName() {
        return "Rent roll grouped by building";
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

    /**
     * Get the cell renderer used to color rows in the table.
     */
    @Override
    public TableCellRenderer getCellRenderer() {
        return cellRenderer;
    }

    /**
     * Create the data model for the table.
     *
     * @return the table model.
     */
    @Override
    public TableModel createEmptyModel() {
        return emptyModel;
    }

    /**
     * Creates the report that is to be previewed or printed.
     *
     * @return the report.
     */
    @Override
    public JFreeReport createReport() {
        final File file = ReportFiles.getFile("RentRollByBuilding.xml");
        final JFreeReport report = ReportGenerator.getInstance().parseReport(file);
        // dataTable is null until createTableModel has run, so the report can only be created
        // after that.
        report.setDataFactory(new TableDataFactory("default", withoutLastRow(dataTable)));
        report.setQuery("default");
        report.setProperty("report.startDate", startDateField.formatDate());
        report.setProperty("report.endDate", endDateField.formatDate());
        ReportFiles.prepare(report);
        applyTitleProperty(report);
        return report;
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
     * @return false.
     */
    @Override
    public boolean isPreviewable() {
        // This report is not shown in the preview.
        return false;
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
        // Load the lease entries for the report.
        dataTable = (ReportTableModel)
                ReportTables.leaseModel(
                        getStartDate(), getEndDate());

        // The row count is updated from the new model before that model is returned to the table.
        updateNoRows(dataTable);
        return dataTable;
    }
}
