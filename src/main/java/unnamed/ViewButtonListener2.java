/*
 * Saves the invoice panel's current entry when the event comes from its save button; any other
 * source is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewButtonListener2 implements ActionListener {
  final InvoicePanel3 invoicePanel;

  ViewButtonListener2(InvoicePanel3 invoicePanel) {
    this.invoicePanel = invoicePanel;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    if (actionEvent.getSource() == invoicePanel.saveButton) {
      invoicePanel.saveCurrent();
    }
  }
}
