/*
 * Turns an array of ContactInfo into a four-column string table model of name, address, fax and
 * email.
 */
package unnamed;

import javax.swing.table.TableModel;

public class TableModelBuilder {

	public static TableModel build(ContactInfo[] contactInfo){

		String[][] view = new String[contactInfo.length][];

		for (int i = 0; i < contactInfo.length; i++) {			
			view[i] = new String[4];

			// Mode 1 shows the business name; any other mode shows the person name.
			if (contactInfo[i].getMode() == 1){
				view[i][0] =contactInfo[i].getBusinessName();
			} else {
				view[i][0] =contactInfo[i].getPersonName();
			}

			view[i][1] = contactInfo[i].getAddress();
			view[i][2] = contactInfo[i].getFax();
			view[i][3] = contactInfo[i].getEmail();
		}

		return new ContactAddressTable(view);
	}


}
