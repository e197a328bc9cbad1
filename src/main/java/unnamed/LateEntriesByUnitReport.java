/*
 * Report of late accounting entries for one building chosen in a combo box, grouped by unit, with
 * an optional pie chart. createTableModel requires a selected building and queries the entries
 * through graphTypeKey, which also keeps them for the pie chart, then stores the resulting model.
 * createReport feeds that stored model, passed through withoutLastRow, into a JFreeReport template
 * and adds the building's name and address parts as properties. onRefresh reloads the building
 * list while keeping the current choice.
 */
package unnamed;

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

public class LateEntriesByUnitReport extends LateAccountingChartReport {
    private BuildingComboBox buildingBox;
    private JPanel panel;
    private ReportTableModel model;
    private StringThenDateRowComparator sortComparator = new StringThenDateRowComparator();
    private CategoryCellRenderer cellRenderer = new CategoryCellRenderer( -
            1, 3, 5, -1);
    /**
     * Holds the entries from the last graphTypeKey call. The pie chart reads them, so they stay
     * null until a table has been built.
     */
    private Vector entries;
    final private SubtotalTableModel2 emptyModel = new SubtotalTableModel2
            (new String[0][]);

    public LateEntriesByUnitReport(RefreshListener listener,
                                   DocumentChangeListener3 listener2,
                                   final ReportPanel parent) {
        super(listener, listener2, parent);

        buildingBox = new BuildingComboBox(1);
        // Choosing a building notifies the refresh listener.
        buildingBox.addActionListener(listener);

        FormPanelBuilder builder = new FormPanelBuilder(0);
        builder.addNarrowRow("Select Building", buildingBox);
        builder.nextLine();
        builder.addNarrowRow("Chart Type", createGraphTypeCombo(listener));
        // getPanel2 returns this form panel, and it also gets the wait cursor while data loads.
        panel = builder.getBuilder().getPanel();
    }

    @Override
    public boolean isTableReport() {
        return true;
    }

    @Override
    protected Comparator getComparator() {
        return sortComparator;
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return cellRenderer;
    }

    @Override
    public TableModel createEmptyModel() {
        return emptyModel;
    }

    private void loadBuildings() {
        // Load failures are logged and reported without being rethrown.
        try {
            buildingBox.loadBuildings();
        }
        catch (ReportException2 e) {
             Logger.logThrowable(e);
           ErrorReporter.reportExceptionWithMessage(
                    "Error connecting to the database to get the building selection list", e,false);;
        }
    }

    @Override
    public JFreeReport createReport() {
        // A selected building id of -1 means no building is chosen.
        if (buildingBox.getSelectedBuildingId() == -1) {
            MessageDialogs.showMessage("A building must first be selected",
                    "Error Printing Report");
            return null;
        }
        File text = ReportFiles.locate(getReportFile());
        JFreeReport r = ReportGenerator.getInstance().parseReport(text);
        // model is the one last stored by createTableModel, so a table must have been built before
        // printing.
        TableModel model2 = withoutLastRow(model);
        r.setDataFactory(new TableDataFactory("default", model2));
        r.setQuery("default");

        Building building = buildingBox.getSelectedBuilding();
        r.setProperty("report.building.name", building.getName());
        r.setProperty("report.building.address", building.getAddress());
        // City and state are joined as "City, State" into a single property.
        String cityAndState = building.getCity() + ", " +
                building.getState();
        r.setProperty("report.building.cityAndState", cityAndState);
        r.setProperty("report.building.country", building.getCountry());
        r.setProperty("report.building.zip", building.getZip());

        ReportFiles.prepare(r);
        applyTitleProperty(r);
        applyGraphProperty(r);
        return r;
    }

    @Override
    protected String getReportFile() {
        return "LateAccountingEntriesByUnitForOneBuilding.xml";
    }

    @Override
    public void onRefresh() {
        // The selection is saved before the list reloads and restored afterwards, so a refresh
        // keeps the user's building.
        Object selectedItem = buildingBox.getSelectedItem();
        loadBuildings();
        buildingBox.setSelectedItem(selectedItem);
        refreshGraphType();
    }

    @Override
    protected ReportTableModel graphTypeKey() throws ReportException2 {
        // As a side effect, entries is kept for createPieChartImage in addition to being turned
        // into the table model.
        entries = AccountEntryQueries.findByBuilding2(buildingBox.
                getSelectedBuildingId());
        return (ReportTableModel) TableModelFactory.createContactModel(entries);
    }

    @Override
    public TableModel createTableModel() throws ReportException2 {
        if (buildingBox.getSelectedBuildingId() == -1) {
            MessageDialogs.showMessage("A building must first be selected",
                    "Error Printing Report");
            // With no building chosen, the report is flagged dirty and the shared empty model is
            // shown without running a query.
            setDirty(true);
            return createEmptyModel();
        }
        // The wait cursor covers only the query and the model setup.
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ReportTableModel contacts = graphTypeKey();
        setTableModel(contacts);
        // The report's comparator is attached to the new model before the model is stored.
        contacts.setComparator(getComparator());
        model = contacts;
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return (TableModel) model;
    }

    @Override
    public boolean isPreviewable() {
        return false;
    }

    @Override
    public JPanel getPanel2() {
        return panel;
    }

    @Override
    public String getReportName() {
        return "Late accounting entries grouped by units for one building";
    }

    @Override
    public void configureTable(JTable table) {
        setColumnWidth(table, 0, 75);
        setColumnWidth(table, 2, 200);
        setColumnWidth(table, 3, 150);
        setColumnWidth(table, 4, 150);
        setColumnWidth(table, 1, 50);
        setColumnWidth(table, 5, 75);
    }

    @Override
    public BufferedImage createPieChartImage() {
        return ChartReports.createUnitPairPie(entries, true);
    }

    @Override
    public String[] graphTypeOptions() {
        // Only a pie chart is offered, and it is also the default graph type.
        return new String[] { "None", "Pie Chart" };
    }

    @Override
    public String defaultGraphType() {
        return "Pie Chart";
    }
}
