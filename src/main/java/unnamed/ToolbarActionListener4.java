/*
 * Handles every toolbar event of the owner list panel. It compares the event source by identity
 * with the view, new and delete buttons and calls the matching owner method. Events from any other
 * source are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener4 implements ActionListener
{
	final LandlordListPanel2 owner;

	ToolbarActionListener4(LandlordListPanel2 listPanel2)
	{
		this.owner = listPanel2;
	}

	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		if (source == owner.viewButton)
		{
			owner.viewSelected();
		}
		else if (source == owner.newButton)
		{
			owner.onNew(e);
		}
		else if (source == owner.deleteButton)
		{
			owner.deleteSelected();
		}
	}
}
