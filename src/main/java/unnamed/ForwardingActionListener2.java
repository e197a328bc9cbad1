/*
 * Relays each action event it receives, unchanged, to the target receipt panel's emailReceipt
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener2 implements ActionListener {
  final ReceiptListPanel2 target;
  ForwardingActionListener2(ReceiptListPanel2 t){
    this.target = t;
  }
  public void actionPerformed(ActionEvent e) {
      target.emailReceipt(e);
  }
}
