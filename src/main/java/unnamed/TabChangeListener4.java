/*
 * On each tab change, compares the selected tab by identity with the owner's scheduled and
 * suggested receipt panels and refreshes only the one that matches; any other tab triggers
 * nothing.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Reloads the receipts tab that has just been selected.
 */
class TabChangeListener4 implements ChangeListener
{
	final ReceiptsPanel owner;

	TabChangeListener4(ReceiptsPanel owner)
	{
		this.owner = owner;
	}

	public void stateChanged(ChangeEvent e)
	{
		Object selected = owner.tabs.getSelectedComponent();
		if (selected == owner.scheduledReceipts)
			owner.scheduledReceipts.refreshTable();
		else if (selected == owner.suggestedReceipts)
			owner.suggestedReceipts.refreshTable();
	}
}
