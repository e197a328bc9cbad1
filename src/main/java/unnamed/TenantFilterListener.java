/*
 * Applies the status and building chosen in the owner panel's filter controls to a TenantTable,
 * then stores both choices in Settings under the tenantFilter keys. Both the panel and the table
 * show the wait cursor while the table reloads.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the tenant list with the chosen status and building, and stores both choices.
 */
class TenantFilterListener implements ActionListener {
	private TenantTable target;
	private TenantListPanel parent;
	final TenantListPanel owner;

	public TenantFilterListener(TenantListPanel panel, TenantTable table, TenantListPanel parent) {
		this.owner = panel;
		this.target = table;
		this.parent = parent;
	}

	public void actionPerformed(ActionEvent e) {
		parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		target.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		String status = owner.statusFilter.getSelectedItem().toString();
		// The building id is stored as text, so a choice of 12 is saved as "12".
		int buildingId = owner.buildingFilter.getSelectedBuildingId();
		target.loadPreference(status);
		target.setFilterType(buildingId);
		target.restorePreferences();

		// If storing the settings fails, the error is logged and reported, but the filter already
		// applied stays in place, and both cursors are still reset afterwards.
		try {
			Settings.setValue("tenantFilter.status", status);
			Settings.setValue("tenantFilter.building", Integer.toString(buildingId));
		} catch (ReportException2 x) {
			Logger.logException(x);
			ErrorReporter.reportExceptionWithMessage("Unable to save filter preferences", x, false);
		}

		parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		target.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
