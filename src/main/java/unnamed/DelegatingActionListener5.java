package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the schedule button to the list panel's schedule handler.
 */
class DelegatingActionListener5 implements ActionListener {

	/**
	 * Every click goes to this panel's onSchedule. It is set once, at construction.
	 */
	final InvoiceListPanel2 dispatcher;

	DelegatingActionListener5(InvoiceListPanel2 dispatcher) {
		this.dispatcher = dispatcher;
	}

	public void actionPerformed(ActionEvent event) {
		dispatcher.onSchedule(event);
	}
}
