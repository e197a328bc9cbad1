/*
 * Document listener that refreshes the edit panel's parent each time text is inserted into or
 * removed from the document. An attribute change, reported through changedUpdate, throws a
 * RuntimeException instead.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class ReportDocumentListener implements DocumentListener {

	final TenantEditPanel2 editPanel;

	ReportDocumentListener(TenantEditPanel2 tenantEditPanel) {

		this.editPanel = tenantEditPanel;
	}

	@Override
	public void changedUpdate(DocumentEvent e) {

		throw new RuntimeException("Error, please call support");
	}

	@Override
	public void insertUpdate(DocumentEvent e) {

		editPanel.parent.refresh();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {

		editPanel.parent.refresh();
	}

}
