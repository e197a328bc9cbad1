/*
 * On any action, filters the owner's items table to the tenant currently selected in the owner's
 * tenant box.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener4 implements ActionListener {
	final ReceiptPanel4 owner;

	ForwardingActionListener4( ReceiptPanel4 owner ) {
		this.owner = owner;
	}

	public void actionPerformed( ActionEvent e ) {
		owner.itemsTable.filterByTenant( owner.tenantBox.getSelectedTenantId() );
	}
}
