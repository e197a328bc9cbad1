/*
 * Applies the date-range and tenant filters chosen on a ReceiptsPanel to a receipt list and
 * refreshes it. It then stores both choices in Settings so reloadFilters can restore them. A wait
 * cursor is shown on the panel and the list for the whole operation.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReceiptFilterListener implements ActionListener
{
    private ReceiptListPanel receiptsList;
    private ReceiptsPanel panel;
    final ReceiptsPanel owner;

    public ReceiptFilterListener(ReceiptsPanel owner, ReceiptListPanel receiptsList, ReceiptsPanel panel)
    {
        this.owner = owner;
        this.receiptsList = receiptsList;
        this.panel = panel;

    }

    public void actionPerformed(ActionEvent e)
    {
        panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        receiptsList.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        receiptsList.loadPreference(owner.dateFilter.getSelectedItem().toString());
        // The tenant combo's selected item must be a Tenant for this cast to succeed.
        receiptsList.setTenantFilter(((Tenant)owner.tenantFilter.getSelectedItem()).getId());

        receiptsList.refresh();

        try
        {
            // The tenant id is read a second time here, through getSelectedTenantId rather than
            // the cast above.
            Settings.setValue("receiptFilter.tenant", Integer.toString(owner.tenantFilter.getSelectedTenantId()));
            Settings.setValue("receiptFilter.dateRange", owner.dateFilter.getSelectedItem().toString());
        }
        catch (ReportException2 hpe)
        {
            Logger.logException(hpe);
            ErrorReporter.reportExceptionWithMessage("Unable to save filter preferences", hpe, false);
        }

        panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        receiptsList.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
