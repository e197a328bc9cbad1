/*
 * Marks an invoice holder dirty when text is inserted into or removed from a watched document,
 * unless events are suppressed.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SuppressibleDocumentListener implements DocumentListener {
	InvoiceHolder owner;
	private int suppressed = 0;

	public SuppressibleDocumentListener(InvoiceHolder holder) {
		owner = holder;
	}

	/**
	 * Passing 1 silences insert and remove events, and any other value lets them through again.
	 */
	public void setSuppressed(int x) {
		suppressed = x;
	}

	public void changedUpdate(DocumentEvent e) {
		throw new RuntimeException("Error, please call support");
	}

	public void insertUpdate(DocumentEvent e) {
		if (suppressed == 1)
			return;
		if (owner != null)
			owner.markDirty();
	}

	public void removeUpdate(DocumentEvent e) {
		if (suppressed == 1)
			return;
		owner.markDirty();
	}
}
