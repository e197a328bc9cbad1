/*
 * Marks an invoice panel dirty when a combo box moves to a different, non-null item, unless the
 * listener is in mode 1.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class ComboSelectionListener implements ActionListener {

    private InvoicePanel3 host;
    private int mode = 0;
    private Object previousSelection;

    public ComboSelectionListener(InvoicePanel3 host) {

        this.host = host;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void actionPerformed(ActionEvent event) {

        JComboBox combo = (JComboBox) event.getSource();
        Object selectedItem = combo.getSelectedItem();
        // A null selection is ignored and leaves the remembered item unchanged.
        if (selectedItem == null) return;

        boolean sameAsPrevious = selectedItem.equals(previousSelection);
        // The last item is recorded even in mode 1, so leaving mode 1 and then choosing that same
        // item again marks nothing dirty.
        previousSelection = selectedItem;

        if (mode == 1) {
            // in mode 1 selection changes do not mark the host dirty
            return;
        }
        if (!sameAsPrevious) {
            if (host != null) {
                host.markDirty();
            }
        }
    }
}
