/*
 * Form panel that edits one ContactInfo's address, city, province, country, postal code, phone and
 * e-mail, while subclasses add the name and extra phone fields through the abstract hooks. Every
 * field feeds two listener pairs: one forwards edits to the parent CardPanel, the other writes
 * them into the current contact. refreshFields copies the contact into the fields with all four
 * listeners suppressed, then points the model listeners at that contact; saveContact copies the
 * fields back. The parent listeners are built while parent is still null and get a real target
 * only through setParent.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.event.DocumentListener;

public abstract class AddressEditPanel extends FormPanelBuilder
{
	private CardPanel parent;	
	private DocumentChangeListener6 parentSync;
	private SelectionListener parentFormat;
	private DocumentChangeListener modelSync;
	private ComboSelectionListener2 modelFormat;
	private ContextMenuTextField addressField = new ContextMenuTextField();//this is the edit panels internal field for generic address information
	private ReloadingComboBox cityField = new ReloadingComboBox();
	private PopulatedComboBox provinceField = new PopulatedComboBox();
	private OwnerComboBox countryField = new OwnerComboBox();
	private ContextMenuTextField postalField = new ContextMenuTextField();
	private ContextMenuTextField phoneField  = new ContextMenuTextField();
	private ContextMenuTextField emailField  = new ContextMenuTextField();

	private ContactInfo contact = new ContactInfo();

	protected abstract void createNameFields();
	protected abstract void createPhoneFields();

	protected abstract void addNameListeners(DocumentChangeListener6 target, DocumentChangeListener source);
	protected abstract void addPhoneListeners(DocumentChangeListener6 valueListener, DocumentChangeListener modelNotifier);

	protected abstract void saveNameFields();
	protected abstract void savePhoneFields();
	protected abstract void loadNameFields();
	protected abstract void loadPhoneFields();

	/**
	 * Both constructors run initFields from inside this constructor, so a subclass's create and
	 * add hooks run before that subclass's own field initializers do.
	 */
	public AddressEditPanel()
	{
		super();
		initFields();
	}

	public AddressEditPanel(boolean transparent)
	{
		super(transparent);
		initFields();
	}
	
	private void initFields()
	{
		// The order of these calls sets the row order: the subclass's name fields come first, the
		// extra phone fields follow the Phone Number row, and E-mail is last.
		createNameFields();		
		addRowAndBreak("Address", this.addressField);
		addNarrowRow("City", this.cityField);		
		addNarrowRow("Province/State", this.provinceField);
		addNarrowRow("Postal Code/Zip", this.postalField);
		addNarrowRow("Country", this.countryField);
		addNarrowRow("Phone Number", this.phoneField);
		createPhoneFields();
		addNarrowRow("E-mail", this.emailField);
		buildPanel();
		wireListeners();
		
	}
	
	public String getEmail()
	{
		return this.emailField.getText();
	}

	/**
	 * parent is null here unless set earlier, so parentSync and parentFormat start without a
	 * target until setParent replaces it; modelSync and modelFormat start on the initial empty
	 * contact.
	 */
	private void wireListeners()
	{
		this.parentSync = new DocumentChangeListener6(this.parent);
		this.parentFormat = new SelectionListener(this.parent);
		
		this.modelSync = new DocumentChangeListener(this.contact);
		this.modelFormat = new ComboSelectionListener2(this.contact);
		
		this.bindListeners(this.parentSync, this.parentFormat);
		this.bindListeners(this.modelSync, this.modelFormat);
		
		this.addNameListeners(this.parentSync, this.modelSync);
		this.addPhoneListeners(this.parentSync, this.modelSync);
	}
	
	/**
	 * Called once per listener pair, so each text document ends up with two document listeners;
	 * only the three combo boxes also get the action listener.
	 */
	private void bindListeners(DocumentListener documentListener, ActionListener actionListener)
	{
		this.addressField.getDocument().addDocumentListener(documentListener);
		this.cityField.getDocument().addDocumentListener(documentListener);
		this.provinceField.getDocument().addDocumentListener(documentListener);
		this.countryField.getDocument().addDocumentListener(documentListener);
		this.postalField.getDocument().addDocumentListener(documentListener);
		this.phoneField.getDocument().addDocumentListener(documentListener);
		this.emailField.getDocument().addDocumentListener(documentListener);
		
		this.countryField.addActionListener(actionListener);
		this.provinceField.addActionListener(actionListener);
		this.cityField.addActionListener(actionListener);
	}
	
	/**
	 * Each combo reloads its items before the contact's value is selected, so the value is matched
	 * against fresh lists; unlike refreshFields, the listeners stay active here and a
	 * DatabaseException reaches the caller.
	 */
	public void loadContact() throws DatabaseException
	{
		this.cityField.reloadItems();		
		this.cityField.setSelectedText(this.contact.getCity());
		this.countryField.refreshItems();
		this.countryField.setSelectedText(this.contact.getCountry());
		this.provinceField.reloadTenants();
		this.provinceField.setSelectedText(this.contact.getState());
	}
	
	public void saveContact()
	{
		this.contact.setAddress(this.addressField.getText());
		this.contact.setCity(this.cityField.getEditorText());
		this.contact.setState(this.provinceField.getEditorText());
		this.contact.setCountry(this.countryField.getEditorText());
		this.contact.setZip(this.postalField.getText());
		// The Phone Number field is stored in the contact's fax value, and refreshFields reads it
		// back from the same property.
		this.contact.setFax(this.phoneField.getText());
		this.contact.setEmail(this.emailField.getText());
		this.saveNameFields();
		this.savePhoneFields();		
	}
	
	public void refreshFields()
	{
		// stop propagating changes while the fields are being filled
		this.parentSync.setMode(1);
		this.parentFormat.setSuppressed(1);
		this.modelSync.setIgnoreMode(1);
		this.modelFormat.setMode(1);

		// A database failure while reloading the lists is reported but does not stop the refresh,
		// so the fields are still filled and the listeners are turned back on below.
		try
		{
			this.cityField.reloadItems();
			this.provinceField.reloadTenants();
			this.countryField.refreshItems();
		}
		catch (DatabaseException e)
		{
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("Error retrieving information from the database.", e, false);
		}

		this.addressField.setText(this.contact.getAddress());
		this.cityField.setSelectedText(this.contact.getCity());
		this.provinceField.setSelectedText(this.contact.getState());
		this.countryField.setSelectedText(this.contact.getCountry());
		this.postalField.setText(this.contact.getZip());
		this.phoneField.setText(this.contact.getFax());
		this.emailField.setText(this.contact.getEmail());
		
		this.loadNameFields();
		this.loadPhoneFields();

		// The model listeners are pointed at the current contact before they are re-enabled, so
		// edits made after setContact go into the new contact and not the one shown before.
		this.modelSync.attach(this.contact);
		this.modelFormat.setTarget(this.contact);
		
		this.modelSync.setIgnoreMode(0);
		this.modelFormat.setMode(0);

		this.parentSync.setMode(0);
		this.parentFormat.setSuppressed(0);
	}

	/**
	 * parentSync and parentFormat were created with the value of parent at construction time, so
	 * they are re-targeted here as well as the field being stored.
	 */
	public void setParent(CardPanel parent)
	{
		this.parent = parent;
		this.parentSync.setTarget(parent);		
		this.parentFormat.setListener(parent);
	}
	
	/**
	 * Assigning the field alone would leave the model listeners on the old contact; refreshFields
	 * re-attaches them and refills the fields from the new one.
	 */
	public void setContact(ContactInfo contact)
	{
		this.contact = contact;
		this.refreshFields();
	}
	
	public ContactInfo getContact()
	{
		return this.contact;
	}

	protected void addField(String label, ContextMenuTextField field)
	{
		addNarrowRow(label, field);
	}

	public void setSelectionPanel(CardPanel panel)
	{
		setParent(panel);
	}

	/**
	 * Copies the fields into the contact.
	 */
	public void syncContact()
	{
		saveContact();
	}

	/**
	 * Shows the stored contact again once it is saved.
	 */
	public void markSaved()
	{
		refreshFields();
	}
}
