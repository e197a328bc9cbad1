package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Copies the amount due into an empty amount paid field when it gains focus, selected so that
 * typing replaces it.
 */
class SearchFieldFocusListener implements FocusListener {
	final PaymentEntryForm owner;

	SearchFieldFocusListener(PaymentEntryForm form) {
		owner = form;
	}

	public void focusGained(FocusEvent e) {
		String due = owner.amountDueField.getText();
		// Only an empty paid field is filled, so an amount the user typed is never overwritten.
		if (StringUtil.isEmpty(owner.amountPaidField.getText()) && !StringUtil.isEmpty(due)) {
			owner.amountPaidField.setText(due);
			owner.amountPaidField.setSelectionStart(0);
			owner.amountPaidField.setSelectionEnd(owner.amountPaidField.getText().length());
		}
	}

	public void focusLost(FocusEvent e) {
	}
}
