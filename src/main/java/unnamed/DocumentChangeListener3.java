package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Resets the panel's buttons on any text insert or removal.
 */
public class DocumentChangeListener3 implements DocumentListener {
    private ReportPanel owner;

    /**
     * Constructor for the listener. Class takes in reference to ReportPanel which is
     * notified of changes to the document.
     */
    public DocumentChangeListener3(ReportPanel panel) {
        owner = panel;
    }

    // Gives notification that there was a change to the style of an attribute
    // or set of attributes. Throw error, because this should never happen for plain text.
    public void changedUpdate(DocumentEvent e) {
        // Plain-text documents never send attribute changes, so one arriving here means the
        // document type is wrong, and it fails immediately.
        throw new AppException2("2607030951pm");
    }

    // Gives notification that there was an insert into the document.
    public void insertUpdate(DocumentEvent e) {
        owner.resetButtons();
    }

    // Gives notification that a portion of the document has been removed.
    public void removeUpdate(DocumentEvent e) {
        owner.resetButtons();
    }
}
