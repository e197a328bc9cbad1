/*
 * Tenant form panel that lists a tenant's entries and lets the user view, add or delete them.
 * Column 8 of each row holds its WorkOrder, and viewing or adding passes that order to the
 * controller to show. Deleting only marks orders with a "delete" action, then refreshes this table
 * and the controller's owner.
 */
package unnamed;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;

public class LeaseController extends TenantFormPanel {
    private TenantLedgerTableModel leaseTable;
    private PanelFactory3 controller;

    public LeaseController(PanelFactory3 controller) {
        this.controller = controller;
        // Several rows can be selected at once, so onDeleteSelected can mark many entries in one
        // pass.
        getModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    @Override
    public TenantSelectableTable createModel() {
        leaseTable = new TenantLedgerTableModel(this);
        leaseTable.setTenant(getTenant());
        return leaseTable;
    }

    @Override
    public void onViewSelected() {
        int row = leaseTable.getSelectedRow();
        if (row < 0) {
            MessageDialogs.showMessage("You must first select which lease to view", "No Lease Selected");
            return;
        }
        WorkOrder order = (WorkOrder) leaseTable.getValueAt(row, 8);
        controller.showData(order);
    }

    @Override
    public void onNewItem() {
        WorkOrder order = new WorkOrder();
        order.setTenantId(getTenant().getId());
        // The new order joins the tenant's charges as soon as it is created, before the controller
        // shows it.
        getTenant().getCharges().add(order);
        controller.showData(order);
    }

    @Override
    public void onDeleteSelected() {
        if ((leaseTable.getSelectedRowCount() > 0)) {
            // One selected row gets the singular question and two or more get the plural one.
            String message = (leaseTable.getSelectedRowCount() == 1) ? "Are you sure you want to delete this entry ?" : "Are you sure you want to delete these entries ?";
            int result = DialogOwner.confirmWarning(message);
            if (result == JOptionPane.NO_OPTION) {
                return;
            } else {
                int[] rows = leaseTable.getSelectedRows2();
                for (int row = 0; row < rows.length; row++) {
                    ((WorkOrder) leaseTable.getValueAt(rows[row], 8)).setAction("delete");
                    leaseTable.setTenant(getTenant());
                }
                leaseTable.refresh();
                controller.getOwner().refresh();
            }
        } else {
        	MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
        }
    }
}
