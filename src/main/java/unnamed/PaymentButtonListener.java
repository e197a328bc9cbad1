/*
 * Routes a click to the owning PaymentsPanel by comparing the event source with its buttons: new
 * adds, remove removes and view edits. Clicks from any other component are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PaymentButtonListener implements ActionListener
{
   final PaymentsPanel owner;

   PaymentButtonListener(PaymentsPanel owner)
   {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      Object source = event.getSource();
      if (source == owner.newButton) {
         owner.addPayment();
      } else if (source == owner.removeButton) {
         owner.removePayment();
      } else if (source == owner.viewButton) {
         owner.editPayment();
      }

   }

}
