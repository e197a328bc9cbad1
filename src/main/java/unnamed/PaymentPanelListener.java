package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the payment list's new, view and remove clicks to the panel.
 */
class PaymentPanelListener implements ActionListener {
   final PaymentPanel owner;

   PaymentPanelListener(PaymentPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      // Buttons are matched by identity; clicks from any other source are ignored.
      Object source = e.getSource();
      // The buttons are read at each click, not stored here.
      if (source == owner.newButton) {
         owner.addPayment();
      } else if (source == owner.viewButton) {
         owner.viewPayment();
      } else if (source == owner.removeButton) {
         owner.removePayment();
      }
   }
}
