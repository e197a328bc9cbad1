/*
 * Refreshes the report panel only when a combo box's selection actually changes, ignoring null
 * selections and repeats of the last item seen.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class SelectionChangeListener implements ActionListener {
	final ReportPanel owner;
	private Object lastSelection;

	SelectionChangeListener(ReportPanel reportPanel) {
		owner = reportPanel;
	}

	public void actionPerformed(ActionEvent actionEvent) {
		JComboBox comboBox = (JComboBox)actionEvent.getSource();
		Object obj = comboBox.getSelectedItem();
		if(obj == null)
			return;
		// lastSelection starts as null, so the first non-null selection always triggers a refresh.
		boolean isEqual = obj.equals(lastSelection);
		lastSelection = obj;
		if(!isEqual)
			owner.refreshView();
	}
}
