package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the receipt only when the owner's save button is the source; every other source is
 * ignored.
 */
class ReportsMenuListener implements ActionListener
{

    @Override
    public void actionPerformed(final ActionEvent event)
    {
	// Compares by reference, so only that exact button instance counts.
	if (event.getSource() == this.owner.saveButton)
	{
	    this.owner.saveReceipt();
	}
    }

    final ReceiptTabPanel2 owner;

    ReportsMenuListener(final ReceiptTabPanel2 frame)
    {
	this.owner = frame;
    }
}
