/*
 * The constructor puts the policy table in selection mode 2. createTableModel seeds the table
 * model from getBuilding, and setItems later replaces its rows with the given vector. Adding a
 * policy appends a new InsurancePolicy to items before opening it. Deleting marks each selected
 * policy with the action "delete" and then commits the model and refreshes the controller's parent
 * panel.
 */
package unnamed;

import java.util.Vector;

/**
 * Table panel listing insurance policies as InsurancePolicy rows; opening a row is handed to the
 * InsurancesTab controller.
 */
public class InsuranceListPanel extends AbstractReportPanel
{
    private InsurancePolicyTableModel table5;
    private InsurancesTab controller;
    private Vector items;

    public InsuranceListPanel(InsurancesTab controller, String buildingName)
    {
        super(buildingName);
        this.controller = controller;
        getOptions().setSelectionMode(2);
    }

    /**
     * The table of policies.
     */
    public SortableTablePanel getOptions()
    {
        return getSortableTablePanel();
    }

    @Override
    public SelectableListPanel createTableModel()
    {
        table5 = new InsurancePolicyTableModel(this, getTitle());
        table5.setPolicies(getBuilding());
        return table5;
    }

    public void setItems(Vector vector)
    {
        items = vector;
        table5.setPolicies(vector);
    }

    public Vector getItems()
    {
        return items;
    }

    public void viewItem()
    {
        if(table5.getSelectedRow() < 0)
        {
            MessageDialogs.showMessage("You must first select which insurance to view", "No Insurance Selected");
            return;
        } else
        {
            // The selected policy is read back through getRowObject with argument 6 and then
            // opened by the controller.
            InsurancePolicy insurancePolicy = (InsurancePolicy)table5.getRowObject(6);
            controller.showData(insurancePolicy);
            return;
        }
    }

    public void addItem()
    {
        InsurancePolicy insurancePolicy = new InsurancePolicy();
        getItems().add(insurancePolicy);
        controller.showData(insurancePolicy);
    }

    public void deleteItems()
    {
        if(table5.getSelectedCount() <= 0)
        {
            MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
            return;
        }
        // 0 picks the singular confirmation text for exactly one selected row; any other count
        // picks the plural text.
        byte messageIndex = (byte)(table5.getSelectedCount() != 1 ? 2 : 0);
        // A result of 1 from the warning dialog cancels the delete.
        if(DialogOwner.confirmWarning(messageIndex == 0 ? "Are you sure you want to delete this entry ?" : "Are you sure you want to delete these entries ?") == 1)
            return;
        // The selected rows are read once, before any policy is marked.
        int selectedRows[] = table5.getSelectedRows();
        for(int i = 0; i < selectedRows.length; i++)
        {
            ((InsurancePolicy)table5.getPolicyAt(selectedRows[i], 6)).setAction("delete");
            table5.setPolicies(getBuilding());
        }

        table5.commit();
        controller.getParentPanel().refresh();
    }

    @Override
    public void viewClicked() {
        viewItem();
    }

    @Override
    public void newClicked() {
        addItem();
    }

    @Override
    public void deleteClicked() {
        deleteItems();
    }
}
