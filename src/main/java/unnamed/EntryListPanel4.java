package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;

/**
 * Edit card of a tenant's Employers tab; edits are kept in the tenant's employer list until the
 * tenant is saved.
 */
public class EntryListPanel4 extends TabbedPanel {
    private ContactInfoPanel form;

    public EntryListPanel4(ControllerPage owner, TenantWorkArea controller) {
        super(owner, controller);
    }

    @Override
    public JPanel createContent() {
        form = new ContactInfoPanel(getController());
        return form;
    }

    @Override
    public void showItem(Object item) {
        form.writeToFields((PropertyDetails) item);
    }

    /**
     * Reloads the form's lists from the database.
     */
    public void reloadEntries() throws ReportException2 {
        // Failures reach the caller as ReportException2.
        form.loadFromDatabase();
    }

    /**
     * An employer left blank (isBlank) is dropped before a new one is started.
     */
    @Override
    public void onNew(ActionEvent e) {
        PropertyDetails detail = form.readFromFields();
        if (detail.isBlank())
            getTenant().getLetters().remove(detail);
        detail = new PropertyDetails();
        // Links the new entry to the tenant before it joins getLetters().
        detail.setTenantId(getTenant().getId());
        getTenant().getLetters().add(detail);
        form.writeToFields(detail);
    }

    @Override
    public void onList(ActionEvent e) {
        PropertyDetails detail = form.readFromFields();
        if (detail.isBlank())
            getTenant().getLetters().remove(detail);
        super.onList(e);
    }

    @Override
    public void onDelete(ActionEvent e) {
        // 1 means the user declined.
        if (DialogOwner.confirmWarning("Are you sure you want to delete this entry ?") == 1)
            return;
        // The entry is only marked. It stays in the list and is handled when the tenant is saved.
        form.readFromFields().setStatus("delete");
        super.onDelete(e);
    }
}
