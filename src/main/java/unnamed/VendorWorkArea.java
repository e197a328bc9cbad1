/*
 * Vendor work area with two cards, "VendorEntry" for a single vendor's form and "VendorList" for
 * the list, plus a header panel made by createHeader. Print and email check which card is current
 * and pass the call to the matching panel, throwing AppException2 for any other. Reset, refresh
 * and title changes go to the header panel. The area starts on the list card.
 */
package unnamed;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class VendorWorkArea extends CardPanel {

	private VendorListPanel3 vendorPanel;
	private VendorPanel2 entryPanel = new VendorPanel2(this);
	private VendorTabbedPanel listPanel = new VendorTabbedPanel(this);

	public VendorWorkArea() {
		super("vendor");

		addCard(entryPanel, "VendorEntry");
		addCard(listPanel, "VendorList");

		showCard("VendorList");
		// Relies on createHeader having already assigned vendorPanel before this line.
		vendorPanel.initLayout();
	}

	public VendorPanel2 getEntryPanel(String entryType) {
		return entryPanel;
	}

	public JPanel createHeader() {
		vendorPanel = new VendorListPanel3(this);
		return vendorPanel;
	}

	public void newEntry() {
		entryPanel.newVendor();
		vendorPanel.setTitle("Vendor Entry");
	}

	/**
	 * Returns false without doing anything while the entry card is showing. Otherwise it sets the
	 * entry title and returns whether listPanel.viewSelected succeeded.
	 */
	public boolean checkChanges() {
		if (getCurrentPanel() instanceof VendorPanel2)
			return false;

		vendorPanel.setTitle("Vendor Entry");
		return listPanel.viewSelected();
	}
	
	public void refresh() {
		vendorPanel.refreshView();
	}
	/**
	 * Offers to save unsaved changes. The answer only decides whether saveEntry runs; leaving is
	 * allowed in every case, even if the save fails.
	 */
	public boolean canActivate() {
		if (vendorPanel.hasUnsavedChanges()) {
			int status = MessageDialogs
					.showConfirmWithLabels(
							"Would you like to save before leaving this workarea ? If you do not save this data will be lost",
							"Do you wish to save?", "Save", "Do Not Save");
			if (status == JOptionPane.YES_OPTION) {
				saveEntry();
			}
		}
		return true;
	}

	public void resetEntry() {
		vendorPanel.resetForm();
		vendorPanel.setTitle("Vendor Entry");
	}

	public void refreshList() {
		vendorPanel.refreshTable();
	}

	/**
	 * Save errors are logged and shown to the user rather than thrown, so callers such as
	 * canActivate carry on.
	 */
	public void saveEntry() {
		try {
			entryPanel.save();
		} catch (ReportException2 e) {
			Logger.logException(e);
			ErrorReporter
					.reportExceptionWithMessage(
							"Error saving Vendor information to the database",
							e, false);
		}
	}

	/**
	 * Prints the current vendor or the vendor list.
	 */
	public void printEntryOrList() {
		JPanel contentPanel = getCurrentPanel();
		if (contentPanel instanceof VendorPanel2) {
			entryPanel.printVendorReport();
		} else if (contentPanel instanceof VendorTabbedPanel) {
			listPanel.printList();
		} else
			throw new AppException2("1107030937pm");
		return;
	}


	/**
	 * Emails the current vendor or the selected vendors.
	 */
	public void emailEntryOrList() {
		JPanel contentPanel = getCurrentPanel();
		if (contentPanel instanceof VendorPanel2) {
			entryPanel.emailVendor();
		} else if (contentPanel instanceof VendorTabbedPanel) {
			listPanel.emailSelected();
		} else
			throw new AppException2("2101091015pm");
		
	}

	/**
	 * Does nothing when AppFlags.enabled is set. Otherwise it reloads the vendor on the entry
	 * card, or the list table on any other card.
	 */
	public void init() {
		if (AppFlags.enabled)
			return;
			if (getCurrentPanel() instanceof VendorPanel2) {
				entryPanel.reloadVendor();
			} else {
				listPanel.refreshTable();
			}
	}

	public void selectCard(String entryType) {
		showCard(entryType);
	}
}
