/*
 * Calls saveCategory on the owning InvoiceHolder when its save button fires; events from any other
 * source do nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewButtonListener implements ActionListener {
   final InvoiceHolder owner;

   ViewButtonListener(InvoiceHolder owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      if (event.getSource() == owner.saveButton) {
         owner.saveCategory();
      }
   }
}
