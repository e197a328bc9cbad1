/*
 * Workorder list report for one building unit chosen with a paired building and unit selector.
 * addExtraFields builds the selector and its two combos, and every other method here depends on
 * it. createTableModel refuses to run without a unit. setReportProperties adds the building's
 * address and the unit name after the inherited properties.
 */
package unnamed;

import com.drarara.data.Building;

import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

public class WorkorderUnitListPanel extends WorkorderListReport {

    private BuildingUnitSelector selector;

    public WorkorderUnitListPanel(RefreshListener session, DocumentChangeListener3 settings, ReportPanel options) {
        super(session, settings, options);
    }

    protected void addExtraFields(FormPanelBuilder builder, RefreshListener session, DocumentChangeListener3 settings) {
        selector = new BuildingUnitSelector(1);
        builder.addNarrowRow("Building", selector.getBuildingCombo());
        builder.addNarrowRow("Unit", selector.getUnitCombo());
        builder.nextLine();
        selector.getBuildingCombo().addActionListener(session);
        selector.getUnitCombo().addActionListener(session);
    }

    public void onRefresh() {
        try {
            // Passes -1 for both ids; -1 is the unit id that createTableModel treats as no
            // selection.
            selector.selectBuildingAndUnit(-1, -1);
        }
        catch (ReportException2 e) {
            Logger.logException(e);
        }
    }

    public String getReportName() {
        return "List all workorders for one building unit";
    }

    protected String graphTypeKey() {
        return "WorkorderListForOneBuildingUnit.xml";
    }

    protected void setReportProperties(JFreeReport report) {
        // The inherited properties are set first, then the building and unit ones.
        super.setReportProperties(report);
        Building building = selector.getSelectedBuilding();
        report.setProperty("report.building.name", building.getName());
        report.setProperty("report.unit", selector.getSelectedUnit().getName());
        report.setProperty("report.building.address", building.getAddress());
        report.setProperty("report.building.cityAndState", building.getCity() + ", " + building.getState());
        report.setProperty("report.building.country", building.getCountry());
        report.setProperty("report.building.zip", building.getZip());
    }

    public TableModel createTableModel() throws ReportException2 {
        // Without a unit the report is marked ready and an empty model returned, so no query runs.
        if (selector.getSelectedUnit().getId() == -1) {
            MessageDialogs.showReportError("A building unit must first be selected before the report can be generated");
            setReportReady(true);
            return createEmptyModel();
        }
        // Loads workorders for the unit id between getStartDate and getEndDate, wraps them in
        // ColumnComparatorTableModel5 and passes that one model to both inherited setters.
        ColumnComparatorTableModel5 model = new ColumnComparatorTableModel5(TableModelFactory2.ownerModelForId(selector.getSelectedUnit().getId(), getStartDate(), getEndDate()));
        setTableModel(model);
        setModel(model);
        return model;
    }

}
