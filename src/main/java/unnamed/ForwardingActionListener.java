/*
 * Passes every action event it receives straight to the invoice list panel's onEmail handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener implements ActionListener {

	final InvoiceListPanel2 dispatcher;

	ForwardingActionListener(InvoiceListPanel2 dispatcher) {

		this.dispatcher = dispatcher;
	}

	public void actionPerformed(ActionEvent event) {

		dispatcher.onEmail(event);
	}
}
