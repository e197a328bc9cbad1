/*
 * Forwards clicks on a BaseTabPanel's new, view and delete buttons to its onNew, onView and
 * onDelete handlers. The source is matched by reference, and other sources do nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener implements ActionListener
{
	final BaseTabPanel owner;

	DialogActionListener(BaseTabPanel owner)
	{
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent ae)
	{
		Object source = ae.getSource();

    if (source == owner.newButton)
			owner.onNew();
    else if (source == owner.viewButton)
			owner.onView();
    else if (source == owner.deleteButton)
			owner.onDelete();
	}
}
