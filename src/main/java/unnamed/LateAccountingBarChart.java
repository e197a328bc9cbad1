/*
 * Builds the late-accounting-entries report and its charts for one chosen building. The control
 * panel holds a building selector and a chart type combo. createTableModel loads the building's
 * entries through graphTypeKey, keeps the raw rows in chartData for the chart images, and wraps
 * the model in the sortable model that createReport feeds to JFreeReport. createTableModel
 * therefore has to run before createReport or any chart image method. A selected building id of -1
 * blocks both the table and the report.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Building;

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

public class LateAccountingBarChart extends LateAccountingChartReport {
    private BuildingComboBox buildingSelector;
    private JPanel controlPanel;
    private SortableTableModel sortedModel;
    private Vector chartData;
    /**
     * Attached to each freshly loaded model in createTableModel.
     */
    private DateVectorComparator comparator = new DateVectorComparator();
    private CategoryCellRenderer renderer = new CategoryCellRenderer(-1, 3, 5, -1);
    /**
     * One shared empty model, handed back whenever no building is selected.
     */
    private final SummaryTableModel emptyModel = new SummaryTableModel(new String[0][0]);

    public LateAccountingBarChart(RefreshListener listener, DocumentChangeListener3 docListener,
        ReportPanel reportPanel)
    {
        super(listener, docListener, reportPanel);
        this.buildingSelector = new BuildingComboBox();
        // Selection changes in the building combo go to the same RefreshListener that the chart
        // type combo is built with.
        buildingSelector.addActionListener(listener);
        FormPanelBuilder builder = new FormPanelBuilder(0);
        builder.addNarrowRow("Select Building", buildingSelector);
        builder.nextLine();
        builder.addNarrowRow("Chart Type", createGraphTypeCombo(listener));
        controlPanel = builder.getBuilder().getPanel();
    }

    public boolean isTableReport() {
        return true;
    }
    
    protected Comparator getComparator() {
        return comparator;
    }
    
    public TableCellRenderer getCellRenderer() {
        return renderer;
    }
    
    public TableModel createEmptyModel() {
        return emptyModel;
    }

    private void loadBuildings() {
        try {
        // Failures are logged and shown to the user but not rethrown, so onRefresh still goes on
        // to its remaining steps.
        buildingSelector.loadBuildings();
        }
        catch (ReportException2 rExcp) {
            Logger.logException(rExcp);
            ErrorReporter.reportExceptionWithMessage("Error connecting to the database to get the building selection list", rExcp, false);
        }
    }

    public JFreeReport createReport() {

        if (buildingSelector.getSelectedBuildingId() == -1) {
            MessageDialogs.showMessage("A building must first be selected", "Error Printing Report");
            return null;
        }

        // setup the report
        File file = ReportFiles.resolve(getReportFile());
        JFreeReport report = ReportGenerator.getInstance().parseReport(file);
        // sortedModel is the one built by the latest createTableModel call, so the report reads
        // the rows that call loaded.
        report.setDataFactory(new TableDataFactory("default", wrapModel(sortedModel)));
        report.setQuery("default");

        // set report properties
        Building building = buildingSelector.getSelectedBuilding();
        report.setProperty("report.building.name", building.getName());
        report.setProperty("report.building.address", building.getAddress());
        // For example, a city of Springfield and a state of IL give "Springfield, IL".
        report.setProperty("report.building.cityAndState", building.getCity() + ", " + building.getState());
        report.setProperty("report.building.country", building.getCountry());
        report.setProperty("report.building.zip", building.getZip());

        // Shared preparation runs first, and the graph and title properties are then applied on
        // top of it.
        ReportFiles.prepare(report);
        applyGraphProperty(report);
        applyTitleProperty(report);

        return report;
    }

    protected String getReportFile() {
        return "LateAccountingEntriesForOneBuilding.xml";
    }

    public void onRefresh() {
        // The current selection is saved first because reloading the building list may replace it;
        // it is put back afterwards.
        Object selected = buildingSelector.getSelectedItem();
        loadBuildings();
        refreshGraphType();
        buildingSelector.setSelectedItem(selected);
    }
    
    protected ReportTableModel graphTypeKey() throws ReportException2 {
        int buildingId = buildingSelector.getSelectedBuildingId();
        // Stores the raw rows in chartData, which the three chart image methods read.
        chartData = AccountEntryQueries.findByBuilding2(buildingId);
        return (ReportTableModel) TableModelFactory.createReportModel(chartData);
    }

    public TableModel createTableModel() throws ReportException2 {

        // Same guard as createReport, but it returns the shared empty model instead of null, so
        // the table still gets a model.
        if (buildingSelector.getSelectedBuildingId() == -1) {
            MessageDialogs.showMessage("A building must first be selected", "Error Printing Report");
            setDirty(true);
            return createEmptyModel();
        }

        // The wait cursor covers only the query and the model setup below.
        controlPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ReportTableModel model = graphTypeKey();
        setTableModel((TableModel) model);
        model.setComparator(getComparator());
        // Built from the model after the comparator is attached, and kept for createReport.
        this.sortedModel = new ColumnSortableTableModel(model);
        controlPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return sortedModel;
    }

    public JPanel getPanel2() {
        return controlPanel;
    }

    public String getReportName() {
        return "Late accounting entries for a building";
    }

    public void configureTable(JTable table) {
        // Widths are set by column index, and columns 0 to 5 each get an explicit width.
        setColumnWidth(table, 0, 75);
        setColumnWidth(table, 2, 200);
        setColumnWidth(table, 3, 150);
        setColumnWidth(table, 4, 150);
        setColumnWidth(table, 1, 50);
        setColumnWidth(table, 5, 75);
    }

    public String getDefaultGraphType() {
        return "Bar Chart";
    }

    public BufferedImage createPieChartImage() {
        return ChartReports.createPieChart(chartData, true, false);
    }

    public BufferedImage createBarChartImage() {
        return ChartReports.createBarChart(chartData, true, false);
    }

    public BufferedImage createLineChartImage() {
        return ChartReports.createLineChart(chartData, true, false);
    }
    
}
