package unnamed;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Edit card of a tenant's Contacts or References tab; edits are kept in the list until the tenant
 * is saved.
 */
public class EntryListPanel5 extends TabbedPanel {
    private VendorEditPanel form;
    private Vector items = new Vector();
    /**
     * Set by showItem. Until then the form has shown no entry, and save does nothing.
     */
    private boolean showing = false;

    public EntryListPanel5(ListWorkarea2 owner, TenantWorkArea controller) {
        super(owner, controller);
    }

    @Override
    public JPanel createContent() {
        form = new VendorEditPanel(getController());
        return form;
    }

    public void setItems(Vector items) {
        // The given Vector is kept, not copied, so entries added here go into the caller's list.
        this.items = items;
    }

    @Override
    public void showItem(Object item) {
        form.setVendor((ContactInfo3) item);
        showing = true;
    }

    /**
     * Copies the form into the entry it shows.
     */
    public void save() {
        // Skipped before any entry is shown, so the form is not read before it holds an entry.
        if (showing)
            form.buildVendor();
    }

    /**
     * An entry left blank (isBlank) is dropped before a new one is started.
     */
    @Override
    public void onNew(ActionEvent e) {
        ContactInfo3 entry = form.buildVendor();
        if (entry.isBlank())
            items.remove(entry);
        entry = new ContactInfo3();
        entry.setSelectedRow(getTenant().getId());
        items.add(entry);
        form.setVendor(entry);
    }

    @Override
    public void onList(ActionEvent e) {
        ContactInfo3 entry = form.buildVendor();
        if (entry.isBlank())
            items.remove(entry);
        super.onList(e);
    }

    @Override
    public void onDelete(ActionEvent e) {
        // 1 means the user declined.
        if (DialogOwner.confirmWarning("Are you sure you want to delete this entry ?") == 1)
            return;
        // The entry is only marked. It stays in items until the tenant is saved.
        form.buildVendor().setStatus("delete");
        super.onDelete(e);
    }
}
