/*
 * Edits an insurance policy in a form of text, date, currency and frequency fields. Each field
 * feeds two listeners: one set is bound to the parent card panel, the other to the policy record.
 * setRecord fills the fields from a policy while every listener's mode is 1, rebinds the record
 * listeners to the new policy, and only then sets the modes back to 0. collectRecord copies the
 * fields into the current policy.
 */
package unnamed;

public class InsuranceForm extends FormPanelBuilder {
	
	private InsurancePolicy record;

	private ContextMenuTextField typeField = new ContextMenuTextField();

	private ContextMenuTextField policyField = new ContextMenuTextField();

	private ContextMenuTextField companyField = new ContextMenuTextField();

	private ContextMenuTextField contactField = new ContextMenuTextField();

	private ContextMenuTextField phoneField = new ContextMenuTextField();

	private ContextMenuTextField coverageField = new ContextMenuTextField();

	private DatePickerField startDateField = new DatePickerField();

	private DatePickerField endDateField = new DatePickerField();

	private CurrencyField costField = new CurrencyField();

	private ItemComboBox frequencyBox = new ItemComboBox();

	private TextAreaPanel roundingDisplay = new TextAreaPanel(1);

	private DocumentChangeListener6 changeListener;

	private SelectionListener actionListener;

	private DocumentChangeListener docListener;

	private ComboSelectionListener2 frequencyHandler;

	

	public InsuranceForm(CardPanel parent) {
		super(true);
		// Rows are added in display order and buildPanel lays them out, so a new field belongs
		// before buildPanel.
		addNarrowRow("Type", typeField);
		nextLine();
		addNarrowRow("Company", companyField);
		addNarrowRow("Policy #", policyField);

		addNarrowRow("Contact", contactField);
		addNarrowRow("Phone", phoneField);
		addRowAndBreak("Coverage", coverageField);

		addSpannedRow("Start date", startDateField);		
		addSpannedRow("End date", endDateField);
		nextLine();
		addLabeledRow("Cost", costField);
		addLabeledRow("Frequency", frequencyBox);
		buildPanel();

		// Every text and date field gets this listener, which is bound to the parent card panel;
		// setParent can rebind it later.
		changeListener = new DocumentChangeListener6(parent);
		
		typeField.getDocument().addDocumentListener(changeListener);
		policyField.getDocument().addDocumentListener(changeListener);
		companyField.getDocument().addDocumentListener(changeListener);
		contactField.getDocument().addDocumentListener(changeListener);
		phoneField.getDocument().addDocumentListener(changeListener);
		coverageField.getDocument().addDocumentListener(changeListener);
		startDateField.getDocument().addDocumentListener(changeListener);
		endDateField.getDocument().addDocumentListener(changeListener);
		costField.getDocument().addDocumentListener(changeListener);
		actionListener = new SelectionListener(parent);
		frequencyBox.addActionListener(actionListener);
		// The record listeners are created with the current record field and are rebound to each
		// policy in setRecord.
		docListener = new DocumentChangeListener(record);

		typeField.getDocument().addDocumentListener(docListener);
		policyField.getDocument().addDocumentListener(docListener);
		companyField.getDocument().addDocumentListener(docListener);
		contactField.getDocument().addDocumentListener(docListener);
		phoneField.getDocument().addDocumentListener(docListener);
		coverageField.getDocument().addDocumentListener(docListener);
		startDateField.getDocument().addDocumentListener(docListener);
		endDateField.getDocument().addDocumentListener(docListener);
		costField.getDocument().addDocumentListener(docListener);
		frequencyHandler = new ComboSelectionListener2(record);
		frequencyBox.addActionListener(frequencyHandler);
	}

	/**
	 * Rebinds only the two panel-side listeners; the record-side listeners follow setRecord
	 * instead.
	 */
	public void setParent(CardPanel parent) {
		changeListener.setTarget(parent);
		actionListener.setListener(parent);
	}

	/**
	 * Returns the same policy object that collectRecord fills, not a copy.
	 */
	public InsurancePolicy initLayout() {
		return collectRecord();
	}

	/**
	 * Fields are written into InsurancePolicy properties whose names do not match them. Start and end
	 * dates are crossed over, and setRecord reads them back the same way. Both methods must stay
	 * mirrored.
	 */
	public InsurancePolicy collectRecord() {
		record.setFrequency(typeField.getText());
		record.setLateFee(policyField.getText());
		record.setLastName(companyField.getText());
		record.setUnitNumber(contactField.getText());
		record.setAmount(phoneField.getText());
		record.setSecurityDeposit(coverageField.getText());
		record.setLeaseEndDate(startDateField.getDate());
		record.setLeaseBeginDate(endDateField.getDate());
		record.setComments(costField.getText());
		// The frequency box must have a selection here, since its item is converted with toString.
		record.setSecurityDepositInterestRate(frequencyBox.getSelectedItem().toString());
		record.setFirstName(roundingDisplay.getText());
		return record;
	}

	public void setRecord(InsurancePolicy r) {
		record = r;
		// All four listeners get mode 1 before any field is set, so the setText and setDate calls
		// below run under that mode rather than the normal one.
		changeListener.setMode(1);
		actionListener.setSuppressed(1);
		docListener.setIgnoreMode(1);
		frequencyHandler.setMode(1);

		typeField.setText(record.getFrequency());
		policyField.setText(record.getLateFee());
		companyField.setText(record.getLastName());
		contactField.setText(record.getUnitNumber());
		phoneField.setText(record.getAmount());
		coverageField.setText(record.getSecurityDeposit());
		startDateField.setDate(record.getLeaseEndDate());
		endDateField.setDate(record.getLeaseBeginDate());
		costField.setText(record.getComments());
		frequencyBox.setSelectedItem(record.getSecurityDepositInterestRate());
		roundingDisplay.setText(record.getFirstName());

		// The record-side listeners are bound to the new policy before their modes go back to 0,
		// so later edits are handled against this policy rather than the previous one.
		docListener.attach(record);
		frequencyHandler.setTarget(record);
		docListener.setIgnoreMode(0);
		frequencyHandler.setMode(0);
		changeListener.setMode(0);
		actionListener.setSuppressed(0);
	}
}
