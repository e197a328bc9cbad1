/*
 * Cashflow report limited to one building chosen in a combo box, over the date range from the
 * inherited start and end fields. createFirstOption builds the combo and createTableModel refuses
 * to run until a building is picked. loadReportData queries entries for that building and range,
 * and customizeReport copies the building's name and address into the report's properties.
 */
package unnamed;

import com.drarara.data.Building;

import javax.swing.JComponent;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

public class CashflowBuildingPanel extends CashflowChartReport {

    public static String TITLE = "Cashflow for one building";
    private BuildingComboBox buildingSelector;

    public CashflowBuildingPanel(RefreshListener session, DocumentChangeListener3 settings, ReportPanel options) {
        super(session, settings, options);
        // buildingSelector is only assigned in createFirstOption, so that must have run during the
        // superclass constructor or this line throws a NullPointerException.
        buildingSelector.addActionListener(session);
    }

    public String getReportName() {
        return TITLE;
    }

    public TableModel createTableModel() throws ReportException2 {
        // An id of -1 means no building is selected; the report is marked ready and an empty model
        // returned, so nothing is queried.
        if (buildingSelector.getSelectedBuildingId() == -1) {
            MessageDialogs.showReportError("A building must first be selected");
            setReportReady(true);
            return createEmptyModel();
        }
        return super.createTableModel();
    }

    protected String getReportFileName() {
        return "CashflowForOneBuilding.xml";
    }

    public String getFirstLabel() {
        return "Building";
    }

    public JComponent createFirstOption() {
        buildingSelector = new BuildingComboBox();
        return buildingSelector;
    }

    public void onRefresh() {
        try {
            buildingSelector.loadBuildings();
            refreshTable();
        }
        catch (ReportException2 e) {
            Logger.logException(e);
        }
    }

    protected ReportTableModel loadReportData() throws ReportException2 {
        setItems(AccountEntryQuery.findByBuildingInRange(buildingSelector.getSelectedBuildingId(), startDateField.getDate(), endDateField.getDate()));
        return (ReportTableModel) ReportTableFactory2.createTable(getItems());
    }

    protected void customizeReport(JFreeReport report) {
        Building building = (Building) buildingSelector.getSelectedItem();
        report.setProperty("report.building.name", building.getName());
        report.setProperty("report.building.address", building.getAddress());
        // City and state are joined with a comma, e.g. "Springfield" and "IL" give "Springfield,
        // IL".
        report.setProperty("report.building.cityAndState", building.getCity() + ", " + building.getState());
        report.setProperty("report.building.country", building.getCountry());
        report.setProperty("report.building.zip", building.getZip());
    }

}
