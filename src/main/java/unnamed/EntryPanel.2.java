package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;

/**
 * Edit tab for one tenant event; moving away writes valid edits back to the tenant.
 */
public class EntryPanel extends TabbedPanel {
    EntryEditPanel entryPanel;

    public EntryPanel(ListAndEditController panel, TenantWorkArea workArea) {
        super(panel, workArea);
    }

    @Override
    public JPanel createContent() {
        entryPanel = new EntryEditPanel(getController());
        return entryPanel;
    }

    @Override
    public void showItem(Object item) {
        entryPanel.setEntry((TenantEvent) item);
    }

    @Override
    public void onNew(ActionEvent ev) {
        // Build entryPanel and check to see if it is valid.
        TenantEvent event = entryPanel.buildEntry();
        // Invalid entries are dropped without a message when the user moves to a new or listed
        // entry.
        if (event.isValid()) {
            getTenant().updateEvent(event);
        }

        // Create a new tenant event.
        event = new TenantEvent();
        // The new event is linked to the tenant and added before it is shown, so it appears in the
        // tenant's list even if left empty.
        event.setTenantId(getTenant().getId());

        // Add the new event to the tenant.
        getTenant().addEvent(event);

        entryPanel.setEntry(event);
    }

    @Override
    public void onList(ActionEvent ev) {
        TenantEvent event = entryPanel.buildEntry();
        if (event.isValid()) {
            getTenant().updateEvent(event);
        }

        super.onList(ev);
    }

    @Override
    public void onDelete(ActionEvent ev) {
        // Make sure user really wants to delete this entry.
        int option = DialogOwner.confirmWarning("Are you sure you want to delete this entry ?");
        // A result of 1 means the user declined.
        if (option == 1) {
            return;
        }

        // Get the entry being edited.
        TenantEvent event = entryPanel.buildEntry();

        // Mark the tenant event to be deleted then try to delete it.
        event.setState("delete");
        super.onDelete(ev);
    }
}
