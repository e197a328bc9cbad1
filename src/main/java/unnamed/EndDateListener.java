package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EndDateListener implements ActionListener {
	EndDateListener(CategoryTenantReportPanel thePanel) {
		panel = thePanel;
	}

	public void actionPerformed(ActionEvent e) {
		// Copies the date from categoryBox into cellRenderer25 each time the action fires.
		panel.cellRenderer25.setDate(panel.categoryBox.getDate());
	}

	final CategoryTenantReportPanel panel;
}
