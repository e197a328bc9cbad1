/*
 * Report panel that lists vendors in a VendorTableModel, with the New and Delete buttons hidden.
 * View passes the selected Vendor to the VendorEditor controller.
 */
package unnamed;

import com.drarara.data.Vendor;

import java.util.Vector;

public class VendorListPanel2 extends AbstractReportPanel {

	private VendorTableModel vendorTable;
	private VendorEditor controller;
	private Vector vendors;

	public VendorListPanel2(VendorEditor controller, String search) {
		super(search);
		this.controller = controller;
	}

	@Override
	public SelectableListPanel createTableModel() {
		// The model is built with this panel and its title, then filled from getBuilding().
		// setVendors relies on this having run first.
		vendorTable = new VendorTableModel(this, getTitle());
		vendorTable.setVendors(getBuilding());
		return vendorTable;
	}

	@Override
	public boolean hasNewButton() {
		return false;
	}
	
	@Override
	public boolean hasDeleteButton() {
		return false;
	}

	public void setVendors(Vector vs) {
		this.vendors = vs;
		vendorTable.setVendors(vs);
	}

	@Override
	public void onView() {
		if (vendorTable.getSelectedRow() < 0) {
			MessageDialogs.showMessage("You must first select which vendor to view", "No Vendor Selected");
			return;
		}
		// Column 5 of the selected row is expected to hold the Vendor object itself.
		Vendor vendor = (Vendor) vendorTable.getSelectedValue(5);
		controller.showData((Object) vendor);
	}

	@Override
	public void onDeleteSelected() {
	}

	public void onCancel() {
	}

	@Override
	public void deleteClicked() {
	    // Delete is handled like cancel, and onCancel does nothing here.
	    onCancel();
	}
}
