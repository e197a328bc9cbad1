/*
 * Wraps a list panel that the subclass supplies inside a tab panel and keeps that list bound to
 * one building record. setBuilding stores the record and pushes it to the list. Refresh and reload
 * requests both end in the list's refresh, and viewSelected hands off to onView.
 */
package unnamed;

public abstract class AbstractReportPanel extends BaseTabPanel {
    /**
     * createTableModel runs here, during field initialization, before any subclass constructor
     * body, so an override must not rely on its own class's fields.
     */
    private SelectableListPanel listPanel = createTableModel();
    private DatabaseRecord building;

    public abstract SelectableListPanel createTableModel();

    public AbstractReportPanel(String title) {
        super(title);
        // building is still null at this point, so the list starts with no record bound.
        listPanel.setListModel(building);
        buildPanel();
    }

    @Override
    public SortableTablePanel getSortableTablePanel() {
        // The stored building is applied again before the panel is handed out.
        listPanel.setListModel(building);
        return listPanel;
    }

    public void setBuilding(DatabaseRecord key) {
        building = key;
        listPanel.setListModel(key);
    }

    public void refreshModel() {
        listPanel.refresh();
    }

    public void refreshData() {
        refreshModel();
    }

    public void reloadData() {
        refreshModel();
    }

    /**
     * Runs the view action on the selected row.
     */
    public void viewSelected() {
        onView();
    }

    public DatabaseRecord getBuilding() {
        return building;
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onSelect() {
    }

    @Override
    public void onClose() {
    }
}
