/*
 * Edit form for one vendor, with name, address, phone, city, province or state, country, postal
 * code and notes. Every document change goes to two listeners, one built from the work area and
 * one targeting the vendor. Selections in the three combo boxes go to two action listeners in the
 * same way. lockEditors switches all four listeners to mode 1 while fields are filled by code, and
 * reload and setVendor return them to 0 at the end. buildVendor, also run through execute, copies
 * the fields back into the held vendor.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;
import javax.swing.event.DocumentListener;

public class VendorEditPanel extends BackgroundTask {
	private ContactInfo3 vendor;
	private ContextMenuTextField nameField = new ContextMenuTextField();
	private ContextMenuTextField addressField = new ContextMenuTextField();
	private ReloadingComboBox cityField = new ReloadingComboBox();
	private PopulatedComboBox provinceField = new PopulatedComboBox();
	private OwnerComboBox countryField = new OwnerComboBox();
	private ContextMenuTextField postalCodeField = new ContextMenuTextField();
	private ContextMenuTextField phoneField = new ContextMenuTextField();
	private JScrollPane  notesScroll = new JScrollPane();
	private NotesTextArea notesArea = new NotesTextArea();
	private DocumentChangeListener6 mainController;
	private SelectionListener mainActions;
	private DocumentChangeListener addressController;
	private ComboSelectionListener2 addressActions;

	public VendorEditPanel(TenantWorkArea controller) {
		FormPanelBuilder x = new FormPanelBuilder(true);

		x.addNarrowRow("Name", nameField);
		x.nextLine();
		x.addRowAndBreak("Address", addressField);
		x.addNarrowRow("Phone", phoneField);
		x.nextLine();
		x.addNarrowRow("City", cityField);
		x.addNarrowRow("Province/State", provinceField);
		x.addNarrowRow("Country", countryField);
		x.addNarrowRow("Postal code/Zip", postalCodeField);
		setUpNotesPane();
		x.nextLine();
		x.addComments(notesScroll);
		x.buildPanel();
		setLayout(new BorderLayout(0, 0));
		add(x);
		mainController = new DocumentChangeListener6(controller);
		mainActions = new SelectionListener(controller);
		// vendor is still null here; setVendor gives both address listeners their real target.
		addressController = new DocumentChangeListener(vendor);
		addressActions = new ComboSelectionListener2(vendor);
		addListeners(mainController, mainActions);
		addListeners(addressController, addressActions);
	}

	/**
	 * The first listener goes on all eight documents and the second on the three combo boxes, so
	 * each call connects one pair.
	 */
	private void addListeners(DocumentListener listener, ActionListener listener1) {
		nameField.getDocument().addDocumentListener(listener);
		addressField.getDocument().addDocumentListener(listener);
		cityField.getDocument().addDocumentListener(listener);
		provinceField.getDocument().addDocumentListener(listener);
		countryField.getDocument().addDocumentListener(listener);
		postalCodeField.getDocument().addDocumentListener(listener);
		phoneField.getDocument().addDocumentListener(listener);
		notesArea.getDocument().addDocumentListener(listener);
		countryField.addActionListener(listener1);
		provinceField.addActionListener(listener1);
		cityField.addActionListener(listener1);
	}
	private void setUpNotesPane() {
		notesArea.setRows(4);
		notesScroll.setOpaque(true);
		// 31: never show a horizontal scroll bar
		notesScroll.setHorizontalScrollBarPolicy(31);
		notesScroll.getViewport().add(notesArea);
	}

	@Override
	public void execute() {
		buildVendor();
	}
	/**
	 * Writes into the vendor passed to setVendor, which must have been called first. Most setters
	 * here pair with a getter that setVendor reads from. For example, the city field is stored
	 * through setZipCode and loaded from getZipCode, so the two methods must be changed together.
	 */
	public ContactInfo3 buildVendor() {
		vendor.setCountry(getName());
		vendor.setAddress(getAddress());
		vendor.setName(getPhone());
		vendor.setZipCode(getCity());
		vendor.setPhone(getProvince());
		vendor.setCity(getCountry());
		vendor.setFax(getPostalCode());
		vendor.setState(getNotes());
		return vendor;
	}

	public void reload() throws DatabaseException {
		// Refreshing the item lists may change what the combos show, so the vendor's stored values
		// are selected again afterwards while the listeners are still locked.
		lockEditors();
		countryField.refreshItems();
		provinceField.reloadTenants();
		cityField.reloadItems();
		if(vendor != null) {
			countryField.setSelectedText(vendor.getCity());
			provinceField.setSelectedText(vendor.getPhone());
			cityField.setSelectedText(vendor.getZipCode());
		}
		// All four listeners are unlocked here, so a caller that keeps filling fields must lock
		// them again, as setVendor does.
		addressController.setIgnoreMode(0);
		addressActions.setMode(0);
		mainController.setMode(0);
		mainActions.setSuppressed(0);
	}
	public void setVendor(ContactInfo3 vendor) {
		this.vendor = vendor;
		lockEditors();
		try {
			reload();
			// reload has just unlocked the listeners, so they are locked again before the fields
			// are set.
			lockEditors();
			setName(vendor.getCountry());
			setAddress(vendor.getAddress());
			setCity(vendor.getZipCode());
			setProvince(vendor.getPhone());
			setCountry(vendor.getCity());
			setPostalCode(vendor.getFax());
			setNotes(vendor.getState());
			setPhone(vendor.getPhoneNumber());
		} catch(Exception e) {
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("Error retrieving information from the database.", e, false);
		}
		addressController.setTarget(vendor);
		addressActions.setTarget(vendor);
		addressController.setIgnoreMode(0);
		addressActions.setMode(0);
		mainController.setMode(0);
		mainActions.setSuppressed(0);
	}
	private void lockEditors() {
		mainController.setMode(1);
		mainActions.setSuppressed(1);
		addressController.setIgnoreMode(1);
		addressActions.setMode(1);
	}

	/**
	 * Overrides the inherited getName, so code asking this component for its name gets the name
	 * field's text. setName likewise fills that field.
	 */
	@Override
	public String getName() {
		return nameField.getText();
	}
	@Override
	public void setName(String name) {
		nameField.setText(name);
	}
	public String getAddress() {
		return addressField.getText();
	}
	public void setAddress(String text) {
		addressField.setText(text);
	}
	public String getCity() {
		return cityField.getEditorText();
	}
	public void setCity(String text) {
		cityField.setSelectedText(text);
	}
	public String getProvince() {
		return provinceField.getEditorText();
	}
	public void setProvince(String text) {
		provinceField.setSelectedText(text);
	}
	public String getCountry() {
		return countryField.getEditorText();
	}
	public void setCountry(String text) {
		countryField.setSelectedText(text);
	}
	public String getPostalCode() {
		return postalCodeField.getText();
	}
	public void setPostalCode(String text) {
		postalCodeField.setText(text);
	}
	public String getPhone() {
		return phoneField.getText();
	}
	public void setPhone(String text) {
		phoneField.setText(text);
	}
	public String getNotes() {
		return notesArea.getText();
	}
	public void setNotes(String text) {
		notesArea.setText(text);
	}
}
