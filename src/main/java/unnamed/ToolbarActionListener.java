/*
 * Dispatches invoice toolbar clicks by comparing the event source to the host's accept, delete and
 * list buttons; any other source is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener implements ActionListener {

	final InvoicePanel2 host;

	ToolbarActionListener(InvoicePanel2 host) {

		this.host = host;
	}

	public void actionPerformed(ActionEvent event) {

		Object source = event.getSource();

		if (source == host.acceptButton) {
			host.acceptInvoice();
		}
		else if (source == host.deleteButton) {
			host.deleteInvoice();
		}
		else if (source == host.listButton) {
			host.listInvoices();
		}
	}
}
