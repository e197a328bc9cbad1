/*
 * On each tab change, refreshes the table of the newly selected tab when that tab is a
 * CardTablePanel; any other selected component is left untouched.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Reloads the accounting tab that has just been selected.
 */
class TabChangeListener3 implements ChangeListener
{
	final FilterPanel owner;

	TabChangeListener3(FilterPanel owner)
	{
		this.owner = owner;
	}

	public void stateChanged(ChangeEvent e)
	{
		Object selected = owner.tabbedPane.getSelectedComponent();
		if (selected instanceof CardTablePanel)
			((CardTablePanel) selected).refreshTable();
	}
}
