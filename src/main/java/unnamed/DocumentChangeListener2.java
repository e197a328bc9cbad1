/*
 * Document listener that calls cancel() on its ButtonBarForm for every kind of change: inserted
 * text, removed text and attribute changes alike.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class DocumentChangeListener2 implements DocumentListener {
	
    final ButtonBarForm target;
    
    public DocumentChangeListener2(ButtonBarForm panel) {
		target = panel;
	}
    
	public void changedUpdate(DocumentEvent e) {
		target.cancel();
	}

	public void insertUpdate(DocumentEvent e) {
		target.cancel();
	}

	public void removeUpdate(DocumentEvent e) {
		target.cancel();
	}

}
