/*
 * Applies the building list's building type and landlord filters when an action fires. It shows a
 * wait cursor on the parent panel and the table, pushes the selections from the owner's combos
 * into the table, runs the search, stores both selections in Settings, then restores the default
 * cursor.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BuildingFilterListener implements ActionListener {
	private BuildingListTable target;
	private BuildingListPanel parent;
	final BuildingListPanel owner;

	/** Creates a new instance of BuildingFilterListener */
	public BuildingFilterListener(BuildingListPanel panel, BuildingListTable bb,
			BuildingListPanel bpanel) {
		this.owner=panel;
	
		this.target = bb;
		this.parent = bpanel;
	}

	public void actionPerformed(ActionEvent e) {

		this.parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		this.target.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// the class should fill out the criteria
		this.target.setBuildingTypeFilter(owner.buildingTypeFilter.getSelectedItem().toString());
		// The landlord combo's selected item must be a ContactInfo, and its id becomes the filter
		// value.
		this.target.setLandlordFilter(((ContactInfo) owner.landlordFilter.getSelectedItem()).getId());

		// search
		this.target.search();

		try {
			// save the preferences
			Settings.setValue("buildingFilter.landlord",
					Integer.toString(owner.landlordFilter.getSelectedId()));
			Settings.setValue("buildingFilter.buildingType",
					owner.buildingTypeFilter.getSelectedItem().toString());

		} catch (ReportException2 x) {
			Logger.logException(x);
			// A failed settings write is reported but does not undo the search.
			ErrorReporter.reportExceptionWithMessage("Unable to save filter preferences", x,
					false);
		}

		this.parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		this.target.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

}
