package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Marks the attached record as changed (state 1) when a watched document is edited, unless
 * ignore mode 1 is set while the form is being filled.
 */
public class DocumentChangeListener implements DocumentListener {
	private DatabaseRecord target;
	/**
	 * Only 1 suppresses marking. 0 and any other value let edits mark the record.
	 */
	private int ignoreMode = 0;

	public DocumentChangeListener(DatabaseRecord target) {
		this.target = target;
	}

	public void setIgnoreMode(int mode) {
		this.ignoreMode = mode;
	}

	public void attach(DatabaseRecord target) {
		this.target = target;
	}

	public void setTarget(DatabaseRecord target) {
		this.target = target;
	}

	public void insertUpdate(DocumentEvent e) {
		changed();
	}

	public void removeUpdate(DocumentEvent e) {
		changed();
	}

	public void changedUpdate(DocumentEvent e) {
		changed();
	}

	private void changed() {
		if (ignoreMode == 1)
			return;
		// With no record attached, edits are dropped rather than failing.
		if (target != null)
			target.setState(1);
	}
}
