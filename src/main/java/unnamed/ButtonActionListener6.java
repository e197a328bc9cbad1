/*
 * Routes clicks from a report panel's generate, print and email buttons to the matching owner
 * method; an event from any other source is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener6 implements ActionListener {
	final ReportPanel owner;

	ButtonActionListener6(ReportPanel reportpanel) {
		owner = reportpanel;
	}

	public void actionPerformed(ActionEvent actionevent) {
		Object obj = actionevent.getSource();
		if (obj == ((ReportPanel) (owner)).generateButton)
			owner.generateReport();
		else if (obj == ((ReportPanel) (owner)).printButton)
			owner.printReport();
		else if (obj == ((ReportPanel) (owner)).emailButton)
			owner.emailReport();
	}
}
