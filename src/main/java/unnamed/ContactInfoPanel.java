/*
 * Edits a contact record held in a PropertyDetails object through a form of text fields, combo
 * boxes, date pickers and a notes area. writeToFields stores the object and fills the fields.
 * readFromFields, and execute through it, copy the fields back into that same object, so
 * writeToFields must run first. Two listener pairs are wired to every field: one pair built on the
 * work area, the other on the held object. Every programmatic filling step is bracketed by
 * disableFields and enableFields.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentListener;

/**
 * Panel showing contact information.
 *
 */

public class ContactInfoPanel extends BackgroundTask {

    /**
     * The object being edited. It is null until writeToFields sets it, and both reading and
     * writing work on this one instance.
     */
    private PropertyDetails landlordSelector;
    private ContextMenuTextField companyField;
    private ContextMenuTextField contactField;
    private ContextMenuTextField positionField;
    private ContextMenuTextField addressField;
    private ReloadingComboBox cityField;
    private PopulatedComboBox provinceField;
    private OwnerComboBox countryField;
    private ContextMenuTextField postalCodeField;
    private ContextMenuTextField phoneField;
    private DatePickerField startDateField;
    private DatePickerField endDateField;
    private NotesTextArea notesField;
    private DocumentChangeListener6 landlordPanel;
    private SelectionListener landlordListener;
    private DocumentChangeListener datePanel;
    private ComboSelectionListener2 dateListener;

    public ContactInfoPanel(TenantWorkArea workArea) {

        companyField = new ContextMenuTextField();
        contactField = new ContextMenuTextField();
        positionField = new ContextMenuTextField();
        addressField = new ContextMenuTextField();
        cityField = new ReloadingComboBox();
        provinceField = new PopulatedComboBox();
        countryField = new OwnerComboBox();
        postalCodeField = new ContextMenuTextField();
        phoneField = new ContextMenuTextField();
        startDateField = new DatePickerField();
        endDateField = new DatePickerField();
        notesField = new NotesTextArea();

        FormPanelBuilder builder = new FormPanelBuilder(true);
        builder.addNarrowRow("Company", companyField);
        builder.addNarrowRow("Position", positionField);
        builder.addNarrowRow("Contact", contactField);
        builder.addNarrowRow("Phone", phoneField);
        builder.addRowAndBreak("Address", addressField);
        builder.addNarrowRow("City", cityField);
        builder.addNarrowRow("Province/State", provinceField);
        builder.addNarrowRow("Country", countryField);
        builder.addNarrowRow("Postal code/Zip", postalCodeField);
        builder.addSpannedRow("Start date", startDateField);
        builder.addSpannedRow("End date", endDateField);
        builder.nextLine();
        builder.addCommentRow("Notes", notesField);
        builder.buildPanel();
        setLayout(new BorderLayout(0, 0));
        add(builder);
        // The first pair reports to the work area. The second pair is created while
        // landlordSelector is still null, and writeToFields later points it at the real object
        // through setTarget and attach.
        landlordPanel = new DocumentChangeListener6(workArea);
        landlordListener = new SelectionListener(workArea);
        datePanel = new DocumentChangeListener(landlordSelector);
        dateListener = new ComboSelectionListener2(landlordSelector);
        // Each call adds one document listener to all twelve field documents and one action
        // listener to the three combo boxes. So every field ends up with two document listeners.
        addListeners(landlordPanel, landlordListener);
        addListeners(datePanel, dateListener);
    }

