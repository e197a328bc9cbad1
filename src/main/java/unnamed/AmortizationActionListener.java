/*
 * Routes clicks by comparing the event source with the form's calculate, print and email buttons.
 * A source matching none of them is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the loan form's calculate, print and email clicks to the form.
 */
class AmortizationActionListener implements ActionListener {
    /**
     * The form whose buttons are compared and whose handlers are called.
     */
    final AmortizationPanel3 owner;

    AmortizationActionListener(AmortizationPanel3 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();
        if (source == owner.calculateButton) {
            owner.onCalculate(event);
        } else if (source == owner.printButton) {
            owner.onPrint(event);
        } else if (source == owner.emailButton) {
            owner.onEmail(event);
        }
    }
}
