/*
 * Keeps a target text field in step with two input fields: every insert, remove or attribute
 * change in a watched document recomputes the target from the current texts of the amount and code
 * fields. Blank text in either field clears the target.
 */
package unnamed;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class will listen for changes in the fields contributing to the balance
 * and update the balance when change occurs
 */
public class AmountListener implements DocumentListener
{
	private NullableTextField sourceField;
	private CurrencyField codeField;
	private JTextField targetField;

	public AmountListener(NullableTextField sourceField, CurrencyField codeField, JTextField targetField)
	{
		this.sourceField = sourceField;
		this.codeField = codeField;
		this.targetField = targetField;
	}

	public void changedUpdate(DocumentEvent e)
	{
		updateTarget();
	}

	public void insertUpdate(DocumentEvent e)
	{
		updateTarget();
	}

	public void removeUpdate(DocumentEvent e)
	{
		updateTarget();
	}

	private void updateTarget()
	{
		if (StringUtil.isEmpty(sourceField.getText()) || StringUtil.isEmpty(codeField.getText()))
		{
			targetField.setText("");
			return;
		}

		// The literal "NSF" is copied to the target as is, instead of being passed to
		// PaymentEntry.calculateBalance.
		if ("NSF".equals(sourceField.getText()))
			targetField.setText("NSF");
		else
			targetField.setText(PaymentEntry.calculateBalance(sourceField.getText(), codeField
					.getText()));
	}
}
