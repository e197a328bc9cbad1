/*
 * Tenant form panel listing the current tenant's line items, with view, new and delete actions
 * that hand items to the ReportTabFactory controller. Each row keeps its LineItem in column 7,
 * which is how selected rows are mapped back to objects. Deleting marks items with the "delete"
 * action instead of removing them, then reloads the table and refreshes the controller's owner.
 */
package unnamed;

/**
 * Displays vehicles for tenant.
 */
public class VehicleListPanel extends TenantFormPanel
{
    private TenantTablePanel2 vehicleTable;
    private ReportTabFactory controller;

    public VehicleListPanel(ReportTabFactory controller)
    {
        this.controller = controller;
        getModel().setDisplayMode(2);
    }

    @Override
    public TenantSelectableTable createModel()
    {
        vehicleTable = new TenantTablePanel2(this);
        // Rows come from the tenant current when the model is created. The same loadTenant call
        // rebuilds them after deletions.
        vehicleTable.loadTenant(getTenant());
        return vehicleTable;
    }

    //opens up the selected item
    @Override
    public void onViewSelected()
    {
        // A negative index means no row is selected, so the user is told and nothing is opened.
        int i = vehicleTable.getSelectedRow();
        if (i < 0)
        {
            MessageDialogs.showMessage("You must first select which vehicle to view", "No Vehicle Selected");
            return;
        }

        LineItem item = (LineItem) vehicleTable.getRowValue(i, 7);
        controller.editItem(item);
    }

    //adds a new item
    @Override
    public void onNewItem()
    {
        LineItem newItem = new LineItem();
        newItem.setTenantId(getTenant().getId());
        // The item is appended to the tenant's invoice list before the controller opens it for
        // editing.
        getTenant().getInvoices().add(newItem);
        controller.editItem(newItem);
    }

    //deletes the selected item
    @Override
    public void onDeleteSelected()
    {
        if (vehicleTable.getSelectedRowCount() <= 0)
        {
            MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
            return;
        }

        // A confirmWarning result of 1 aborts the deletion. The prompt wording switches between
        // singular and plural with the selected row count.
        if (DialogOwner.confirmWarning(vehicleTable.getSelectedRowCount() == 1 ?
                                                            "Are you sure you want to delete this entry ?" :
                                                            "Are you sure you want to delete these entries ?") == 1)
        {
            return;
        }
        // Selected indexes are read once before the loop. Each item is flagged with action
        // "delete", and the table and the controller's owner are refreshed afterwards.
        int[] indexes = vehicleTable.getSelectedRows();
        for (int i = 0; i < indexes.length; i++)
        {
            LineItem item = (LineItem) vehicleTable.getRowValue(indexes[i], 7);
            item.setAction("delete");
            vehicleTable.loadTenant(getTenant());
        }
        vehicleTable.refresh();
        controller.getOwner().refresh();
    }


}
