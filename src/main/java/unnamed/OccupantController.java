/*
 * Tenant form panel that lists a tenant's occupants, held as PersonName entries in the tenant's
 * transactions. Viewing and adding pass an entry to the controller. Deleting marks one entry with
 * a "delete" action, then refreshes this table and the controller's owner.
 */
package unnamed;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;

public class OccupantController extends TenantFormPanel {
    private TenantTableModel2 occupantTable;
    private PanelFactory2 controller;

    public OccupantController(PanelFactory2 controller) {
        this.controller = controller;
        getModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    @Override
    public TenantSelectableTable createModel() {
        occupantTable = new TenantTableModel2(this);
        occupantTable.setTenant(getTenant());
        occupantTable.setController(this);
        return occupantTable;
    }

    @Override
    public void onViewSelected() {
        int row = occupantTable.getSelectedRow();
        if (row < 0) {
            MessageDialogs.showMessage("You must first select which occupant to view", "No Occupant Selected");
            return;
        }
        // The selected row index is used directly as the index into the transactions vector, so
        // the table rows must stay in that vector's order.
        PersonName name = (PersonName) getTenant().getTransactions().elementAt(row);
        controller.showData(name);
    }

    @Override
    public void onNewItem() {
        PersonName name = new PersonName();
        name.setTenantId(getTenant().getId());
        // The new entry is appended, so it takes the last index of the transactions vector.
        getTenant().getTransactions().add(name);
        controller.showData(name);
    }

    @Override
    public void onDeleteSelected() {
        // Only one row is acted on, even though the selection mode allows several.
        int row = occupantTable.getSelectedRow();
        if (row < 0) {
            MessageDialogs.showMessage("You must first select which item to delete",
                    "No Item Selected");
            return;
        }
        int result = DialogOwner.confirmWarning("Are you sure you want to delete this entry ?");
        if (result == JOptionPane.NO_OPTION) {
            return;
        }
        ((PersonName) getTenant().getTransactions().elementAt(row)).setAction("delete");
        occupantTable.setTenant(getTenant());
        occupantTable.refresh();
        controller.getOwner().refresh();
    }
}
