/*
 * Report panel for the accounting entries of one chosen category within a date range, with an
 * optional bar chart or line graph. The constructor builds a form with a category box, start and
 * end date pickers and a chart-type combo, all wired to the shared refresh and document listeners.
 * createTableModel queries the entries into chartData and wraps them in a sortable model kept in
 * tableModel. createReport and both chart methods reuse that shared state, so createTableModel
 * must first have run with a category selected. Without a category it shows a message, marks the
 * panel dirty and returns the shared empty model.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.accountdata.Category;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class CategoryEntriesReport2 extends ReportPanel2 {

    /**
     * Set by createTableModel and read by createReport, which passes it, minus its last row, to
     * the printed report.
     */
    private SortableTableModel tableModel;

    private JPanel panel;
    CategoryPanel categoryBox;
    private DatePickerField startDateField;
    private DatePickerField endDateField;
    CategoryCellRenderer2 cellRenderer3 = new CategoryCellRenderer2();
    /**
     * Static, so every instance of this report returns the same empty model when no category is
     * selected.
     */
    private static final EmptyTableModel emptyModel =
                           new EmptyTableModel(new String[][]{});

    /**
     * Raw query result from createTableModel; both chart images are drawn from it, not from the
     * sorted table model.
     */
    private Vector chartData;


    public CategoryEntriesReport2(RefreshListener actionListener,
                                 DocumentChangeListener3 docListener,
                                  ReportPanel reportPanel ) {
        super(actionListener, docListener, reportPanel);

        categoryBox = new CategoryPanel(false);
        startDateField = new DatePickerField();
        endDateField   = new DatePickerField();
        // Selecting a category or editing either date notifies the listeners passed in, which
        // belong to the enclosing report panel.
        categoryBox.getComboBox().addActionListener(actionListener);
        startDateField.getDocument().addDocumentListener(docListener);
        endDateField.getDocument().addDocumentListener(docListener);

        FormPanelBuilder builder = new FormPanelBuilder(0);
        builder.addNarrowRow("Select Category", categoryBox);
        builder.nextLine();
        builder.addSpannedRow("Start date", startDateField);
        builder.addSpannedRow("End date", endDateField);
        builder.nextLine();

        // The offered chart types; defaultGraphType picks "Bar Chart" among them.
        builder.addNarrowRow("Chart Type", buildGraphTypeCombo(actionListener,
                                      new String[]{"None", "Bar Chart", "Graph"}));

        panel = builder.getBuilder().getPanel();

        categoryBox.setParentComponent(panel);
        // Category changes reported by the category box go to a ReportFilterListener bound to this
        // report.
        categoryBox.addCategoryListener(new ReportFilterListener(this));
    }

    @Override
    public boolean isTableReport() {
        return true;
    }


    @Override
    public String getReportName() {
        return "Accounting entries for a category";
    }


    private void graphTypeKey() {

        try {
            // On failure the error is logged and shown, and the category list stays as it was.
            categoryBox.reloadCategories();
        }
        catch (ReportException2 e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error connecting to the database to " +
                                "get the category selection list", e, false);

        }
    }


    /**
     * @return A report created from the provided parameters that is ready to be previewed,
     *         or null if no category is selected
     */
    @Override
    public JFreeReport createReport() {

        // A category id of -1 is treated the same as no selection, so the report is never built
        // for it.
        if(categoryBox.getSelectedCategory() == null ||
           categoryBox.getSelectedCategory().getId() == -1) {
            MessageDialogs.showMessage(
                    "A category must first be selected", "Error Printing Report");
            return null;
        }

        File reportFile = ReportFiles.getFile(
                                          "AccountingEntriesListForOneCategory.xml");

        JFreeReport report = ReportGenerator.getInstance().parseReport(reportFile);
        // The report reads its rows from the table model, with the last row left out, registered
        // under the query name "default", which setQuery then selects.
        report.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel)));
        report.setQuery("default");

        // filter settings
        Category category = categoryBox.getSelectedCategory();
        report.setProperty("report.category.name", category.getName());
        report.setProperty("report.category.description", category.getDescription());
        report.setProperty("report.category.type", category.getTypeString());
        // Both dates are passed as text formatted by their picker fields.
        report.setProperty("report.category.startDate", startDateField.formatDate());
        report.setProperty("report.category.endDate", endDateField.formatDate());

        applyGraphProperty(report);
        ReportFiles.applyReportSettings(report);
        // The title is applied last, after the graph and the shared report settings.
        applyTitleProperty(report);

        return report;
    }

    @Override
    public BufferedImage createBarChartImage() {
         // The monthly chart takes the selected category's type along with the entries loaded by
         // the last createTableModel.
         return ChartReports.createMonthlyChart(
                 chartData,
                       categoryBox.getSelectedCategory().getType(),
                                 false, false);
    }

    @Override
    public String defaultGraphType() {
        return "Bar Chart";
    }

    @Override
    public BufferedImage createLineGraphImage() {
        return ChartReports.createLineChart(chartData, false, false);
    }


    /**
     * Called when it is time to refresh the data for this panel
     */
    @Override
    public void onRefresh() {
        // The current selection is saved before the category list is reloaded and put back
        // afterwards, so a refresh does not reset the user's choice.
        Object item = categoryBox.getComboBox().getSelectedItem();
        graphTypeKey();
        categoryBox.getComboBox().setSelectedItem(item);
        refreshGraphType();
    }


    @Override
    public boolean isPreviewable() {
        return true;
    }


    @Override
    public JPanel getPanel2() {
        return panel;
    }


    @Override
    public void configureTable(JTable table) {
        // Sets widths for six columns; the third, at 250, is the widest.
        setColumnWidth(table, 0, 75);
        setColumnWidth(table, 1, 75);
        setColumnWidth(table, 2, 250);
        setColumnWidth(table, 3, 75);
        setColumnWidth(table, 4, 75);
        setColumnWidth(table, 5, 75);
    }


    /**
     * @throws ReportException2
     * @return this panel's table model
     */
    @Override
    public TableModel createTableModel() throws ReportException2 {
        if(categoryBox.getSelectedCategory() == null ||
           categoryBox.getSelectedCategory().getId() == -1) {
            MessageDialogs.showMessage(
                    "A category must first be selected", "Error Printing Report");
            // The panel is marked dirty before the empty model is returned.
            setDirty(true);
            return emptyModel;
        }

      // chartData is replaced here, so the charts always reflect the most recent query for the
      // selected category and dates.
      chartData = AccountEntryQuery.findByCategoryInRange(
                                            categoryBox.getSelectedCategoryId(),
                                            startDateField.getDate(),
                                            endDateField.getDate());
        // wrap vector as ReportTableModel
        ReportTableModel model = (ReportTableModel)
                      ReportTableModels.basicWorkorderModel(chartData);

        updateNoRows(model);
        // The sortable wrapper is both returned and kept in tableModel for createReport.
        tableModel = new ColumnSortTableModel2(model);

        return tableModel;
    }




    @Override
    public TableCellRenderer getCellRenderer() {
        return cellRenderer3;
    }


    @Override
    public TableModel createEmptyModel() {
        return emptyModel;
    }


}
