package unnamed;

import java.awt.BorderLayout;

import javax.swing.event.DocumentListener;

/**
 * Form for one PersonName (an occupant of the tenant's unit). As in the occupant list and the
 * occupant table, the age is kept as the middle name, the relation as the suffix and the comments
 * as the title.
 */
public class TenantEditPanel extends BackgroundTask {
	/**
	 * Starts as an empty name, so getTenant works before any setTenant.
	 */
	private PersonName name = new PersonName();
	private ContextMenuTextField firstNameField = new ContextMenuTextField();
	private ContextMenuTextField lastNameField = new ContextMenuTextField();
	private ContextMenuTextField ageField = new ContextMenuTextField();
	private ContextMenuTextField relationField = new ContextMenuTextField();
	private ContextMenuTextField commentsField = new ContextMenuTextField();
	private DocumentChangeListener6 nameController;
	private DocumentChangeListener nameBinder;

	public TenantEditPanel(TenantWorkArea controller) {
		FormPanelBuilder x = new FormPanelBuilder(true);
		x.addNarrowRow("First name", firstNameField);
		x.addNarrowRow("Last name", lastNameField);
		x.nextLine();
		x.addNarrowRow("Age", ageField);
		x.addNarrowRow("Relation", relationField);
		x.nextLine();
		x.addNarrowRow("Comments", commentsField);
		x.nextLine();
		x.buildPanel();
		setLayout(new BorderLayout(0, 0));
		add(x);
		nameController = new DocumentChangeListener6(controller);
		nameBinder = new DocumentChangeListener(name);
		// Both listeners hear every field; the controller marks the tenant changed, and the binder
		// follows the name.
		addListeners(nameController);
		addListeners(nameBinder);
	}

	private void addListeners(DocumentListener listener) {
		firstNameField.getDocument().addDocumentListener(listener);
		lastNameField.getDocument().addDocumentListener(listener);
		ageField.getDocument().addDocumentListener(listener);
		relationField.getDocument().addDocumentListener(listener);
		commentsField.getDocument().addDocumentListener(listener);
	}

	@Override
	public void execute() {
		// Only copies the fields into the name. Nothing is saved here.
		getTenant();
	}

	/**
	 * Copies the fields into the name being edited and returns it.
	 */
	public PersonName getTenant() {
		name.setFirstName(firstNameField.getText());
		name.setLastName(lastNameField.getText());
		name.setMiddleName(ageField.getText());
		name.setSuffix(relationField.getText());
		name.setTitle(commentsField.getText());
		return name;
	}

	/**
	 * Shows the name; filling the fields is not taken as an edit.
	 */
	public void setTenant(PersonName name) {
		// Replaces the edited object, so later calls to getTenant fill this one.
		this.name = name;
		// Both listeners are muted while the fields are filled, so loading the name is not taken
		// as a user edit.
		nameController.setMode(1);
		nameBinder.setIgnoreMode(1);
		firstNameField.setText(name.getFirstName());
		lastNameField.setText(name.getLastName());
		ageField.setText(name.getMiddleName());
		relationField.setText(name.getSuffix());
		commentsField.setText(name.getTitle());
		// The binder takes the new name while still muted, before listening resumes.
		nameBinder.attach(name);
		nameBinder.setIgnoreMode(0);
		// Listening resumes in the reverse order it was muted.
		nameController.setMode(0);
	}
}
