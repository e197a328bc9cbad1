package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Watches the tenant combo and autofills tenant data from the location when no tenant is selected.
 */
class TenantSelectionListener implements ActionListener {
    TenantSelectionListener(AccountingEntryPanel owningPanel) {
        owner = owningPanel;
    }
    /**
     * Monitor the combo box. If the current item
     * is not the same as the last item, remember the 
     * new value. If the selection changed while no tenant
     * is selected, autofill the tenant information.
     */
    public void actionPerformed(ActionEvent e) {
        Object item = ((JComboBox)e.getSource()).getSelectedItem();
        if (item == null) return;
        // The last selection is stored on the owner, so repeated events for the same item are
        // ignored.
        Object lastItem = owner.lastSelection;
        boolean same = item.equals(lastItem);
        owner.lastSelection = item;
        if (same) return;
        if (owner.tenantCombo == null) return;
        int tenantId = owner.tenantCombo.getSelectedTenantId();
        // -1 means no tenant is chosen; only then is the tenant synced from the location.
        if (tenantId == -1) {
            try {
                owner.syncTenantFromLocation();
            } catch (ReportException2 exc) {
                ErrorLogger.logException(exc);
                String msg = "Error connecting to the database to autofill the tenant information";
                // Database errors are logged and reported, and the selection change still stands.
                ErrorReporter.reportExceptionWithMessage(msg,exc, false);
            }
        }
    }
    final AccountingEntryPanel owner;
}
