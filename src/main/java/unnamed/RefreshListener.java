/*
 * Any action event it receives makes the given report panel reset its buttons.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RefreshListener
		implements ActionListener
{
	private ReportPanel controller;

	public RefreshListener(ReportPanel controller)
	{
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent actionevent)
	{
		controller.resetButtons();
	}
}
