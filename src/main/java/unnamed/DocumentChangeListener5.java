/*
 * Marks the given account tab as being edited whenever text is inserted into or removed from a
 * document it listens to, unless suppression is on.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class DocumentChangeListener5 implements DocumentListener {

	AccountTabPanel target;

	/**
	 * Only the value 1 suppresses events. 0 and any other value let them through.
	 */
	private int suppressed = 0;

	public DocumentChangeListener5(AccountTabPanel file)
	{
		target = file;
	}

	public void setSuppressed(int edit)
	{
		suppressed = edit;
	}

	public void changedUpdate(DocumentEvent documentevent)
	{
		// Attribute changes raise an unchecked exception, so this listener must only be attached
		// to documents that never fire changedUpdate.
		throw new RuntimeException("Error, please call support");
	}

	public void insertUpdate(DocumentEvent documentevent)
	{
		if(suppressed == 1)
			return;
		// With a null target, an insert does nothing.
		if(target != null) {
			target.markEditing();
		}
	}

	public void removeUpdate(DocumentEvent documentevent)
	{
		if(suppressed == 1)
			return;
		target.markEditing();
	}
}
