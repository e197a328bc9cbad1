/*
 * Keeps the invoice form's items panel in step with the tenant combo by passing the combo's
 * selected tenant id to the items panel on each action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionActionListener2 implements ActionListener
{
    final InvoiceFormPanel owner;

    SelectionActionListener2(InvoiceFormPanel invoiceformpanel)
    {
        owner = invoiceformpanel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        owner.itemsPanel.setTenantId(owner.tenantCombo.getSelectedTenantId());
    }
}
