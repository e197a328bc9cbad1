package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the entry when the save button is pressed
 */
class ActionPanelListener implements ActionListener
{
	final AccountingEntryListArea panel;

	ActionPanelListener( AccountingEntryListArea workArea )
	{
		panel = workArea ;
	}

	public void actionPerformed( ActionEvent e  )
	{
		// Only events from the save button act; other sources that share this listener do nothing.
		if( e.getSource() == panel.saveButton )
			panel.saveEntry();
	}
}
