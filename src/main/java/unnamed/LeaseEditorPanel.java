/*
 * Form panel for editing one lease, held as a WorkOrder, covering dates, building and unit,
 * deposit, interest, late fee, rent and frequency. Two listener pairs are bound to every field.
 * One pair is built from the work area; the other pair is later given the lease. showLease loads a
 * record with all four listeners set to mode 1, fills the fields, and then sets them back to 0.
 * collectLease copies the fields back into that same object, and execute simply runs collectLease.
 * showLease has to run before collectLease or execute.
 */
package unnamed;

import com.drarara.data.BuildingUnit;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentListener;

public class LeaseEditorPanel extends BackgroundTask {

	private WorkOrder lease;

	private DatePickerField moveInDate = new DatePickerField();
	private DatePickerField moveOutDate = new DatePickerField();

	private DatePickerField leaseBeginDate = new DatePickerField();
	private DatePickerField leaseEndDate = new DatePickerField();

	private CurrencyField depositField = new CurrencyField();
	private CurrencyField rentField = new CurrencyField();
	private CurrencyField depositInterestField = new CurrencyField();
	private CurrencyField lateFeeField = new CurrencyField();

	private ItemComboBox frequencyCombo = new ItemComboBox();
	private BuildingUnitSelector unitSelector = new BuildingUnitSelector();
	private NotesTextArea notesField = new NotesTextArea();

	/**
	 * The listeners are kept as fields so that showLease can switch them off and on around
	 * loading.
	 */
	private DocumentChangeListener6 moveInController;
	private SelectionListener unitController;
	private DocumentChangeListener depositController;
	private ComboSelectionListener2 rentController;

	public LeaseEditorPanel(TenantWorkArea workArea) {

		FormPanelBuilder builder = new FormPanelBuilder(true);

		builder.addSpannedRow("Move in date", moveInDate);
		builder.addSpannedRow("Move out date", moveOutDate);
		builder.nextLine();

		builder.addSpannedRow("Lease begin date", leaseBeginDate);
		builder.addSpannedRow("Lease end date", leaseEndDate);
		builder.nextLine();

		builder.addNarrowRow("Building", unitSelector.getBuildingCombo());
		builder.addRow("Unit", unitSelector.getUnitCombo());
		builder.nextLine();

		builder.addRow("Security deposit", depositField);
		builder.addRow("Deposit interest (%)", depositInterestField);
		builder.addRow("Late Fee", lateFeeField);
		builder.nextLine();

		builder.addRow("Rent amount", rentField);
		builder.addRow("Frequency", frequencyCombo);

		builder.buildPanel();

		this.setLayout(new BorderLayout(0, 0));
		this.add(builder);

		moveInController = new DocumentChangeListener6(workArea);
		unitController = new SelectionListener(workArea);

		// lease is still null at this point. showLease later hands the real record to these two
		// listeners through attach and setTarget.
		depositController = new DocumentChangeListener(lease);
		rentController = new ComboSelectionListener2(lease);

		bindListeners(moveInController, unitController);
		bindListeners(depositController, rentController);
	}

	/**
	 * Adds one document listener to all eight date and currency fields, and one action listener to
	 * the frequency, building and unit combos. It is called once for each listener pair.
	 */
	private void bindListeners(DocumentListener dc, ActionListener ac) {

		moveInDate.getDocument().addDocumentListener(dc);
		moveOutDate.getDocument().addDocumentListener(dc);

		leaseBeginDate.getDocument().addDocumentListener(dc);
		leaseEndDate.getDocument().addDocumentListener(dc);

		
		depositField.getDocument().addDocumentListener(dc);
		rentField.getDocument().addDocumentListener(dc);
		depositInterestField.getDocument().addDocumentListener(dc);
		lateFeeField.getDocument().addDocumentListener(dc);

		frequencyCombo.addActionListener(ac);
		
		unitSelector.getBuildingCombo().addActionListener(ac);
		unitSelector.getUnitCombo().addActionListener(ac);
	}

	@Override
	public void execute() {

		collectLease();
	}

	/**
	 * This relies on showLease having run first, or lease is null. It also needs a frequency and
	 * building selected; an id of -1 is stored if no unit is selected.
	 */
	public WorkOrder collectLease() {

		// Each field maps to a WorkOrder property with a different name; for example, move-in date
		// goes to start date and lease end date goes to due date. showLease uses the same mapping
		// in reverse, so the two methods must be changed together.
		lease.setStartDate(moveInDate.getDate());
		lease.setEndDate(moveOutDate.getDate());

		lease.setIssueDate(leaseBeginDate.getDate());
		lease.setDueDate(leaseEndDate.getDate());

		lease.setPhone(depositField.getText());
		lease.setEmail(depositInterestField.getText());
		lease.setNotes(lateFeeField.getText());
		lease.setUnitNumber(notesField.getText());
		lease.setReportedBy(rentField.getText());

		lease.setAssignee(frequencyCombo.getSelectedItem().toString());
		// The building id is stored in priority and the unit id in sequence. showLease passes them
		// back in that order to unitSelector.select.
		lease.setPriority(unitSelector.getSelectedBuildingId());
		BuildingUnit unit = unitSelector.getSelectedUnit();
		lease.setSequence(unit == null ? -1 : unit.getId());

		return lease;
	}

	public void showLease(WorkOrder lease) {

		// The record is stored first so that collectLease later writes into this same object.
		this.lease = lease;

		// suppress change notifications while the fields are filled in
		moveInController.setMode(1);

		unitController.setSuppressed(1);

		depositController.setIgnoreMode(1);

		rentController.setMode(1);

		moveInDate.setDate(lease.getStartDate());
		moveOutDate.setDate(lease.getEndDate());

		leaseBeginDate.setDate(lease.getIssueDate());
		leaseEndDate.setDate(lease.getDueDate());

		
		depositField.setText(lease.getPhone());
		depositInterestField.setText(lease.getEmail());

		lateFeeField.setText(lease.getNotes());
		notesField.setText(lease.getUnitNumber());
		rentField.setText(lease.getReportedBy());

		frequencyCombo.setSelectedItem(lease.getAssignee());

		// A failed unit lookup is logged and reported but does not stop the load, so the listeners
		// below are still re-enabled.
		try {
			unitSelector.select(lease.getPriority(), lease.getSequence());
		} catch (ReportException2 ex) {
			Logger.logException(ex);
			ErrorReporter.reportException(ex, false);
		}

		// The new record is handed to these listeners before they are re-enabled, so the first
		// live edit is applied to it and not to an earlier lease.
		depositController.attach(lease);
		rentController.setTarget(lease);

		depositController.setIgnoreMode(0);

		rentController.setMode(0);

		moveInController.setMode(0);

		unitController.setSuppressed(0);
	}
}
