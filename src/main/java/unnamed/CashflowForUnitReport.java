/*
 * Cashflow chart report for one building unit, chosen through a building combo and a unit combo
 * from a BuildingUnitSelector. The superclass asks for the option components, loads data through
 * loadReportData and sets header properties through customizeReport.
 */
package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;

import javax.swing.JComponent;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

public class CashflowForUnitReport extends CashflowChartReport {

    public static String DESCRIPTION = "Cashflow for one building unit";

    private BuildingUnitSelector unitForm;

    public CashflowForUnitReport(RefreshListener refresher,  DocumentChangeListener3 settings, ReportPanel owner) {
        super(refresher,settings, owner);

        // unitForm is created only in createFirstOption, so the superclass constructor must
        // already have called it before these listeners are attached.
        unitForm.getBuildingCombo().addActionListener(refresher);
        unitForm.getUnitCombo().addActionListener(refresher);
    }


    @Override
    public String getReportName() {
        return DESCRIPTION;
    }


    @Override
    public TableModel createTableModel() throws ReportException2 {
        // With no unit selected (id -1) the user sees an error, the report is marked dirty so it
        // will be rebuilt, and an empty model is returned instead of querying.
        if (unitForm.getSelectedUnit().getId() == -1) {
            MessageDialogs.showReportError("A building unit must first be selected");

            this.setDirty(true);
            return createEmptyModel();
        }

        return super.createTableModel();
    }

    @Override
    protected String getReportFileName() {
        return "CashflowForOneUnit.xml";
    }

    @Override
    public String getFirstLabel() {
        return "Building";
    }

    @Override
    public String getSecondLabel() {
        return "Unit";
    }

    @Override
    public JComponent createFirstOption() {
        // createSecondOption reads unitForm, so this method must run first.
        unitForm = new BuildingUnitSelector(1);

        return unitForm.getBuildingCombo();
    }

    @Override
    public JComponent createSecondOption() {
        return unitForm.getUnitCombo();
    }


    @Override
    public void onRefresh() {
        try {
            this.refreshReport();

            // After refreshing, the selection is reset to -1, -1.
            this.unitForm.selectBuildingAndUnit(-1, -1);
        } catch (ReportException2 e) {
            Logger.logException(e);
        }
    }

    @Override
    protected ReportTableModel loadReportData() throws ReportException2 {
        BuildingUnit unit = unitForm.getSelectedUnit();

        // Entries are limited to the selected unit and the start and end dates; setItems keeps
        // them for getItems.
        setItems(DataQueries.findByUnitInRange(unit.getId(), startDateField.getDate(), endDateField.getDate()));
        ReportTableModel reportModel = (ReportTableModel) ReportTableFactory2.createTable(getItems());

        return reportModel;
    }


    @Override
    protected void customizeReport(JFreeReport report) {
        Building building = unitForm.getSelectedBuilding();
        BuildingUnit unit = unitForm.getSelectedUnit();

        report.setProperty("report.building.name", building.getName());
        report.setProperty("report.building.address", building.getAddress());
        // City and state are joined as "City, State", for example "Springfield, IL".
        report.setProperty("report.building.cityAndState", building.getCity() + ", " + building.getState());
        report.setProperty("report.building.country", building.getCountry());
        report.setProperty("report.building.zip", building.getZip());

        report.setProperty("report.unit.name", unit.getName());
        report.setProperty("report.unit.description", unit.getDescription());
    }


}
