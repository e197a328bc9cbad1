/*
 * When the paid-date field gains focus while it is empty and the due-date field is not, this
 * copies the due date into it and selects the whole text, so typing replaces it; losing focus does
 * nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class FocusFillListener implements FocusListener 
{
	final PaymentEntryForm owner;
	FocusFillListener( PaymentEntryForm form ) { 
		owner = form;
	}
	public void focusGained(FocusEvent e )
	{
		if( StringUtil.isEmpty(owner.paidDateField.getTextField().getText()) && !StringUtil.isEmpty(owner.dateDueField.getTextField().getText())) {
			owner.paidDateField.getTextField().setText( owner.dateDueField.getTextField().getText() );
			owner.paidDateField.getTextField().setSelectionStart(0);
			owner.paidDateField.getTextField().setSelectionEnd(owner.dateDueField.getTextField().getText().length());
		}
	}

	public void focusLost(FocusEvent e )
	{
	}
}
