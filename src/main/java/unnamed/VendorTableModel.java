/*
 * List panel that shows vendors in a table. createRows sorts the vendor vector in place with a
 * VendorComparator and makes one row per vendor. The last cell of each row is the vendor object
 * itself, in the "data" column that configureColumns hides.
 */
package unnamed;

import com.drarara.data.Vendor;

import java.util.Collections;
import java.util.Vector;

public class VendorTableModel extends SelectableListPanel {
	private Vector vendors;
	public static final String COLUMN_NAMES[] = {
		"Name", "Contact", "Phone number", "Address", "City", "data"
	};

	public VendorTableModel(AbstractReportPanel reportPanel, String filter) {
		// The second argument joins the filter, a dot and a fixed suffix, so different filters
		// pass different strings.
		super(reportPanel, (new StringBuilder()).append(filter).append(".").append("2212050102pm").toString());
		vendors = new Vector();
	}
	@Override
	public void configureColumns() {
		// Column 2, the phone number, is given a width of 30.
		setColumnWidth(2, 30);
		setDataColumn(5);
	}
	public void loadData() {
		onRowActivated();
	}

	public void setDataColumn(int column) {
		hideColumn(column);
	}

	public int getSelectedRow() {
		return getTable().getSelectedRow();
	}

	public void setVendors(DatabaseRecord record) {
		setListModel(record);
	}

	public void setVendors(Vector vendors) {
		this.vendors = vendors;
	}
	@Override
	public Object[][] createRows() {
		if(vendors == null)
			return (Object[][])null;
		Collections.sort(vendors, new VendorComparator());
		Object rows[][] = new Object[vendors.size()][];
		for(int i = 0; i < vendors.size(); i++) {
			Vendor vendor = (Vendor)vendors.elementAt(i);
			rows[i] = (new Object[] {
				vendor.getName(), vendor.getContactName(), vendor.getPhone(), vendor.getAddress(), vendor.getCity(), vendor
			});
		}

		return rows;
	}
	@Override
	public Object[] createHeaders() {
		return COLUMN_NAMES;
	}
}
