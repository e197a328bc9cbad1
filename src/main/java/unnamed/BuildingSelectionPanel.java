/*
 * Lists buildings in a read-only selection table and hands the chosen building to a BuildingPanel4
 * listener when View is clicked. createTableModel builds the table, after which setBuildings can
 * swap its rows; the new and delete actions have no buttons and their handlers throw.
 */
package unnamed;

import com.drarara.data.Building;

import java.util.Vector;

public class BuildingSelectionPanel extends AbstractReportPanel {

    private BuildingReport listPanel;
    private BuildingPanel4 listener;
    private Vector buildings = new Vector();

    public BuildingSelectionPanel(BuildingPanel4 listener, String title) {
        super(title);
        this.listener = listener;
    }

    public SelectableListPanel createTableModel() {
        listPanel = new BuildingReport(this, getTitle());
        listPanel.setBuildings(getBuilding());
        return listPanel;
    }

    /**
     * listPanel is only assigned in createTableModel, so this must not run before that.
     */
    public void setBuildings(Vector buildings) {
        this.buildings = buildings;
        listPanel.setBuildings(buildings);
    }

    public boolean hasNewButton() {
        return false;
    }

    public boolean hasDeleteButton() {
        return false;
    }

    public void openBuilding() {

        if (listPanel.getSelectedRow() < 0) {
            MessageDialogs.showMessage("You must first select which building to view", "No Building Selected");
            return;
        }

        // Column 4 of the selected row is expected to hold the Building object itself, not a
        // display string.
        Building building = (Building) listPanel.getSelectedValue(4);
        listener.showData((Object) building);
    }

    public void add() {
        throw new AppException2("1306030100am");
    }

    public void remove() {
        throw new AppException2("1306030101am");
    }

    @Override
    public void viewClicked() {
        openBuilding();
    }

    @Override
    public void newClicked() {
        add();
    }

    @Override
    public void deleteClicked() {
        remove();
    }
}
