/*
 * Edits a vehicle record through six text inputs, storing the values in a FormData's
 * general-purpose fields. Every input's document notifies two listeners. One is tied to the
 * CardPanel and can be retargeted with setDataSource; the other is tied to the record. setVehicle
 * must run before readFields or getFormData, because vehicle is unassigned until then.
 */
package unnamed;

public class VehicleFormPanel extends FormPanelBuilder {
	private FormData vehicle;
	private ContextMenuTextField typeField;
	private ContextMenuTextField makeField;
	private ContextMenuTextField modelField;
	private IntegerRangeVerifier yearField;
	private ContextMenuTextField costField;
	private TextAreaPanel extraField;
	private DocumentChangeListener6 changeListener;
	private DocumentChangeListener summaryListener;

	public VehicleFormPanel(CardPanel panel) {
		super(true);
		typeField = new ContextMenuTextField();
		makeField = new ContextMenuTextField();
		modelField = new ContextMenuTextField();
		yearField = new IntegerRangeVerifier();
		costField = new ContextMenuTextField();
		extraField = new TextAreaPanel();
		addLabeledRow("Type", typeField);
		nextLine();
		addLabeledRow("Make", makeField);
		nextLine();
		addLabeledRow("Model", modelField);
		nextLine();
		addRow("Year", yearField);
		nextLine();
		addRow("Cost", costField);
		nextLine();
		addComments(extraField);
		buildPanel();
		changeListener = new DocumentChangeListener6(panel);
		typeField.getDocument().addDocumentListener(changeListener);
		makeField.getDocument().addDocumentListener(changeListener);
		modelField.getDocument().addDocumentListener(changeListener);
		yearField.getDocument().addDocumentListener(changeListener);
		costField.getDocument().addDocumentListener(changeListener);
		extraField.getDocument().addDocumentListener(changeListener);
		// vehicle is still null at this point, so this listener starts without a record;
		// setVehicle attaches the real one later.
		summaryListener = new DocumentChangeListener(vehicle);
		typeField.getDocument().addDocumentListener(summaryListener);
		makeField.getDocument().addDocumentListener(summaryListener);
		modelField.getDocument().addDocumentListener(summaryListener);
		yearField.getDocument().addDocumentListener(summaryListener);
		costField.getDocument().addDocumentListener(summaryListener);
		extraField.getDocument().addDocumentListener(summaryListener);
	}

	public void setDataSource(CardPanel panel) {
		changeListener.setTarget(panel);
	}

	public FormData getFormData() {
		return readFields();
	}

	public FormData readFields() {
		// This mapping must mirror setVehicle: type goes to title, make to first name, model to
		// last name, year to email, cost to phone and the text area to notes.
		vehicle.setTitle(typeField.getText());
		vehicle.setFirstName(makeField.getText());
		vehicle.setLastName(modelField.getText());
		vehicle.setEmail(yearField.getText());
		vehicle.setPhone(costField.getText());
		vehicle.setNotes(extraField.getText());
		return vehicle;
	}

	public void setVehicle(FormData vehicle) {
		this.vehicle = vehicle;
		// Both listeners stay in mode 1 while code fills the fields. They return to 0 only after
		// summaryListener is attached to the new record, so every setText call below runs under
		// mode 1.
		changeListener.setMode(1);
		summaryListener.setIgnoreMode(1);
		typeField.setText(vehicle.getTitle());
		makeField.setText(vehicle.getFirstName());
		modelField.setText(vehicle.getLastName());
		yearField.setText(vehicle.getEmail());
		costField.setText(vehicle.getPhone());
		extraField.setText(vehicle.getNotes());
		summaryListener.attach(vehicle);
		summaryListener.setIgnoreMode(0);
		changeListener.setMode(0);
	}
}
