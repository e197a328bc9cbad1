/*
 * Routes an action event to the AmortizationPanel3 handler for the button that fired it:
 * calculate, print or email. Sources are compared by identity, and an event from any other
 * component is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonEventDispatcher implements ActionListener {
  final AmortizationPanel3 owner;

  ButtonEventDispatcher(AmortizationPanel3 owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    if (source == this.owner.calculateButton) {
      this.owner.onCalculate(e);
    }
    if (source == this.owner.printButton) {
      this.owner.onPrint(e);
    }
    if (source == this.owner.emailButton) {
      this.owner.onEmail(e);
    }
  }
}
