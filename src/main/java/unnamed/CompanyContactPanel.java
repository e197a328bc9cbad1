package unnamed;

/**
 * The contact form for a company: company name and the contact person above the address.
 */
public class CompanyContactPanel extends AddressEditPanel {

	private ContextMenuTextField companyNameField;
	private ContextMenuTextField firstNameField;
	private ContextMenuTextField lastNameField;
	private ContextMenuTextField titleField;
	private ContextMenuTextField cellPhoneField;
	private ContextMenuTextField workPhoneField;

	@Override
	protected void createNameFields()
	{
		companyNameField = new ContextMenuTextField();
		firstNameField = new ContextMenuTextField();
		lastNameField = new ContextMenuTextField();
		titleField = new ContextMenuTextField();
		addField("Company name", companyNameField);
		addField("Contact first name", firstNameField);
		addField("Contact last name", lastNameField);
		addField("Contact title", titleField);
	}

	@Override
	protected void createPhoneFields()
	{
		cellPhoneField = new ContextMenuTextField();
		workPhoneField = new ContextMenuTextField();
		addField("Cell Phone", cellPhoneField);
		addField("Work Phone", workPhoneField);
	}

	@Override
	protected void addNameListeners(DocumentChangeListener6 file, DocumentChangeListener file1)
	{
		ContextMenuTextField[] fields = {companyNameField, firstNameField, lastNameField, titleField};
		for (int i = 0; i < fields.length; i++)
		{
			fields[i].getDocument().addDocumentListener(file);
			fields[i].getDocument().addDocumentListener(file1);
		}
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
		getContact().setBusinessName(companyNameField.getText());
		getContact().setFirstName(firstNameField.getText());
		getContact().setLastName(lastNameField.getText());
		getContact().setTitle(titleField.getText());
	}

	/**
	 * Stored the same way as on the individual form.
	 */
	@Override
	protected void savePhoneFields()
	{
		getContact().setAddress2(cellPhoneField.getText());
		getContact().setPhone(workPhoneField.getText());
	}

	@Override
	protected void loadNameFields()
	{
		companyNameField.setText(getContact().getBusinessName());
		firstNameField.setText(getContact().getFirstName());
		lastNameField.setText(getContact().getLastName());
		titleField.setText(getContact().getTitle());
	}

	@Override
	protected void loadPhoneFields()
	{
		cellPhoneField.setText(getContact().getAddress2());
		workPhoneField.setText(getContact().getPhone());
	}
}
