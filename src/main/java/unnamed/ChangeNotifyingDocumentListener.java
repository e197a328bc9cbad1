package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Marks the scheduled receipt panel as changed when a watched document is edited.
 */
public class ChangeNotifyingDocumentListener implements DocumentListener {
    private final InvoicePanel3 host;

    public ChangeNotifyingDocumentListener(InvoicePanel3 host) {
        this.host = host;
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

    /**
     * Every kind of edit, attribute changes included, marks the panel dirty. A null host is
     * ignored.
     */
    private void changed() {
        if (host != null)
            host.markDirty();
    }
}
