/*
 * Document listener that calls startEditing on the target color-code panel whenever text is
 * inserted or removed. While suppressed equals 1, those events are ignored; any other value lets
 * them through. An attribute change throws a RuntimeException.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class TextChangeListener implements DocumentListener {

	AccountingColorCodePanel target;

	private int suppressed = 0;

	public TextChangeListener(AccountingColorCodePanel target) {
		super();
		this.target = target;
	}

	public void setSuppressed(int i) {
		this.suppressed = i;
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		throw new RuntimeException("Error, please call support");
	}

	@Override
	public void insertUpdate(DocumentEvent e) {

		if (suppressed == 1) {
			return;
		}

		if (target != null)
			target.startEditing();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {

		if (suppressed == 1) {
			return;
		}

		target.startEditing();
	}

}
