/*
 * Asks whether a new landlord is an individual owner or a company, using two radio buttons in one
 * ButtonGroup so that selecting one clears the other, with the individual owner selected at the
 * start. isCompany reports the choice and needs createContentPanel to have built the buttons.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class NewLandlordTypeDialog extends SaveCancelDialog {
	private JRadioButton companyButton;
	private JRadioButton individualButton;

	public NewLandlordTypeDialog() {
		super(null);
		setSize(300, 115);
	}

	@Override
	public String getSaveButtonKey() {
		return "dialogs/ok";
	}

	@Override
	public String getTitle2() {
		return "New Landlord Type Selection";
	}

	@Override
	public JPanel createContentPanel() {
		// Three columns with the content in the middle one, and rows alternating 4px gaps with the
		// title and the two buttons at rows 2, 4 and 6.
		FormLayout layout = new FormLayout("4px, p:grow, 4px",
				"4px, p, 4px, p, 4px, p, 4px");
		CellConstraints c = new CellConstraints();
		PanelBuilder builder = new PanelBuilder(layout);
		individualButton = new JRadioButton("Individual Owner");
		individualButton.setSelected(true);
		individualButton.setFocusPainted(false);
		companyButton = new JRadioButton("Company");
		companyButton.setFocusPainted(false);
		ButtonGroup group = new ButtonGroup();
		group.add(individualButton);
		group.add(companyButton);
		builder.addTitle("Please select the type for the new landlord", c.xy(2,
				2));
		builder.add(individualButton, c.xy(2, 4));
		builder.add(companyButton, c.xy(2, 6));
		return builder.getPanel();
	}

	public boolean isCompany() {
		return companyButton.isSelected();
	}

}
