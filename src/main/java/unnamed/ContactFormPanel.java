/*
 * Supplies the name and phone parts of an address edit panel. It creates first-name, last-name,
 * cell-phone and work-phone text fields and registers them with the form. It hooks both kinds of
 * change listener to each field's document and copies values between the fields and getContact().
 * The create methods must run before the listener, save and load methods, which dereference the
 * fields.
 */
package unnamed;

public class ContactFormPanel extends AddressEditPanel {

	protected ContextMenuTextField firstNameField;
	protected ContextMenuTextField lastNameField;
	private ContextMenuTextField cellPhoneField;
	private ContextMenuTextField workPhoneField;

  @Override
  protected void createNameFields()
	{
	  firstNameField = new ContextMenuTextField();
	  lastNameField = new ContextMenuTextField();
		addField("First name", firstNameField);
		addField("Last name", lastNameField);

	}

	@Override
	protected void createPhoneFields()
	{
		cellPhoneField = new ContextMenuTextField();
		workPhoneField = new ContextMenuTextField();
		addField("Cell Phone", cellPhoneField);
		addField("Work Phone", workPhoneField);
	}

	/**
	 * Each listener is added to both name fields, so one keystroke in either field notifies both
	 * listeners.
	 */
	@Override
	protected void addNameListeners(DocumentChangeListener6 file, DocumentChangeListener file1)
	{

		firstNameField .getDocument().addDocumentListener(file);
		lastNameField .getDocument().addDocumentListener(file);
		firstNameField .getDocument().addDocumentListener(file1);
		lastNameField .getDocument().addDocumentListener(file1);
	}

	@Override
	protected void addPhoneListeners(DocumentChangeListener6 file, DocumentChangeListener file1)
{
  cellPhoneField.getDocument().addDocumentListener(file);
  workPhoneField.getDocument().addDocumentListener(file);
  cellPhoneField.getDocument().addDocumentListener(file1);
  workPhoneField.getDocument().addDocumentListener(file1);
}

	@Override
	protected void saveNameFields()
	{
		getContact().setFirstName(firstNameField.getText());
		getContact().setLastName(lastNameField.getText());
	}

  @Override
  protected void savePhoneFields()
	{
		// The cell phone text is kept in the contact's address2 property, and loadPhoneFields
		// reads it back from there. Save and load must change together.
		getContact().setAddress2(cellPhoneField.getText());
		getContact().setPhone(workPhoneField.getText());
  }

  @Override
  protected void loadNameFields()
	{
		firstNameField.setText(getContact().getFirstName());
		lastNameField.setText(getContact().getLastName());
	}

	@Override
	protected void loadPhoneFields()
	{
		cellPhoneField.setText(getContact().getAddress2());
		workPhoneField.setText(getContact().getPhone());
	}
}
