/*
 * Edit panel for tenants whose actions defer to TenantWorkArea. New switches to the tenantPanel
 * card and starts editing, while List returns to the tenantList card in browse mode and
 * reinitialises the work area. checkValid saves through the controller, and Print prints the entry
 * or list only outside edit mode. Each action shows the wait cursor while it runs.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;

public class TenantPanel extends RecordEditPanel {

    private TenantWorkArea controller;
    private JButton emailButton;

    public TenantPanel(TenantWorkArea tenantworkarea) {
        controller = tenantworkarea;
        setStatus("Tenant List");
    }

    @Override
    public boolean checkValid() {
        // Predefined cursor 3 is WAIT_CURSOR and 0 is DEFAULT_CURSOR; an exception before the
        // reset leaves the wait cursor showing.
        setCursor(Cursor.getPredefinedCursor(3));
        controller.saveTenants();
        setCursor(Cursor.getPredefinedCursor(0));
        // Always reports success; validation happens in canSave through validateTenant.
        return true;
    }

    @Override
    public boolean canSave() {
        return controller.validateTenant();
    }

    @Override
    public void onButtonsChanged(Vector vector) {
        // Each call creates a new email button and appends it to the caller's button list.
        emailButton = new JButton("email");
        vector.add(emailButton);
        emailButton.addActionListener(new ActionDelegate(this));
    }

    final void onEmail(ActionEvent actionevent) {
        controller.emailEntryOrList();
    }

    @Override
    public void onNew(ActionEvent actionevent) {
        setCursor(Cursor.getPredefinedCursor(3));
        super.onNew(actionevent);
        // The card names tenantPanel and tenantList must match cards the work area knows.
        controller.selectCard("tenantPanel");
        controller.editTenant();
        setStatus("Tenant Entry");
        endEdit();
        setCursor(Cursor.getPredefinedCursor(0));
    }

    @Override
    public void onSave(ActionEvent actionevent) {
        setCursor(Cursor.getPredefinedCursor(3));
        super.onSave(actionevent);
        setCursor(Cursor.getPredefinedCursor(0));
    }

    @Override
    public void reset() {
        setCursor(Cursor.getPredefinedCursor(3));
        // Reset is skipped when the controller reports the list as not editable.
        if (controller.isListEditable())
            super.reset();
        setCursor(Cursor.getPredefinedCursor(0));
    }

    @Override
    public void onList() {
        setCursor(Cursor.getPredefinedCursor(3));
        super.onList();
        controller.selectCard("tenantList");
        endEdit();
        showBrowseMode();
        setStatus("Tenant List");
        controller.init();
        setCursor(Cursor.getPredefinedCursor(0));
    }

    @Override
    public void onPrint(ActionEvent actionevent) {
        setCursor(Cursor.getPredefinedCursor(3));
        super.onPrint(actionevent);
        if (!isEditMode())
            controller.printEntryOrList();
        setCursor(Cursor.getPredefinedCursor(0));
    }

}
