/*
 * When the owner's tab pane switches to a ReportWindow tab, refreshes the owner's suggested panel;
 * other tab changes do nothing.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener implements ChangeListener
{

    public void stateChanged(ChangeEvent event)
    {
        if((owner.tabs.getSelectedComponent() instanceof ReportWindow))
            owner.suggestedPanel.refreshView();
    }

    final InvoicePanel4 owner;

    TabChangeListener(InvoicePanel4 invoicepanel)
    {
        owner = invoicepanel;
    }
}
