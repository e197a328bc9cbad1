/*
 * Builds a table report, with an optional pie chart, of late accounting entries for the buildings
 * of one landlord chosen in a combo box. The constructor builds an options panel with the landlord
 * selector and a chart-type selector, and both send their actions to the refresh listener.
 * createTableModel loads the entries through graphTypeKey, which sets currentData, and then sorts
 * the model and keeps it as currentModel. createReport and createPieChartImage read these two
 * fields, so a table model must be built before a report or chart is made.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class LateEntriesByBuildingReport extends LateAccountingChartReport {
    private LandlordComboBox landlordSelector;
    private JPanel optionsPanel;
    private ReportTableModel currentModel;
    private Vector currentData;
    /**
     * This one instance is returned by getComparator and used to sort each newly loaded model.
     */
    private ColumnDateComparator comparator = new ColumnDateComparator(2, 0);
    private CategoryCellRenderer cellRenderer = new CategoryCellRenderer(-1,
            4, 6, -1);
    /**
     * A single zero-row model, shared and returned every time a landlord is missing or no data is
     * loaded.
     */
    private final BuildingTotalsModel emptyModel = new BuildingTotalsModel(
            new String[0][]);

    public LateEntriesByBuildingReport(RefreshListener refreshable,
                                       DocumentChangeListener3 documentListener, ReportPanel parentPanel) {
        super(refreshable, documentListener, parentPanel);
        landlordSelector = new LandlordComboBox();
        landlordSelector.addActionListener(refreshable);
        FormPanelBuilder builder = new FormPanelBuilder(0);
        builder.addNarrowRow("Select Landlord", landlordSelector);
        builder.nextLine();
        builder.addNarrowRow("Chart Type", createChartTypeSelector(refreshable));
        this.optionsPanel = builder.getBuilder().getPanel();
    }

    @Override
    public boolean isTableReport() {
        return true;
    }

    @Override
    public boolean isPreviewable() {
        return false;
    }

    @Override
    protected Comparator getComparator() {
        return comparator;
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return cellRenderer;
    }

    @Override
    public TableModel createEmptyModel() {
        return emptyModel;
    }

    /**
     * A failure to load is logged and shown to the user without being rethrown, so the selector
     * keeps whatever items it had.
     */
    private void loadLandlords() {
        try {
            landlordSelector.loadItems();
        } catch (ReportException2 ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error connecting to the database to get the landlord selection list", ex, false);
        }
    }

    @Override
    public JFreeReport createReport() {
        // With no landlord selected (id -1), the user is told, and null is returned in place of a
        // report.
        if (landlordSelector.getSelectedId() == -1) {
            MessageDialogs.showMessage("A landlord must first be selected",
                    "Error Printing Report");
            return null;
        }
        File reportDefinition = ReportFiles.findReportFile(getReportFile());
        JFreeReport report = ReportGenerator.getInstance().parseReport(
                reportDefinition);
        // The report's "default" query is bound to the model from the last createTableModel call.
        report.setDataFactory(new TableDataFactory("default",
                toReportModel(currentModel)));
        report.setQuery("default");

        ContactInfo landlord = landlordSelector.getSelectedLandlord();
        report.setProperty("report.landlord.name", landlord.getDisplayName());
        report.setProperty("report.landlord.address", landlord.getAddress());
        // Joined into a single property, for example "Springfield, IL".
        report.setProperty("report.landlord.cityAndState", landlord.getCity()
                + ", " + landlord.getState());
        report.setProperty("report.landlord.country", landlord.getCountry());
        report.setProperty("report.landlord.zip", landlord.getZip());

        ReportFiles.configure(report);
        applyCommonProperties(report);
        applyChart(report);

        return report;
    }

    @Override
    protected String getReportFile() {
        return "LateAccountingEntriesByBuildingForOneLandlord.xml";
    }

    @Override
    public void onRefresh() {
        // The current selection is captured before the landlord list is reloaded and restored
        // afterwards, so a refresh keeps the same landlord selected.
        Object item = landlordSelector.getSelectedItem();
        loadLandlords();
        landlordSelector.setSelectedItem(item);
        refreshReport();
    }

    @Override
    protected ReportTableModel graphTypeKey() throws ReportException2 {
        int landlordID = landlordSelector.getSelectedId();
        // Kept in currentData so that createPieChartImage charts the same entries that the table
        // shows.
        currentData = AccountEntryQueries.findByLandlord2(landlordID);
        return (ReportTableModel) TableModelFactory.createTodoModel(currentData);
    }

    @Override
    public TableModel createTableModel() throws ReportException2 {
        // With no landlord, the run is marked as cancelled and the shared empty model is returned,
        // without any query.
        if (landlordSelector.getSelectedId() == -1) {
            MessageDialogs.showMessage("A landlord must first be selected",
                    "Error Printing Report");
            setCancelled(true);
            return createEmptyModel();
        } else {
            // The wait cursor shows while the entries load; it is set back to the default after
            // the model is sorted and stored.
            optionsPanel.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));
            ReportTableModel model = graphTypeKey();
            setTableModel((TableModel) model);
            model.sort(getComparator());
            currentModel = model;
            optionsPanel.setCursor(Cursor
                    .getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return model;
        }
    }

    @Override
    public JPanel getPanel2() {
        // The landlord list is reloaded each time the options panel is requested.
        loadLandlords();
        return optionsPanel;
    }

    @Override
    public String getReportName() {
        return "Late accounting entries grouped by buildings for one landlord";
    }

    @Override
    public void configureTable(JTable table) {
        // Only columns 0, 1 and 3 to 6 get fixed widths; column 2 keeps the table's default.
        setColumnWidth(table, 0, 75);
        setColumnWidth(table, 3, 200);
        setColumnWidth(table, 4, 150);
        setColumnWidth(table, 5, 150);
        setColumnWidth(table, 1, 50);
        setColumnWidth(table, 6, 75);

    }

    @Override
    public BufferedImage createPieChartImage() {
        return ChartReports.createBuildingPairPie(currentData, true, false);
    }

    @Override
    public String[] graphTypeOptions() {
        return new String[]{"None", "Pie Chart"};
    }

    @Override
    public String defaultGraphType() {
        return "Pie Chart";
    }

}