    private void addListeners(DocumentListener documentListener, ActionListener actionListener) {
        companyField.getDocument().addDocumentListener(documentListener);
        contactField.getDocument().addDocumentListener(documentListener);
        positionField.getDocument().addDocumentListener(documentListener);
        addressField.getDocument().addDocumentListener(documentListener);
        cityField.getDocument().addDocumentListener(documentListener);
        provinceField.getDocument().addDocumentListener(documentListener);
        countryField.getDocument().addDocumentListener(documentListener);
        postalCodeField.getDocument().addDocumentListener(documentListener);
        phoneField.getDocument().addDocumentListener(documentListener);
        startDateField.getDocument().addDocumentListener(documentListener);
        endDateField.getDocument().addDocumentListener(documentListener);
        notesField.getDocument().addDocumentListener(documentListener);

        countryField.addActionListener(actionListener);
        provinceField.addActionListener(actionListener);
        cityField.addActionListener(actionListener);
    }


    @Override
    public void execute() {
        readFromFields();
    }


    public PropertyDetails readFromFields() {
        // Each field maps to one property, and writeToFields reads the same properties back into
        // the same fields. For example, the position field pairs with street and the postal code
        // field pairs with notes. Keep both methods in step when changing a mapping.
        landlordSelector.setTenant(companyField.getText());
        landlordSelector.setLandlord(contactField.getText());
        landlordSelector.setStreet(positionField.getText());
        landlordSelector.setCity(addressField.getText());
        landlordSelector.setState(cityField.getEditorText());
        landlordSelector.setZip(provinceField.getEditorText());
        landlordSelector.setCountry(countryField.getEditorText());
        landlordSelector.setPhone(phoneField.getText());
        landlordSelector.setNotes(postalCodeField.getText());
        landlordSelector.setComment(notesField.getText());
        landlordSelector.setStartDate(startDateField.getDate());
        landlordSelector.setEndDate(endDateField.getDate());

        return landlordSelector;
    }


    public void writeToFields(PropertyDetails selector) {
        landlordSelector = selector;
        // The listeners are muted before anything touches the fields.
        disableFields();

        try {
            loadFromDatabase();
            // loadFromDatabase re-enables the listeners when it finishes, so they are muted again
            // before the fields are filled.
            disableFields();
            companyField.setText(selector.getTenant());
            contactField.setText(selector.getLandlord());
            positionField.setText(selector.getStreet());
            addressField.setText(selector.getCity());
            cityField.setSelectedText(selector.getState());
            provinceField.setSelectedText(selector.getZip());
            countryField.setSelectedText(selector.getCountry());
            postalCodeField.setText(selector.getNotes());
            notesField.setText(selector.getComment());
            phoneField.setText(selector.getPhone());
            startDateField.setDate(selector.getStartDate());
            endDateField.setDate(selector.getEndDate());

        } catch (Exception ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error retrieving information from the database.", ex, false);
        }

        // Rebinding happens while the listeners are still muted and after the fields are filled.
        // Only edits made after enableFields reach the listeners bound to the new object.
        dateListener.setTarget(selector);
        datePanel.attach(selector);
        enableFields();
    }


    // Mode 0 lets the listeners react to changes again
    private void enableFields() {
        landlordPanel.setMode(0);
        landlordListener.setSuppressed(0);
        datePanel.setIgnoreMode(0);
        dateListener.setMode(0);
    }


    // Mode 1 makes the listeners ignore changes while fields are filled
    private void disableFields() {
        landlordPanel.setMode(1);
        landlordListener.setSuppressed(1);
        datePanel.setIgnoreMode(1);
        dateListener.setMode(1);
    }


    /**
     * Reloads the three combo lists and then, when an object is held, reselects its country, zip
     * and state values, all with the listeners muted.
     */
    public void loadFromDatabase() throws ReportException2 {
        disableFields();
        countryField.refreshItems();
        provinceField.reloadTenants();
        cityField.reloadItems();
        if (landlordSelector != null) {
            countryField.setSelectedText(landlordSelector.getCountry());
            provinceField.setSelectedText(landlordSelector.getZip());
            cityField.setSelectedText(landlordSelector.getState());
        }

        // When no exception is thrown, the method ends with the listeners enabled, even when
        // called from inside writeToFields; that is why that method mutes them again.
        enableFields();
    }
}
