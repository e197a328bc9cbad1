package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the reports view only when the owner's reports button is the source; every other source is
 * ignored.
 */
class ReportsMenuListener implements ActionListener
{

    @Override
    public void actionPerformed(final ActionEvent event)
    {
	// Compares by reference, so only that exact button instance counts.
	if (event.getSource() == this.owner.reportsButton)
	{
	    this.owner.showReports();
	}
    }

    final GuiFrame owner;

    ReportsMenuListener(final GuiFrame frame)
    {
	this.owner = frame;
    }
}
