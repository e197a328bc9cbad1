/*
 * Card table panel with no data card. Its table lists the buildings passed to setItems, and
 * showData shows the chosen building's address in a message box.
 */
package unnamed;

import com.drarara.data.Building;

import java.util.Vector;

/**
 * Buildings tab of a record: a read-only list of its buildings.
 */
public class BuildingPanel4 extends CardTablePanel {

    private BuildingSelectionPanel listPanel;

    public BuildingPanel4(CardPanel context) {
        super(context);
    }

    @Override
    public boolean hasDataPanel() {
        return false;
    }

    @Override
    public TabbedEntryPanel createDataPanel() {
        return null;
    }

    @Override
    public AbstractReportPanel createTablePanel() {
        // Kept in a field so setItems can reach it; setItems relies on this method having run
        // first.
        listPanel = new BuildingSelectionPanel(this, getContext().getName());
        return listPanel;
    }

    public void setItems(Vector buildings) {
        listPanel.setBuildings(buildings);
        refreshTable();
    }

    /**
     * Shows the address of the chosen building.
     */
    @Override
    public void showData(Object item) {
        // Expects a Building; an item of another type throws ClassCastException here.
        Building building = (Building) item;
        MessageDialogs.showMessage(building.getName() + "\n" + building.getAddress() + "\n"
                + building.getCity() + ", " + building.getState() + " " + building.getZip(),
                "Building");
    }
}
