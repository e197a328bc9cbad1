/*
 * Lets the user pick a building from a combo, builds a vacancy table for it through
 * ReportTables.buildingDetailsTableModel, and feeds that table and the building's address fields
 * into the VacancyListForOneBuilding.xml report. The building list is loaded on refresh, which
 * tries to restore the previous selection. createTableModel must succeed before createReport,
 * since the report reads the model it stored and the selected building.
 */
package unnamed;

import com.drarara.data.Building;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

/**
 * Report panel listing the vacancies of one selected building.
 */
public class VacancyReportPanel extends ReportPanel2 {
    private TableModel tableModel;
    private OpaqueComboBox buildingCombo;
    private JPanel panel;

    private final static UnitTableModel EMPTY_MODEL =
            new UnitTableModel(new String[0][]);

    /**
     * Initialize the elements that occur on the panel, like the building selection combo.
     */
    public VacancyReportPanel(RefreshListener cardPanel, DocumentChangeListener3 documentChangeListener, ReportPanel reportPanel1) {
        super(cardPanel, documentChangeListener, reportPanel1);

        FormPanelBuilder builder = new FormPanelBuilder(0);

        // At most 15 rows show in the open drop-down before it scrolls.
        final int MAX_ROW_COUNT = 15;
        buildingCombo = new OpaqueComboBox();
        buildingCombo.setMaximumRowCount(MAX_ROW_COUNT);
        // Selection changes go straight to the card panel listener.
        buildingCombo.addActionListener(cardPanel);
        ComboBoxHelper.setLongPrototype(buildingCombo);
        builder.addNarrowRow("Select Building", buildingCombo);
        panel = builder.getBuilder().getPanel();
    }

    @Override
    public TableModel createEmptyModel() {
        return EMPTY_MODEL;
    }

    @Override
    public java.lang.String getReportName() {
        return "List of vacancies for one building";
    }

    @Override
    public boolean isPreviewable() {
        return true;
    }

    @Override
    public JFreeReport createReport() {
        File file = ReportFiles.getReportFile("VacancyListForOneBuilding.xml");
        JFreeReport jFreeReport = ReportGenerator.getInstance().parseReport(file);
        TableModel model = wrapModel(tableModel);
        TableDataFactory tableDataFactory = new TableDataFactory("default", model);
        jFreeReport.setDataFactory(tableDataFactory);
        jFreeReport.setQuery("default");
        // Reads the combo's current selection, which should be the building the table was built
        // for.
        Building selectedBuilding = (Building) buildingCombo.getSelectedItem();
        jFreeReport.setProperty("report.building.name", selectedBuilding.getName());
        jFreeReport.setProperty("report.building.address", selectedBuilding.getAddress());
        // City and state are combined as "City, State".
        jFreeReport.setProperty("report.building.cityAndState", selectedBuilding.getCity() + ", " + selectedBuilding.getState());
        jFreeReport.setProperty("report.building.country", selectedBuilding.getCountry());
        jFreeReport.setProperty("report.building.zip", selectedBuilding.getZip());
        ReportFiles.configureReport(jFreeReport);
        applyTitleProperty(jFreeReport);
        return jFreeReport;
    }

    private void loadBuildings() {
        try {
            // On a database error the combo keeps its old items, and the error is logged and
            // reported.
            ComboBoxHelper.setItems(buildingCombo, BuildingRepository.listBuildings());
        } catch (ReportException2 e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error loading building list from database", e, false);
        }

    }

    /**
     * Loads the vacancies of the selected building.
     *
     * @return the table model, or null when no building is selected
     */
    @Override
    public TableModel createTableModel() {
        Building b = (Building) buildingCombo.getSelectedItem();
        if (b == null) {
            MessageDialogs.showReportError("No building has been selected");
            setDirty(true);
            return null;
        }
        int id = b.getId();
        // The rows come from the building's id and are wrapped in a SortableStringTableModel;
        // updateNoRows is given the wrapper.
        tableModel = new SortableStringTableModel(ReportTables.buildingDetailsTableModel(id));
        updateNoRows(tableModel);
        return tableModel;
    }

    @Override
    public void onRefresh() {
        // The selection is captured before the reload and reapplied after it.
        Object selection = buildingCombo.getSelectedItem();
        loadBuildings();
        buildingCombo.setSelectedItem(selection);
    }

    @Override
    public void configureTable(JTable table) {
        // Widths for the six report columns, by index.
        setColumnWidth(table, 0, 25);
        setColumnWidth(table, 1, 100);
        setColumnWidth(table, 2, 50);
        setColumnWidth(table, 3, 50);
        setColumnWidth(table, 4, 50);
        setColumnWidth(table, 5, 25);
    }

    @Override
    public JPanel getPanel2() {
        return panel;
    }

}
