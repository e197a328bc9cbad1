/*
 * Small dialog form for a payment, with date, description and amount fields in a JGoodies layout
 * of label, 4-pixel gap, 125-pixel field and a growing filler column.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JPanel;

public class PaymentFormPanel extends ItemDialog {

	public PaymentFormPanel() {
		super();
		setSize(350, 125);
	}

	/**
	 * Assigns the inherited field members, so they exist only after this method has run. The
	 * description spans two columns, stretching into the growing filler.
	 */
	public JPanel createContentPanel() {
		FormLayout layout = new FormLayout(
				"right:max(50px;p), 4px, 125px, 10px:grow", "");
		DefaultFormBuilder formBuilder = new DefaultFormBuilder(layout);

		descriptionField = new ContextMenuTextField();
		amountField = new CurrencyField();
		dateField = new DatePickerField();

		formBuilder.append("Payment Date", dateField);

		formBuilder.append("Description", descriptionField, 2);

		formBuilder.append("Amount", amountField);

		return formBuilder.getPanel();

	}

}
