/*
 * Builds a ContactTable of vendors with one string row per vendor and seven columns: name,
 * contact, address, city, state, phone and email. An empty array passes an empty grid.
 */
package unnamed;

import com.drarara.data.Vendor;

import javax.swing.table.TableModel;

public class VendorTableModels {

	public VendorTableModels() {
	}

	public static TableModel createAllVendorsTableModel() {
		return createVendorTableModel(VendorDao.getAllVendors());
	}

	public static TableModel createVendorTableModel(Vendor list[]) {
		String data[][] = new String[list.length][];
		for(int i = 0; i < list.length; i++) {
			data[i] = new String[7];
			data[i][0] = list[i].getName();
			data[i][1] = list[i].getContactName();
			data[i][2] = list[i].getAddress();
			data[i][3] = list[i].getCity();
			data[i][4] = list[i].getState();
			data[i][5] = list[i].getPhone();
			data[i][6] = list[i].getEmail();
		}

		return new ContactTable(data);
	}
}
