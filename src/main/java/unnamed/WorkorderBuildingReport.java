/*
 * Workorder list report for a single building. A building combo added to the filter form drives
 * refreshes, and the table is the workorder summary for the selected building between the start
 * and end dates. The report file also receives the building's name and address as properties.
 */
package unnamed;

import com.drarara.data.Building;

import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

public class WorkorderBuildingReport extends WorkorderListReport
{
    private BuildingComboBox buildingCombo;
    public WorkorderBuildingReport(RefreshListener listener, DocumentChangeListener3 documentListener, ReportPanel panel)
    {
        super(listener, documentListener, panel);
    }

    @Override
    protected void addExtraFields(FormPanelBuilder builder,RefreshListener refreshListener,
                                  DocumentChangeListener3 documentListener)
    {
        buildingCombo=new BuildingComboBox(0);
        builder.addNarrowRow("Building",buildingCombo);
        builder.nextLine();
        // Changes to the combo fire the shared refresh listener.
        buildingCombo.addActionListener(refreshListener);
    }

    /**
     * Reloads the combo's buildings; a load error is only logged.
     */
    @Override
    public void onRefresh()
    {
        try
        {
            buildingCombo.loadBuildings();
        } catch (ReportException2 ex)
        {
            Logger.logException(ex);
        }
    }

    @Override
    public String getReportName()
    {
        return "List all workorders for one building";
    }

    @Override
    protected String graphTypeKey()
    {
        return "WorkorderListForOneBuilding.xml";
    }

    @Override
    protected void setReportProperties(JFreeReport report)
    {
        super.setReportProperties(report);
        // Fills the address properties from the selected building; cityAndState joins city and
        // state with a comma, giving for example "Springfield, IL".
        Building b = buildingCombo.getSelectedBuilding();
        report.setProperty("report.building.name", b.getName());
        report.setProperty("report.building.address", b.getAddress());
        report.setProperty("report.building.cityAndState", b.getCity() + ", " + b.getState());
        report.setProperty("report.building.country", b.getCountry());
        report.setProperty("report.building.zip", b.getZip());
    }

    @Override
    public TableModel createTableModel() throws ReportException2
    {
        // A selected id of -1 means no building has been chosen: the user is told, the report is
        // marked empty and the empty model is returned without running a query.
        if (buildingCombo.getSelectedBuildingId()==-1)
        {
            MessageDialogs.showReportError("A building must first be selected before the report can be generated");
            setEmptyState(true);
            return createEmptyModel();
 
        }
        // The sortable model is registered with both setTableModel and setModel.
        ColumnComparatorTableModel5 sortableModel=new ColumnComparatorTableModel5(TableModelFactory2.summaryModelForId(buildingCombo.getSelectedBuildingId(),getStartDate(),getEndDate()));
        setTableModel(sortableModel);
        setModel(sortableModel);
        return sortableModel;
    }
}
