/*
 * Hosts a building-association editor in a tabbed entry panel: the main panel is a BuildingPanel
 * built from the filter, and a BuildingAssociationPanel dialog supplies new associations. setItems
 * must be called first with the shared association list and selected building index. The new
 * button opens the dialog over that list, wraps the chosen building and percentage in a
 * BuildingInfo, appends it and refreshes the table. The list button drops the current association
 * if it is empty, and the delete button marks it with the "delete" action before the base class
 * handles the click.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JPanel;

public class AssociationTabsPanel extends TabbedEntryPanel {
    /**
     * Created by createMainPanel; setData, onRefresh, addTab and the click handlers all need it to
     * exist first.
     */
    private BuildingPanel tabPanel;
    private BuildingAssociationPanel dialog;
    /**
     * Association list shared with the caller through setItems; it starts empty and is replaced,
     * not copied, by setItems.
     */
    private Vector items;
    /**
     * Building index passed to the dialog; -1 until setItems supplies one.
     */
    private int selectedIndex;

    public AssociationTabsPanel(EntryWorkArea entryworkarea, CardPanel cardpanel) {
        super(entryworkarea, cardpanel);
        dialog = new BuildingAssociationPanel();
        items = new Vector();
        selectedIndex = -1;
    }

    @Override
    public void onSelect(Object obj) {
    }

    @Override
    public void setData(CardPanel cardPanel) {
        super.setData(cardPanel);
        tabPanel.setOwnerData(cardPanel);
    }

    @Override
    public void onRefresh() {
        tabPanel.initLayout();
    }

    @Override
    public String newButtonKey() {
        return "tabbedPanel/addTabbedButton";
    }

    @Override
    public String deleteButtonKey() {
        return "tabbedPanel/removeTabbedButton";
    }

    public void addTab(BuildingInfo building) {
        tabPanel.setBuilding(building);
    }

    @Override
    public JPanel createMainPanel() {
        tabPanel = new BuildingPanel(getFilter());
        return tabPanel;
    }

    @Override
    public void onListClicked(ActionEvent event) {
        // Cursor type 3 is Cursor.WAIT_CURSOR, and type 0 below is Cursor.DEFAULT_CURSOR.
        setCursor(Cursor.getPredefinedCursor(3));
        BuildingInfo item = tabPanel.collectBuilding();
        // An association with no content is dropped from the shared list before the base class
        // moves to the list view, so it never reaches the table.
        if (item.isEmpty()) {
            getItems().remove(item);
        }
        super.onListClicked(event);
        setCursor(Cursor.getPredefinedCursor(0));
    }

    @Override
    public void onDeleteClicked(ActionEvent e) {
        // A confirmWarning result of 1 means the user declined, and the association is left
        // untouched.
        if (DialogOwner.confirmWarning("Are you sure you want to remove this association ?") == 1) {
            return;
        }
        BuildingInfo item = tabPanel.collectBuilding();
        item.setAction("delete");
        super.onDeleteClicked(e);
    }

    public void setItems(Vector items, int selectedIndex) {
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    public Vector getItems() {
        return items;
    }

    @Override
    public void onNewClicked(ActionEvent event) {
        dialog.setBuildingIndex(selectedIndex);
        dialog.setBuildings(items);
        dialog.show();
        // A dialog result of 2 cancels, so nothing is added.
        if (dialog.getResult() == 2) {
            return;
        } else {
            BuildingInfo item = new BuildingInfo(dialog.getSelectedBuilding());
            item.setAmount(dialog.getPercentage());
            getItems().add(item);
            tabPanel.setBuilding(item);
            getModel().getTable().refresh();
            return;
        }
    }
}
