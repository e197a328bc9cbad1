/*
 * Form for editing one contact record. It builds the labelled fields, copies the record into them
 * in loadFromTenant, and copies them back out in saveToTenant. Two listener pairs watch every text
 * field and combo box: one pair is built around the owning card panel, and the other around the
 * record. loadFromTenant switches all four listeners into mode 1 while it fills the fields, then
 * back to 0.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.event.DocumentListener;

public class TenantEditor extends FormPanelBuilder {
    /**
     * Null until setOwner is called, including while buildForm creates the owner-side listeners.
     */
    private CardPanel owner;
    private DocumentChangeListener6 contactListener;
    private SelectionListener addressListener;
    private DocumentChangeListener tenantBinder;
    private ComboSelectionListener2 tenantListener;
    private ContextMenuTextField firstName;
    private ContextMenuTextField lastName;
    private ContextMenuTextField company;
    private ContextMenuTextField phone;
    private ContextMenuTextField cellPhone;
    private ContextMenuTextField workPhone;
    private ContextMenuTextField otherPhone;
    private ContextMenuTextField address;
    private ReloadingComboBox cityBox;
    private PopulatedComboBox provinceBox;
    private ContextMenuTextField postalCode;
    private OwnerComboBox countryBox;
    private PropertyComboBox contactTypeBox;
    private ContextMenuTextField email;
    private ContextMenuTextField website;
    private TextAreaPanel notes;
    /**
     * Starts as a fresh, empty record, so the record-side listeners have an object when they are
     * created; setTenant later supplies the real record.
     */
    private ContactInfo2 tenant;

    public TenantEditor() {
        firstName = new ContextMenuTextField();
        lastName = new ContextMenuTextField();
        company = new ContextMenuTextField();
        phone = new ContextMenuTextField();
        cellPhone = new ContextMenuTextField();
        workPhone = new ContextMenuTextField();
        otherPhone = new ContextMenuTextField();
        address = new ContextMenuTextField();
        cityBox = new ReloadingComboBox();
        provinceBox = new PopulatedComboBox();
        postalCode = new ContextMenuTextField();
        countryBox = new OwnerComboBox();
        contactTypeBox = new PropertyComboBox();
        email = new ContextMenuTextField();
        website = new ContextMenuTextField();
        notes = new TextAreaPanel(3);
        tenant = new ContactInfo2();
        // buildForm must run only after every field exists, because it lays out and wires each
        // one.
        buildForm();
    }

    public String initLayout() {
        // Returns the current text of the E-mail field.
        return email.getText();
    }

    public boolean isInputValid() {
        // No field is checked, so every input is accepted.
        return true;
    }

    private void buildForm() {
        // The row order here is the on-screen order, and nextLine gives Contact Type a line of its
        // own.
        addNarrowRow("Contact Type", contactTypeBox);
        nextLine();
        addNarrowRow("First Name", firstName);
        addNarrowRow("Last Name", lastName);
        addRowAndBreak("Company", company);
        addNarrowRow("Phone Number", phone);
        addNarrowRow("Cell Phone Number", cellPhone);
        addNarrowRow("Work Phone Number", workPhone);
        addNarrowRow("Other Phone Number", otherPhone);
        addRowAndBreak("Address", address);
        addNarrowRow("City", cityBox);
        addNarrowRow("Province/State", provinceBox);
        addNarrowRow("Postal Code/Zip", postalCode);
        addNarrowRow("Country", countryBox);
        addNarrowRow("E-mail", email);
        addNarrowRow("Website", website);
        addGrowingRow("Notes", notes);
        buildPanel();

        // owner is still null at this point. setOwner later points both of these listeners at the
        // real panel through setTarget and setListener.
        contactListener = new DocumentChangeListener6(owner);
        addressListener = new SelectionListener(owner);
        // These two start bound to the empty record created in the constructor. loadFromTenant
        // gives them the current record through attach and setTarget.
        tenantBinder = new DocumentChangeListener(tenant);
        tenantListener = new ComboSelectionListener2(tenant);
        addListeners(contactListener, addressListener);
        addListeners(tenantBinder, tenantListener);
    }

    /**
     * Registers one document listener on every field's document, including the editor documents of
     * the combo boxes, and one action listener on all four combo boxes, so both typing and picking
     * from a list reach the listeners.
     */
    private void addListeners(DocumentListener documentListener, ActionListener comboListener) {
        notes.getDocument().addDocumentListener(documentListener);
        firstName.getDocument().addDocumentListener(documentListener);
        lastName.getDocument().addDocumentListener(documentListener);
        company.getDocument().addDocumentListener(documentListener);
        phone.getDocument().addDocumentListener(documentListener);
        cellPhone.getDocument().addDocumentListener(documentListener);
        workPhone.getDocument().addDocumentListener(documentListener);
        otherPhone.getDocument().addDocumentListener(documentListener);
        address.getDocument().addDocumentListener(documentListener);
        postalCode.getDocument().addDocumentListener(documentListener);
        email.getDocument().addDocumentListener(documentListener);
        website.getDocument().addDocumentListener(documentListener);
        // The editor documents of the combo boxes are wired to the document listener that was
        // passed in.
        contactTypeBox.getDocument().addDocumentListener(documentListener);
        cityBox.getDocument().addDocumentListener(documentListener);
        provinceBox.getDocument().addDocumentListener(documentListener);
        countryBox.getDocument().addDocumentListener(documentListener);
        contactTypeBox.addActionListener(comboListener);
        cityBox.addActionListener(comboListener);
        provinceBox.addActionListener(comboListener);
        countryBox.addActionListener(comboListener);
    }

    public void saveToTenant() {
        // The field-to-setter pairs here must mirror the getter-to-field pairs in loadFromTenant.
        // For example, First Name goes out through setFirstName and comes back through
        // getFirstName.
        tenant.setFirstName(firstName.getText());
        tenant.setLastName(lastName.getText());
        tenant.setCompanyName(company.getText());
        tenant.setPhone(phone.getText());
        tenant.setEmail(cellPhone.getText());
        tenant.setFax(workPhone.getText());
        tenant.setWebsite(otherPhone.getText());
        tenant.setStreet(address.getText());
        // Combo values are read with getEditorText rather than from the selected item.
        tenant.setCity(cityBox.getEditorText());
        tenant.setState(provinceBox.getEditorText());
        tenant.setZip(postalCode.getText());
        tenant.setCountry(countryBox.getEditorText());
        tenant.setNotes(email.getText());
        tenant.setMobile(website.getText());
        tenant.setPager(contactTypeBox.getEditorText());
        tenant.setNickname(notes.getText());
    }

    public void loadFromTenant() {
        // All four listeners switch to mode 1 before any field changes and return to 0 only after
        // the record is attached again, so every change made while loading falls between the two
        // switches.
        contactListener.setMode(1);
        addressListener.setSuppressed(1);
        tenantBinder.setIgnoreMode(1);
        tenantListener.setMode(1);
        firstName.setText(tenant.getFirstName());
        lastName.setText(tenant.getLastName());
        company.setText(tenant.getCompanyName());
        phone.setText(tenant.getPhone());
        cellPhone.setText(tenant.getEmail());
        workPhone.setText(tenant.getFax());
        otherPhone.setText(tenant.getWebsite());
        address.setText(tenant.getStreet());
        postalCode.setText(tenant.getZip());
        email.setText(tenant.getNotes());
        website.setText(tenant.getMobile());
        notes.setText(tenant.getNickname());
        try {
            // Each list is reloaded before its saved value is selected.
            cityBox.reloadItems();
            provinceBox.reloadTenants();
            countryBox.refreshItems();
            contactTypeBox.refreshItems();
            cityBox.setSelectedText(tenant.getCity());
            provinceBox.setSelectedText(tenant.getState());
            countryBox.setSelectedText(tenant.getCountry());
            contactTypeBox.setSelectedText(tenant.getPager());
        } catch (ReportException2 e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error loading information from the database", e);
        } finally {
            // Removing and then adding addressListener on each box leaves one registration per
            // box, because addListeners registered it once, and this holds even when the reload
            // above failed.
            cityBox.removeActionListener(addressListener);
            provinceBox.removeActionListener(addressListener);
            countryBox.removeActionListener(addressListener);
            contactTypeBox.removeActionListener(addressListener);
            cityBox.addActionListener(addressListener);
            provinceBox.addActionListener(addressListener);
            countryBox.addActionListener(addressListener);
            contactTypeBox.addActionListener(addressListener);
        }
        tenantBinder.attach(tenant);
        tenantListener.setTarget(tenant);
        contactListener.setMode(0);
        addressListener.setSuppressed(0);
        tenantBinder.setIgnoreMode(0);
        tenantListener.setMode(0);
    }

    public void setOwner(CardPanel owner) {
        this.owner = owner;
        // Re-targets the two listeners that were created while owner was still null.
        contactListener.setTarget(owner);
        addressListener.setListener(owner);
    }

    public void setTenant(ContactInfo2 tenant) {
        this.tenant = tenant;
        // Loading immediately means the fields always show the record that was just set.
        loadFromTenant();
    }
}
