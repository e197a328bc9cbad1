/*
 * Edits a LedgerEntry's date, description and amount in a dialog: setItem gives the entry, show
 * copies its values into the fields, and getItem writes the field values back into the same entry
 * and returns it. The date row appears only when isDateVisible returns true, which it does not
 * here. The date field is still created, so show and getItem read and write it either way.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JPanel;

public class ItemEntryDialog3 extends SaveCancelDialog {
	protected ContextMenuTextField descriptionField;
	protected CurrencyField amountField;
	protected DatePickerField dateField;

	private LedgerEntry item;

	@Override
	public String getSaveButtonKey() {
		return "dialogs/ok";
	}

	public ItemEntryDialog3() {
		super(null);
		// The dialog with the date row is 25px taller; a 350 by 100 dialog on a 1920 by 1080
		// screen is placed at 785, 490, which centers it.
		if (isDateVisible()) {
			setSize(350, 125);
		} else {
			setSize(350, 100);
		}
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation((screenSize.width / 2) - (getWidth() / 2), (screenSize.height / 2)
				- (getHeight() / 2));
	}

	@Override
	public String getTitle2() {
		return "Item Entry";
	}

	@Override
	public JPanel createContentPanel() {
		// A right-aligned label column at least 60px wide, a 4px gap, a 135px field column and a
		// growing filler.
		FormLayout layout = new FormLayout("right:max(60px;p), 4px, 135px, 10px:grow", "");
		DefaultFormBuilder builder = new DefaultFormBuilder(layout);
		builder.setDefaultDialogBorder();
		descriptionField = new ContextMenuTextField();
		amountField = new CurrencyField();
		dateField = new DatePickerField();
		if (isDateVisible()) {
			builder.append("Date", dateField);
		}
		// The description spans two columns, reaching into the growing filler.
		builder.append("Description", descriptionField, 2);
		builder.append("Amount", amountField);
		return builder.getPanel();
	}

	public boolean isDateVisible() {
		return false;
	}

	public void setItem(LedgerEntry item) {
		this.item = item;
	}

	public LedgerEntry getItem() {
		item.setDate(dateField.getDate());
		item.setDescription(descriptionField.getText());
		// The amount text is stored as the entry's reference.
		item.setReference(amountField.getText());
		return item;
	}

	@Override
	public void show() {
		// Needs setItem to have been called and the fields to have been created by
		// createContentPanel.
		dateField.setDate(item.getDate());
		descriptionField.setText(item.getDescription());
		amountField.setText(item.getFormattedReference());
		super.show();
	}
	
	
}
