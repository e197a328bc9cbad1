/*
 * Lists the contacts of one chosen type in a sortable table. Its hidden column 8 holds each
 * ContactInfo2, so selected rows map back to contacts. loadPreference only stores the type, and
 * createRows reads it the next time rows are built. A double click calls back to the ContactsPanel
 * given to setTable.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Vector;

/**
 * Table of the contacts of one type ("All" for every type); the hidden last column holds the
 * contact itself.
 */
public class ContactTablePanel extends SortableTablePanel {

    public static final String[] COLUMN_NAMES = {
        "Name", "Company", "Type", "Phone", "Cell Phone", "Fax", "Email", "City", "data"
    };
    private ContactsPanel owner;
    /**
     * Defaults to "All", which is passed to the repository like any other type.
     */
    private String contactType = "All";

    public ContactTablePanel() {
        super("contactList");
    }

    public void setTable(ContactsPanel owner) {
        this.owner = owner;
    }

    /**
     * Sets the contact type that the next reload lists.
     */
    public void loadPreference(String type) {
        contactType = type;
    }

    public void reload() {
        restorePreferences();
    }

    public void setMode(int mode) {
        setSelectionMode(mode);
    }

    @Override
    public Object[] createHeaders() {
        return COLUMN_NAMES;
    }

    @Override
    public Object[][] createRows() {
        Vector contacts = ContactRepository.getContactsByType(contactType);
        Object[][] rows = new Object[contacts.size()][];
        for (int i = 0; i < contacts.size(); i++) {
            ContactInfo2 c = (ContactInfo2) contacts.elementAt(i);
            rows[i] = new Object[] {AddressFormatter.formatAddress(c.getFirstName(), c.getLastName()),
                c.getCompanyName(), c.getPager(), c.getPhone(), c.getEmail(), c.getFax(), c.getNotes(),
                c.getCity(), c};
        }
        return rows;
    }

    /**
     * A double click opens the contact.
     */
    @Override
    public void loadData() {
        // setTable must be called before a double click, since owner starts null.
        owner.viewSelectedContact();
    }

    @Override
    public void configureColumns() {
        // Column 8 holds the contact object rather than text, so it is hidden but kept for
        // getContactAt.
        hideColumn(8);
    }

    @Override
    public SortableTableModel createSortableModel(Object[][] rows, Object[] headers) {
        return new OwnedSortableTableModelV(this, new ObjectTableModel(rows, headers));
    }

    public int selectedCount() {
        return getSelectedRowCount();
    }

    public int selectedRow() {
        return getSelectedRow2();
    }

    public int[] selectedRows() {
        return getSelectedRows2();
    }

    public ContactInfo2 getContactAt(int row) {
        // Reads the hidden column 8 of the table model for the given row.
        return (ContactInfo2) getTableModel().getValueAt(row, 8);
    }

    public ContactInfo2 installHeaderListener() {
        return getContactAt(selectedRow());
    }

    /**
     * The selected contacts.
     */
    public Vector applyHeaderRenderer() {
        // Contacts are added in the order that selectedRows returns.
        Vector contacts = new Vector();
        int[] rows = selectedRows();
        for (int i = 0; i < rows.length; i++)
            contacts.add(getContactAt(rows[i]));
        return contacts;
    }
}
