/*
 * Forwards every action event unchanged to the target panel's scheduleReceipt, so that method can
 * serve as a button listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener6 implements ActionListener {
        final ReceiptListPanel2 target;

    DelegatingActionListener6(ReceiptListPanel2 target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent e) {
        this.target.scheduleReceipt(e);

    }

}
