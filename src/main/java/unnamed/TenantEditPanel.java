package unnamed;

import java.awt.BorderLayout;

import javax.swing.event.DocumentListener;

/**
 * Form for one PersonName (an occupant of the tenant's unit).
 */
public class TenantEditPanel extends BackgroundTask {
	private PersonName name = new PersonName();
	private ContextMenuTextField titleField = new ContextMenuTextField();
	private ContextMenuTextField firstNameField = new ContextMenuTextField();
	private ContextMenuTextField middleNameField = new ContextMenuTextField();
	private ContextMenuTextField lastNameField = new ContextMenuTextField();
	private ContextMenuTextField suffixField = new ContextMenuTextField();
	private DocumentChangeListener6 nameController;
	private DocumentChangeListener nameBinder;

	public TenantEditPanel(TenantWorkArea controller) {
		FormPanelBuilder x = new FormPanelBuilder(true);
		x.addNarrowRow("Title", titleField);
		x.nextLine();
		x.addNarrowRow("First name", firstNameField);
		x.addNarrowRow("Middle name", middleNameField);
		x.nextLine();
		x.addNarrowRow("Last name", lastNameField);
		x.addNarrowRow("Suffix", suffixField);
		x.nextLine();
		x.buildPanel();
		setLayout(new BorderLayout(0, 0));
		add(x);
		nameController = new DocumentChangeListener6(controller);
		nameBinder = new DocumentChangeListener(name);
		addListeners(nameController);
		addListeners(nameBinder);
	}

	private void addListeners(DocumentListener listener) {
		titleField.getDocument().addDocumentListener(listener);
		firstNameField.getDocument().addDocumentListener(listener);
		middleNameField.getDocument().addDocumentListener(listener);
		lastNameField.getDocument().addDocumentListener(listener);
		suffixField.getDocument().addDocumentListener(listener);
	}

	@Override
	public void execute() {
		getTenant();
	}

	/**
	 * Copies the fields into the name being edited and returns it.
	 */
	public PersonName getTenant() {
		name.setTitle(titleField.getText());
		name.setFirstName(firstNameField.getText());
		name.setMiddleName(middleNameField.getText());
		name.setLastName(lastNameField.getText());
		name.setSuffix(suffixField.getText());
		return name;
	}

	/**
	 * Shows the name; filling the fields is not taken as an edit.
	 */
	public void setTenant(PersonName name) {
		this.name = name;
		nameController.setMode(1);
		nameBinder.setIgnoreMode(1);
		titleField.setText(name.getTitle());
		firstNameField.setText(name.getFirstName());
		middleNameField.setText(name.getMiddleName());
		lastNameField.setText(name.getLastName());
		suffixField.setText(name.getSuffix());
		nameBinder.attach(name);
		nameBinder.setIgnoreMode(0);
		nameController.setMode(0);
	}
}
