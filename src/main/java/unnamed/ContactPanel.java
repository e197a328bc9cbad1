/*
 * Hosts a TenantEditor bound to a ContactInfo2 and runs the contact's lifecycle: clearing to a
 * blank contact, saving, reloading from ContactRepository, emailing and printing. The panel's
 * contact field and the editor's bound object are kept in step by setContact, so a replacement
 * contact should go through it. Saving copies the form into the object, persists it, then copies
 * back; printing hands every value to the report as a parameter alongside an empty table model.
 */
package unnamed;

import java.awt.BorderLayout;
import java.io.File;
import java.util.Hashtable;

import javax.swing.JPanel;

public class ContactPanel extends JPanel {
    private ContactInfo2 contact = new ContactInfo2();
    private TenantEditor contactEditor;

    public ContactPanel(final ContactWorkArea workArea) {
        setLayout(new BorderLayout(0, 0));
        // createEditor must run before setOwner and setContact, because it creates the editor both
        // of them use.
        JPanel panel = createEditor();
        add(panel);
        contactEditor.setOwner(workArea);
        setContact(contact);
    }

    public JPanel createEditor() {
        contact = new ContactInfo2();
        // The new editor is bound to the fresh contact before it is returned for layout.
        contactEditor = new TenantEditor();
        contactEditor.setTenant(contact);
        return contactEditor;
    }

    public void sendEmail() {
        // The value from the editor's initLayout is used as the address; when it is empty a
        // message is shown instead of sending.
        if (StringUtil.isEmpty(contactEditor.initLayout())) {
            MessageDialogs.showParentMessage("The contact has no email address.", "No Email");
        } else {
            EmailSender.sendToAddress(contactEditor.initLayout());
        }
    }

    public void printContact() {
        File file = ReportFiles.getReportFile("Contact.xml");
        // The report gets an empty table; every contact value reaches it through the parameter
        // table.
        ArrayTableModel model = new ArrayTableModel(new String[0][]);
        try {
            Hashtable params = buildReportParams();
            ReportPreviewer.preview(this, file, model, params, shouldPrintComments());
        } catch (ReportException2 e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error retrieving the data from the database", e, false);
        }
    }

    private boolean shouldPrintComments() {
        StringPair pair = Settings.getSetting("Printing.workorder.comments");
        // An absent setting means comments are printed; otherwise only a value parseBoolean
        // accepts, "true" in any case, enables them, so "yes" gives false.
        if (pair == null) return true;
        String value = pair.getSecond();
        return Boolean.parseBoolean(value);
    }

    private Hashtable buildReportParams() {
        Hashtable params = new Hashtable();
        // The name combines first and last name through AddressFormatter, and city and state are
        // joined as "City, State", e.g. "Springfield, IL".
        params.put("report.contact.name", AddressFormatter.formatAddress(contact.getFirstName(), contact.getLastName()));
        params.put("report.contact.company", contact.getCompanyName());
        params.put("report.contact.homePhone", contact.getPhone());
        params.put("report.contact.cellPhone", contact.getEmail());
        params.put("report.contact.workPhone", contact.getFax());
        params.put("report.contact.otherPhone", contact.getWebsite());
        params.put("report.contact.address", contact.getStreet());
        params.put("report.contact.cityAndState", contact.getCity() + ", " + contact.getState());
        params.put("report.contact.zip", contact.getZip());
        params.put("report.contact.country", contact.getCountry());
        params.put("report.contact.email", contact.getNotes());
        params.put("report.contact.website", contact.getMobile());
        params.put("report.contact.notes", contact.getNickname());
        return params;
    }

    public void saveContact() throws ReportException2 {
        // Order matters: the form is copied into the contact before saving and reloaded
        // afterwards, so the form shows the contact as it stands after ContactRepository.save.
        contactEditor.saveToTenant();
        ContactRepository.save(contact);
        contactEditor.loadFromTenant();
    }

    public void newContact() {
        contact = new ContactInfo2();
        setContact(contact);
    }

    public boolean isContactValid() {
        if (! contactEditor.isInputValid()) {
            return false;
        }
        return true;
    }

    public boolean hasValidEntry() {
        return isContactValid();
    }

    /**
     * Clears the form for a new contact.
     */
    public void refresh() {
        newContact();
    }

    public void refreshContact() {
        // Does nothing while the panel is hidden.
        if (isVisible()) {
            // An id of -1 marks a contact with no stored copy, so the form is simply cleared; any
            // other id is fetched again and rebound.
            if (getContact().getId() == -1) {
                newContact();
            } else {
                try {
                    ContactInfo2 contact = ContactRepository.getContact(getContact().getId());
                    setContact(contact);
                } catch (ReportException2 e) {
                    Logger.logException(e);
                    ErrorReporter.reportExceptionWithMessage("Error connecting to database to update the contact information", e, false);
                }
            }
        }
    }

    public ContactInfo2 getContact() {
        return contact;
    }

    public void setContact(ContactInfo2 contact) {
        this.contact = contact;
        contactEditor.setTenant(contact);
    }
}
