/*
 * Applies the contact type picked in the filter: it shows wait cursors, loads the table panel's
 * preference for the selected type (or all), stores that choice in settings, reloads the table and
 * restores the default cursors.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactTypeFilterListener implements ActionListener
{
	private ContactTablePanel tablePanel;
	private ContactsPanel contactsPanel;
	/**
	 * Set from the first constructor argument and read for the filter value; the third argument is
	 * kept in contactsPanel and only has its cursor changed.
	 */
	final ContactsPanel filterView;

	
	public ContactTypeFilterListener(ContactsPanel contactsPanel,ContactTablePanel contactTablePanel,ContactsPanel contactsEditor)
	{
		filterView = contactsPanel;
		tablePanel = contactTablePanel;
		this.contactsPanel = contactsEditor;
	}

	public void actionPerformed(ActionEvent e)
	{
		// show the wait cursor
		contactsPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		tablePanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
        tablePanel.loadPreference(filterView.contactFilter.getSelectedOrAll());
		// A settings write failure is logged and reported, but the table is still reloaded with
		// the new filter.
		try
		{
			Settings.setValue("contactFilter.typeFilter",filterView.contactFilter.getSelectedOrAll());
		}
		catch (ReportException2 ex)
		{
			Logger.logException(ex);
			ErrorReporter.reportExceptionWithMessage(
				"Error saving filter preferences",
				ex,false);
			
		}

		tablePanel.reload();
		
		// turn off the cursor
		contactsPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		tablePanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
