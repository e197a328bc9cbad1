package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * If a building or unit is selected, automatically select the tenant living there.
 */
class AutoFillListener3 implements ActionListener
{
    final WorkOrderPanel2 owner;

    AutoFillListener3(WorkOrderPanel2 owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event)
    {
        Object value = ((JComboBox)event.getSource()).getSelectedItem();
        // A cleared selection has nothing to autofill from.
        if (value == null) return;
        // True when the same item is selected again; that skips the autofill.
        boolean changed = value.equals(owner.pendingValueB);
        owner.pendingValueB = value;

        // Only fills an empty tenant, never one the user picked.
        if (!changed && owner.tenantCombo.getSelectedTenantId() == -1)
        {
            // A database failure is logged and reported, and the tenant stays empty.
            try {
                owner.selectTenantFromLocation();
            } catch (ReportException2 e) {
                Logger.logException(e);
                ErrorReporter.reportExceptionWithMessage("Error connecting to the database to autofill the tenant information", e, false);
            }
        }
    }
}
