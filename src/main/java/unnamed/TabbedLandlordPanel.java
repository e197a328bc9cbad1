/*
 * Shows the building ownership entries held in an OwnerTableModel and lets the user add, view or
 * remove them. New entries come from LandlordAssociationDialog and are appended to the entries
 * vector last passed to setEntries. Removal only sets each selected entry's status to "delete".
 * Viewing hands the selected entry to the owning work area. After adding or removing, both the
 * table and the owner's detail panel are refreshed.
 */
package unnamed;

import java.util.Vector;

public class TabbedLandlordPanel extends AbstractReportPanel {

    private LandlordAssociationDialog entryDialog = new LandlordAssociationDialog();
    private OwnerTableModel table;
    private ItemListWorkArea owner;
    private int selectedIndex = -1;
    private Vector entries = new Vector();

    public TabbedLandlordPanel(ItemListWorkArea owner) {
        super(null);
        this.owner = owner;
        // removeSelected processes every selected row, so more than one row can be acted on at
        // once.
        getTablePanel().setSelectionMode(2);
    }

    public SelectableListPanel createTableModel() {
        table = new OwnerTableModel(this);
        // table is created only here, so setEntries and the button handlers need createTableModel
        // to have run first.
        table.setOwners(getBuilding());
        return table;
    }

    public void setEntries(Vector entries, int index) {
        selectedIndex = index;
        // Keeps the caller's vector itself, so addEntry appends straight into it.
        this.entries = entries;
        table.setOwners(entries);
    }

    public boolean hasNewButton() {
        return true;
    }

    public boolean hasDeleteButton() {
        return true;
    }

    public String getNewButtonCommand() {
        return "tabbedPanel/addTabbedButton";
    }

    public String getViewButtonCommand() {
        return "tabbedPanel/viewTabbedButton";
    }

    public String getDeleteButtonCommand() {
        return "tabbedPanel/removeTabbedButton";
    }

    public void viewSelected() {
        if (table.getSelectedRow() < 0) {
            MessageDialogs.showMessage("You must first select which landlord to view",
                "No Landlord Selected");
            return;
        }

        // Column 6 holds the BuildingInfo object itself rather than a displayed value.
        BuildingInfo entry = (BuildingInfo) table.getSelectedValue(6);
        owner.showItem((Object) entry);
    }

    public void addEntry() {
        entryDialog.setPercentOwned(selectedIndex);
        entryDialog.setLandlords(entries);
        entryDialog.show();
        // A dialog result of 2 ends here without adding anything.
        if (entryDialog.getResult() == 2)
            return;

        BuildingInfo entry = new BuildingInfo(entryDialog.selectedLandlord());
        entry.setAmount(entryDialog.getPercentage());

        entries.add(entry);

        table.refresh();
        owner.getDetailPanel().refreshItems();
    }

    public void removeSelected() {
        if (table.getSelectedRowCount() <= 0) {
            MessageDialogs.showMessage("You must first select which item to remove",
                "No Item Selected");
            return;
        }

        // The prompt wording follows the selection count, and a reply of 1 cancels the removal.
        if (DialogOwner.confirmWarning(table.getSelectedRowCount() == 1
            ? "Are you sure you want to delete this entry ?"
            : "Are you sure you want to delete these entries ?") == 1)
        {
            return;
        }

        // The selected rows are read once before the loop, so reloading the table inside it does
        // not change which rows are processed.
        int[] selected = table.getSelectedRows();
        for (int ii = 0; ii < selected.length; ii++) {
            BuildingInfo entry = (BuildingInfo) table.getValueAt2(selected[ii], 6);            
            entry.setStatus("delete");
            table.setOwners(getBuilding());
        }
        table.refresh();
        owner.getDetailPanel().refreshItems();
    }

    @Override
    public void viewClicked() {
        viewSelected();
    }

    @Override
    public void newClicked() {
        addEntry();
    }

    @Override
    public void deleteClicked() {
        removeSelected();
    }
}
