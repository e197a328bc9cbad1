/*
 * Lays out nine text fields for one vendor and keeps a Vendor object whose values they show and
 * receive. One document listener is added to every field, and its mode decides whether edits reach
 * the card panel set through setCardPanel. selectVendor and refresh copy the vendor into the
 * fields, and saveToVendor copies the fields back and marks the vendor changed.
 */
package unnamed;

import com.drarara.data.Vendor;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The fields of one vendor. Built read-only it only shows the vendor; otherwise each edit tells
 * the owning card panel that there is something to save.
 */
public class VendorPanel extends JPanel {

    private ContextMenuTextField nameField = new ContextMenuTextField();
    private ContextMenuTextField contactField = new ContextMenuTextField();
    private ContextMenuTextField addressField = new ContextMenuTextField();
    private ContextMenuTextField cityField = new ContextMenuTextField();
    private ContextMenuTextField stateField = new ContextMenuTextField();
    private ContextMenuTextField zipField = new ContextMenuTextField();
    private ContextMenuTextField countryField = new ContextMenuTextField();
    private ContextMenuTextField phoneField = new ContextMenuTextField();
    private ContextMenuTextField emailField = new ContextMenuTextField();
    /**
     * Starts with no target; mode 1 is the mode setCardPanel uses when there is no panel to tell.
     */
    private DocumentChangeListener6 changeListener = new DocumentChangeListener6(null);
    /**
     * A blank vendor, so refresh and saveToVendor have an object to work on before selectVendor is
     * first called.
     */
    private Vendor vendor = new Vendor();

    public VendorPanel(boolean readOnly) {
        FormPanelBuilder form = new FormPanelBuilder(true);
        form.addNarrowRow("Name", nameField);
        form.addNarrowRow("Contact Name", contactField);
        form.nextLine();
        form.addRowAndBreak("Address", addressField);
        form.addNarrowRow("City", cityField);
        form.addNarrowRow("Province/State", stateField);
        form.nextLine();
        form.addNarrowRow("Postal code/Zip", zipField);
        form.addNarrowRow("Country", countryField);
        form.nextLine();
        form.addNarrowRow("Phone", phoneField);
        form.addNarrowRow("Email", emailField);
        form.nextLine();
        form.buildPanel();
        setLayout(new BorderLayout(0, 0));
        add(form);

        // Every field returned by fields() gets the read-only setting and the shared listener; a
        // field left out of that array would be neither locked nor watched.
        JTextField[] fields = fields();
        for (int i = 0; i < fields.length; i++) {
            fields[i].setEditable(!readOnly);
            fields[i].getDocument().addDocumentListener(changeListener);
        }
        // Set after the listener is added, so the panel starts in mode 1 until setCardPanel names
        // a panel.
        changeListener.setMode(1);
    }

    private JTextField[] fields() {
        return new JTextField[] {nameField, contactField, addressField, cityField, stateField,
                zipField, countryField, phoneField, emailField};
    }

    public void setOwner(CardPanel owner) {
        setCardPanel(owner);
    }

    /**
     * The panel told of each edit; with none set, edits are not reported.
     */
    public void setCardPanel(CardPanel owner) {
        changeListener.setTarget(owner);
        changeListener.setMode(owner == null ? 1 : 0);
    }

    public void selectVendor(Vendor vendor) {
        this.vendor = vendor;
        refresh();
    }

    public Vendor getSelectedVendor() {
        return vendor;
    }

    /**
     * Shows the vendor's values again.
     */
    public void refresh() {
        // The mode to restore is worked out from the target, not read back: 0 with a panel, 1
        // without.
        int mode = changeListener.target == null ? 1 : 0;
        // Mode 1 while the texts are set, so loading a vendor is not taken for an edit.
        changeListener.setMode(1);
        nameField.setText(vendor.getName());
        contactField.setText(vendor.getContactName());
        addressField.setText(vendor.getAddress());
        cityField.setText(vendor.getCity());
        stateField.setText(vendor.getState());
        zipField.setText(vendor.getZip());
        countryField.setText(vendor.getCountry());
        phoneField.setText(vendor.getPhone());
        emailField.setText(vendor.getEmail());
        changeListener.setMode(mode);
    }

    /**
     * Copies the fields into the vendor and marks it changed.
     */
    public Vendor saveToVendor() {
        // Every field overwrites its vendor value, empty text included.
        vendor.setName(nameField.getText());
        vendor.setContactName(contactField.getText());
        vendor.setAddress(addressField.getText());
        vendor.setCity(cityField.getText());
        vendor.setState(stateField.getText());
        vendor.setZip(zipField.getText());
        vendor.setCountry(countryField.getText());
        vendor.setPhone(phoneField.getText());
        vendor.setEmail(emailField.getText());
        vendor.markChanged();
        return vendor;
    }

    /**
     * Reads the field, so text that is not yet saved is returned.
     */
    public String getEmail() {
        return emailField.getText();
    }
}
