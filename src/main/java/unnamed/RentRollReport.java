/*
 * Report panel for one building over a date range, shown as a table and printable through a
 * JFreeReport template that also receives the building's name and address. The constructor builds
 * a form with the building combo and two date pickers; changing the building fires the refresh
 * listener, and date edits fire the change listener. createTableModel refuses to query until a
 * building is chosen and stores the wrapped result so createReport can print the same rows, which
 * means the table must be generated before a report.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Building;

import java.io.File;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class RentRollReport extends ReportPanel2 {

    private static final int NUMERIC_COLUMNS[] = {
            5, 6, 4
    };
    private SortableTableModel tableModel;
    /**
     * Shared by every instance and returned whenever there is nothing to query.
     */
    private static final RentRollTableModel3 EMPTY_MODEL = new RentRollTableModel3(new String[0][]);
    private MultiColumnComparator columnFormatter = new MultiColumnComparator(3, -1, 0);
    private HighlightedCellRenderer cellRenderer23;
    private JPanel panel23;
    private DatePickerField startDateField;
    private DatePickerField endDateField;
    private BuildingComboBox buildingCombo;

    public RentRollReport(RefreshListener refreshListener, DocumentChangeListener3 documentChangeListener, ReportPanel reportPanel) {
        super(refreshListener, documentChangeListener, reportPanel);
        this.cellRenderer23 = new HighlightedCellRenderer(NUMERIC_COLUMNS, 6);
        this.buildingCombo = new BuildingComboBox();
        this.startDateField = new DatePickerField();
        this.endDateField = new DatePickerField();
        startDateField.getDocument().addDocumentListener(documentChangeListener);
        endDateField.getDocument().addDocumentListener(documentChangeListener);
        buildingCombo.addActionListener(refreshListener);
        FormPanelBuilder formpanelbuilder2 = new FormPanelBuilder(0);
        formpanelbuilder2.addNarrowRow("Building", buildingCombo);
        formpanelbuilder2.nextLine();
        formpanelbuilder2.addSpannedRow("Start date", startDateField);
        formpanelbuilder2.addSpannedRow("End date", endDateField);
        panel23 = formpanelbuilder2.getBuilder().getPanel();
    }

    @Override
    public String getReportName() {
        return "Rent roll for a building";
    }

    @Override
    public JPanel getPanel2() {
        return panel23;
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return cellRenderer23;
    }

    @Override
    public TableModel createEmptyModel() {
        return EMPTY_MODEL;
    }

    @Override
    public JFreeReport createReport() {
        File file = ReportFiles.getFile("RentRollForOneBuilding.xml");
        JFreeReport jfreereport = ReportGenerator.getInstance().parseReport(file);
        // The last row of the stored model is left out of the printed data.
        jfreereport.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel)));
        jfreereport.setQuery("default");
        // Reads the same building combo that createTableModel checked before building tableModel.
        Building building = (Building) buildingCombo.getSelectedItem();
        jfreereport.setProperty("report.building.name", building.getName());
        jfreereport.setProperty("report.building.address", building.getAddress());
        // City and state are joined into one property, for example "Austin, TX".
        jfreereport.setProperty("report.building.cityAndState", building.getCity() + ", " + building.getState());
        jfreereport.setProperty("report.building.country", building.getCountry());
        jfreereport.setProperty("report.building.zip", building.getZip());
        jfreereport.setProperty("report.startDate", startDateField.formatDate());
        jfreereport.setProperty("report.endDate", endDateField.formatDate());
        ReportFiles.applyDefaults(jfreereport);
        applyTitleProperty(jfreereport);
        return jfreereport;
    }

    /**
     * Reloads the building list; a database error is logged and shown with a message rather than
     * thrown.
     */
    @Override
    public void onRefresh() {
        try {
            // loadBuildings declares no DatabaseException; this keeps the catch clause legal
            if (false) {
                throw (DatabaseException) null;
            }
            buildingCombo.loadBuildings();
        }
        catch (DatabaseException databaseexception) {
            ErrorLog.log(databaseexception);
            ErrorReporter.reportExceptionWithMessage("1803060242pm : Error reseting buildings combo box", databaseexception);
        }
    }

    protected Date getStartDate() {
        return startDateField.getDate();
    }

    protected Date getEndDate() {
        return endDateField.getDate();
    }

    @Override
    public boolean isPreviewable() {
        return true;
    }

    @Override
    public TableModel createTableModel() throws DatabaseException {
        // An id of -1 means no building is chosen: the user is told, the panel is marked dirty,
        // and the shared empty model is returned without touching tableModel.
        if (buildingCombo.getSelectedBuildingId() == -1) {
            MessageDialogs.showReportError("A building must first be selected before generating this report");
            setDirty(true);
            return createEmptyModel();
        }
        // The query uses the selected building and both dates; updateNoRows receives the result,
        // sorting uses columnFormatter, and the wrapped model is stored for createReport.
        ReportTableModel reporttablemodel = (ReportTableModel) ReportTables.expiringLeasesByBuildingModel(buildingCombo.getSelectedBuildingId(), getStartDate(), getEndDate());
        updateNoRows(reporttablemodel);
        reporttablemodel.setComparator(columnFormatter);
        tableModel = new ColumnComparingTableModel(reporttablemodel);
        return tableModel;
    }
}
