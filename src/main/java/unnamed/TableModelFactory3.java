/*
 * Turns contact records into a seven-column table model. loadTableModel fetches the contacts of
 * one type from ContactRepository, and createTableModel builds one String row per contact.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.TableModel;

public class TableModelFactory3 {

    public TableModelFactory3() {
    }

    public static TableModel createTableModel(Vector vector) {
        Object data[][] = new Object[vector.size()][];
        for (int i = 0; i < vector.size(); i++) {
            ContactInfo2 contactinfo = (ContactInfo2) vector.elementAt(i);
            // Column order is name (formatAddress of first and last name), company, phone, email,
            // fax, notes, then mobile. An empty vector gives a model with no rows.
            data[i] = new String[7];
            data[i][0] = AddressFormatter.formatAddress(contactinfo.getFirstName(), contactinfo.getLastName());
            data[i][1] = contactinfo.getCompanyName();
            data[i][2] = contactinfo.getPhone();
            data[i][3] = contactinfo.getEmail();
            data[i][4] = contactinfo.getFax();
            data[i][5] = contactinfo.getNotes();
            data[i][6] = contactinfo.getMobile();
        }

        return new ArrayTableModel(data);
    }

    public static TableModel loadTableModel(String s) {
        Vector vector = ContactRepository.getContactsByType(s);
        return createTableModel(vector);
    }

}
