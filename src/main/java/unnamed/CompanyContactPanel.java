/*
 * Extends the contact form with company name and contact title fields. Both new fields are wired
 * to the same two listeners, and they are saved and loaded after the inherited name fields.
 */
package unnamed;

/**
 * The contact form for a company: company name and the contact person above the address.
 */
public class CompanyContactPanel extends ContactFormPanel {

	private ContextMenuTextField companyNameField;
	private ContextMenuTextField titleField;

	@Override
	protected void createNameFields()
	{
		// firstNameField and lastNameField are inherited but created here, along with the new
		// fields. The order of the addField calls sets the order on the form.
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
	protected void addNameListeners(DocumentChangeListener6 file, DocumentChangeListener file1)
	{
		// Each of the two added fields gets both listeners on its document.
		super.addNameListeners(file, file1);
		companyNameField.getDocument().addDocumentListener(file);
		titleField.getDocument().addDocumentListener(file);
		companyNameField.getDocument().addDocumentListener(file1);
		titleField.getDocument().addDocumentListener(file1);
	}

	@Override
	protected void saveNameFields()
	{
		// The inherited name fields are written first, then the company name and title on the same
		// contact.
		super.saveNameFields();
		getContact().setBusinessName(companyNameField.getText());
		getContact().setTitle(titleField.getText());
	}

	@Override
	protected void loadNameFields()
	{
		super.loadNameFields();
		companyNameField.setText(getContact().getBusinessName());
		titleField.setText(getContact().getTitle());
	}
}
