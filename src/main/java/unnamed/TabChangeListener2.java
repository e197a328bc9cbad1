/*
 * When the owner's tabbed pane changes selection, refreshes the newly selected tab's table if that
 * tab is a CategoryWorkArea. Other tabs are left alone.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener2 implements ChangeListener
{
	final FilterPanel owner;

	TabChangeListener2(FilterPanel filterPanel2)
	{
		this.owner = filterPanel2;
	}

	public void stateChanged(javax.swing.event.ChangeEvent changeEvent)
	{
		if (owner.tabbedPane.getSelectedComponent() instanceof CategoryWorkArea)
		{
			((CategoryWorkArea) owner.tabbedPane.getSelectedComponent())
				.refreshTable();
		}
	}
}
