package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EndDateListener implements ActionListener {
	EndDateListener(CategoryTenantReportPanel thePanel) {
		panel = thePanel;
	}

	public void actionPerformed(ActionEvent e) {
		// Passes the category chosen in categoryBox to the cell renderer each time the action fires.
		panel.cellRenderer.setCategory(panel.categoryBox.getSelectedCategory());
	}

	final CategoryTenantReportPanel panel;
}
