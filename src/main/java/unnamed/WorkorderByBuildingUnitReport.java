/*
 * A workorder list report limited to one building, chosen from a combo box that addExtraFields
 * adds to the form. The selector's action events go to the refresh listener, and onRefresh reloads
 * the building list. createTableModel asks TableModelFactory2 for a model built from the selected
 * building id and the report's date range. setReportProperties copies the chosen building's
 * address into the report, and configureTable fixes the widths of the first five columns.
 */
package unnamed;

import com.drarara.data.Building;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

public class WorkorderByBuildingUnitReport extends WorkorderListReport {
    /**
     * One instance is shared by every report of this class; it is built from an empty row array,
     * so it holds no rows.
     */
    private static final WorkorderTableModel5 emptyModel = new WorkorderTableModel5(new String[0][]);

    private RowComparator6 table = new RowComparator6();
    private BuildingComboBox buildingSelector;

    public WorkorderByBuildingUnitReport(RefreshListener rl, DocumentChangeListener3 dl, ReportPanel rp) {
        super(rl, dl, rp);
    }

    @Override
    protected void addExtraFields(FormPanelBuilder builder, RefreshListener refreshListener, DocumentChangeListener3 dcl) {
        buildingSelector = new BuildingComboBox(1);
        builder.addNarrowRow("Building", buildingSelector);
        builder.nextLine();
        buildingSelector.addActionListener(refreshListener);
    }

    @Override
    public boolean isPreviewable() {
        return false;
    }

    @Override
    public void onRefresh() {
        // A load failure is only logged, so the selector keeps whatever list it held before.
        try {
            buildingSelector.loadBuildings();
        } catch (ReportException2 re) {
            Logger.logException(re);
        }
    }

    @Override
    public String getReportName() {
        return "List all workorders grouped by building unit for one building";
    }

    @Override
    public TableModel createEmptyModel() {
        return emptyModel;
    }

    @Override
    protected String graphTypeKey() {
        return "WorkorderListByBuildingUnit.xml";
    }

    /**
     * With no building selected, the building properties are left unset.
     */
    @Override
    protected void setReportProperties(JFreeReport report) {
        super.setReportProperties(report);
        // set some report properties
        final Building b = buildingSelector.getSelectedBuilding();
        if (b != null) {
            report.setProperty("report.building.name", b.getName());
            report.setProperty("report.building.address", b.getAddress());
            // City and state are joined with a comma and a space, so "Springfield" and "IL" become
            // "Springfield, IL".
            report.setProperty("report.building.cityAndState", b.getCity() + ", " + b.getState());
            report.setProperty("report.building.country", b.getCountry());
            report.setProperty("report.building.zip", b.getZip());
        }
      }


    @Override
    public TableModel createTableModel() throws ReportException2 {
        ReportTableModel wmodel = (ReportTableModel) TableModelFactory2.namedModelForId(buildingSelector.getSelectedBuildingId(),
                getStartDate(), getEndDate());
        setTableModel(wmodel);
        // The same comparator instance is attached again each time the model is rebuilt.
        wmodel.setComparator(table);
        setModel(wmodel);
        return wmodel;
    }

    @Override
    public void configureTable(JTable t) {
        setColumnWidth(t, 0, 100);
        setColumnWidth(t, 1, 75);
        setColumnWidth(t, 2, 80);
        setColumnWidth(t, 3, 300);
        setColumnWidth(t, 4, 90);
    }
}
