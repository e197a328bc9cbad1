/*
 * Relays text insertions and removals in a Swing document to a DocumentOwner through
 * onDocumentChanged, unless suppressEvents is 1; any changedUpdate notification throws a
 * RuntimeException instead.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class DocumentUpdateListener implements DocumentListener
{
    DocumentOwner owner;
    /**
     * A value of 1 makes both insert and remove events return early; any other value lets them
     * through.
     */
    private int suppressEvents = 0;

    public DocumentUpdateListener(DocumentOwner owner)
    {
        this.owner = owner;
    }

    public void changedUpdate(DocumentEvent e)
    {
        throw new RuntimeException("Error, please call support");
    }

    public void insertUpdate(DocumentEvent e)
    {
    	//used to suppress document event propagation
        if (this.suppressEvents == 1)
            return;

        if (this.owner != null)
            this.owner.onDocumentChanged();
    }

    public void removeUpdate(DocumentEvent e)
    {
        if (this.suppressEvents == 1)
            return;

        this.owner.onDocumentChanged();
    }
}
