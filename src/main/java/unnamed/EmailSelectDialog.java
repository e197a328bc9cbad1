/*
 * Dialog that lists contact email addresses with a contact-type filter. The list panel is built in
 * createContentPanel and reloaded each time the dialog is shown, and changing the type combo fires
 * a RefreshActionListener2. Callers read the picked addresses through getSelectedAddresses.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class EmailSelectDialog extends SaveCancelDialog {
	static final String [] COLUMN_NAMES = {"Name", "Email", "Type of Contact"};
	private JComboBox typeFilter;


	public EmailSelectDialog(Point location) {
		super(null);
		setSize(800,600);
		setLocation(location);
	}
	@Override
	public String getSaveButtonKey() {
		return "dialogs/select";
	}

	@Override
	public String getTitle2() {
		return "Email Addresses";
	}

	ContactListPanel addressList;

	/**
	 * addressList is created in createContentPanel, so this works only after that method has run.
	 */
	public ArrayList getSelectedAddresses(){
		return addressList.getSelectedAddresses();

	}

	@Override
	public JPanel createContentPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout(5,5));
		// "All" is the initial selection because it is the first item.
		typeFilter = new JComboBox(new String [] {"All", "Contacts", "Landlords", "Tenants", "Vendors"});
		addressList = new ContactListPanel(this);
		FormPanelBuilder source = new FormPanelBuilder();

		source.addNarrowRow("Type of Contact", typeFilter);
		source.nextLine();
		panel.add(source.getBuilder().getPanel(), BorderLayout.NORTH);
		panel.add(addressList);
		typeFilter.addActionListener(new RefreshActionListener2(this));
		return panel;
	}

	@Override
	public void setVisible(boolean visible){
		// The list is reloaded under a wait cursor before super.setVisible, so the dialog opens
		// with current data.
		if(visible){
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			addressList.refresh();
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		super.setVisible(visible);
	}

	/**
	 * Compares with equals against the selected combo item, so the type text must match an item
	 * exactly; a null type throws NullPointerException.
	 */
	static boolean isContactTypeSelected(EmailSelectDialog dialog, String type) {
		return dialog.matchesType(type);
	}

	private boolean matchesType(String type) {
		return type.equals(typeFilter.getSelectedItem());
	}

	@Override
	public void onSave(ActionEvent event) {
		super.onSave(event);
	}

	final void close(){
		setVisible(false);
	}

}
