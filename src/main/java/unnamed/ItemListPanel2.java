/*
 * Lists ContactInfo3 items for the current tenant in a ContactTableModel2 and hands viewing and
 * creating to the ListWorkarea2 controller. The item vector is shared: new entries are appended to
 * it, and deletion only marks entries with status "delete" before refreshing the table and the
 * controller's item panel.
 */
package unnamed;

import java.util.Vector;

public class ItemListPanel2 extends TenantFormPanel {
    private ContactTableModel2 table;
    private ListWorkarea2 controller;
    private Vector items;

    public ItemListPanel2(ListWorkarea2 mainForm2) {
        controller = mainForm2;
        getModel().setMode(2);
    }

    public void setItems(Vector items) {
        this.items = items;
        table.setRows(items);
    }

    @Override
    public TenantSelectableTable createModel() {
        table = new ContactTableModel2(ItemListPanel2.this);
        table.setRows(items);
        return table;
    }

    @Override
    public void refreshModel() {
        table.refresh();
    }

    @Override
    public void onViewSelected() {
        int selectedRow = table.getSelectedRow();
        if (selectedRow < 0) {
            MessageDialogs.showMessage("You must first select which item to view",
                    "No Item Selected");
            return;
        }
        // Column 6 holds the ContactInfo3 object itself.
        ContactInfo3 info = (ContactInfo3) table.getCellValue(selectedRow, 6);
        controller.showItem(info);
    }

    @Override
    public void onNewItem() {
        ContactInfo3 entry = new ContactInfo3();
        // The new entry carries the tenant's id and is added to the list before it is shown.
        entry.setSelectedRow(getTenant().getId());
        items.add(entry);
        controller.showItem(entry);
    }

    @Override
    public void onDeleteSelected() {
        if (table.getSelectedRowCount() <= 0) {
            MessageDialogs.showMessage("You must first select which item to delete",
                    "No Item Selected");
            return;
        }
        String message = (table.getSelectedRowCount() == 1) ?
                "Are you sure you want to delete this entry ?" :
                "Are you sure you want to delete these entries ?";
        // A result of 1 from the confirmation cancels the deletion.
        if (DialogOwner.confirmWarning(message) == 1) return;
        int[] selected = table.getSelectedRowIndices();
        for (int i = 0; i < selected.length; i++) {
            ContactInfo3 entry = (ContactInfo3) table.getCellValue(selected[i], 6);
            entry.setStatus("delete");
        }
        table.refresh();
        controller.getItemPanel().reload();


    }

}
