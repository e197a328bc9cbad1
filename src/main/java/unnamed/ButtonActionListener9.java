/*
 * Routes action events to the payment type work area, calling savePaymentType only when the event
 * comes from its saveButton; events from other sources are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener9 implements ActionListener
{
    final PaymentTypeWorkArea owner;

    ButtonActionListener9(PaymentTypeWorkArea paymenttypeworkarea)
    {
        owner = paymenttypeworkarea;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        if(actionevent.getSource() == owner.saveButton)
            owner.savePaymentType();
    }
}
