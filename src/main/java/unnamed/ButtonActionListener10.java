/*
 * Routes clicks from the owner's accept, delete and list buttons to saving the receipt, deleting
 * it or closing with confirmation; events from any other source are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener10 implements ActionListener
{
    final ReceiptTabPanel owner;

    ButtonActionListener10(ReceiptTabPanel owner_)
    {
        owner = owner_;
    }

    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        if (source == owner.acceptButton)
            owner.saveReceipt();
        else if (source == owner.deleteButton)
            owner.deleteReceipt();
        else if (source == owner.listButton)
            owner.closeWithConfirm();
    }
}
