/*
 * Shows the tenant list with status and building filters and view, new and delete buttons, and
 * opens a tenant in the work area's tenant card. Button clicks go to a shared button listener and
 * filter changes go to a TenantFilterListener. refreshFilters reloads the buildings, restores the
 * saved filter choices, applies them to the table and refreshes it. Becoming visible triggers that
 * refresh outside lite mode, and a delete ends with one too.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

public class TenantListPanel extends JPanel {

	static final String[] columnNames = {
			"Name", "Address", "City", "Province/State", "Phone Number", "E-mail", "Status", "tenant",
	};

	JPanel filterPanel = new JPanel();
	TenantTable tenantTable = new TenantTable(this);
	JButton viewButton = new JButton();
	JButton newButton = new JButton();
	JButton deleteButton = new JButton();

	TenantWorkArea tabbedPanel;
	BuildingComboBox buildingFilter = new BuildingComboBox(0, 1);
	OpaqueComboBox statusFilter = new OpaqueComboBox(FilterOptions2.options);
	private TenantFilterListener filterListener;

	public TenantListPanel(TenantWorkArea tabbedPanel) {

		this.tabbedPanel = tabbedPanel;
		setLayout(new BorderLayout());
		add(tenantTable);

		// Multiple selection is what lets email and delete act on several tenants at once.
		tenantTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		// create top filter panel
		JPanel topFilterPanel = new JPanel();
		topFilterPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		// label
		topFilterPanel.add(new JLabel("Filters: "));

		statusFilter.setSelectedItem("All");
		statusFilter.setRenderer(new StateListCellRenderer());
		topFilterPanel.add(new JLabel("Tenant Status"));
		topFilterPanel.add(statusFilter);
		topFilterPanel.add(new JLabel("Building"));
		topFilterPanel.add(buildingFilter);
		topFilterPanel.setBackground(ColorPalette.lightBlue);
		add(topFilterPanel, BorderLayout.NORTH);

		Vector vector = new Vector();

		vector.add(viewButton);
		vector.add(newButton);
		vector.add(deleteButton);

		ButtonIcons.initButton(viewButton, "tabbedPanel/viewTabbedButton");
		ButtonIcons.initButton(newButton, "tabbedPanel/newTabbedButton");
		ButtonIcons.initButton(deleteButton, "tabbedPanel/deleteTabbedButton");

		JPanel buttonPanel = PanelFactory.createButtonPanel(vector);

		add(buttonPanel, BorderLayout.EAST);

		ButtonActionListener4 listener = new ButtonActionListener4(this);

		viewButton.addActionListener(listener);
		newButton.addActionListener(listener);
		deleteButton.addActionListener(listener);

		// The same listener is detached and reattached by refreshFilters, so it must be kept in
		// this field.
		filterListener = new TenantFilterListener(this, tenantTable, this);

		statusFilter.addActionListener(filterListener);
		buildingFilter.addActionListener(filterListener);
	}

	public void emailSelectedTenants() {

		Vector selected = tenantTable.getSelectedTenants();

		// An empty selection only shows a message; nothing is sent.
		if (selected.size() <= 0) {
			MessageDialogs.showMessage("You must first select which tenant to email", "No Tenant Selected");
			return;
		}

		Vector addresses = new Vector();

		for (Iterator iter = selected.iterator(); iter.hasNext();) {

			Tenant tenant = (Tenant) iter.next();

			// The e-mail addresses are gathered as the targets; tenants without one are left out
			// and reported below.
			if (tenant.hasEmailAddress()) {

				addresses.add(tenant.getEmailAddress());
			}
		}

		if (addresses.size() == 0) {

			MessageDialogs.showMessage("None of the selected tenants have an email address.", "No Valid Emails");
			return;
		}

		// For example, three selected tenants with two addresses trigger this warning, and the
		// mail then still goes to those two.
		if (addresses.size() != selected.size()) {

			MessageDialogs.showParentMessage("Some of the selected tenants have no email.", "Missing Emails");
		}

		EmailSender.sendToList(addresses);
	}

	public void printTenantList() {

		File file = ReportFiles.getReportFile("TenantListPrint.xml");
		Object[][] data = tenantTable.getPrintData();

		ReportPreviewer.printReport(this, file, data);
	}

	@Override
	public void setVisible(boolean state) {

		super.setVisible(state);

		// The refresh runs after the superclass call, so isVisible is already true when
		// refreshFilters checks it.
		if (!AppFlags.lite && state) {
			refreshFilters();
		}
	}

	public void refreshFilters() {

		// A hidden panel skips the reload; it happens instead when the panel is next shown.
		if (!isVisible()) {
			return;
		}

		// Detached while the saved filters are applied, so applying them does not save over them.
		statusFilter.removeActionListener(filterListener);
		buildingFilter.removeActionListener(filterListener);

		try {

			buildingFilter.loadBuildings();

			StringPair statusPair = Settings.getSetting("tenantFilter.status");
			StringPair buildingPair = Settings.getSetting("tenantFilter.building");

			if (buildingPair != null) {
				// The saved building value is a numeric id and must parse as an int.
				int index = Integer.parseInt(buildingPair.getSecond());
				buildingFilter.selectBuildingById(index);
			}

			if (statusPair != null) {
				statusFilter.setSelectedItem(statusPair.getSecond());
			}

			// Status and building are pushed to the table only after both saved choices are
			// restored, and then one refresh applies them.
			tenantTable.loadPreference(statusFilter.getSelectedItem().toString());
			tenantTable.setFilterType(buildingFilter.getSelectedBuildingId());
			tenantTable.refresh();
		}
		catch (ReportException2 e) {

			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("Unable to refresh filters from database", e);
		}

		// Reattached after the try, so a database error still leaves the filters live.
		statusFilter.addActionListener(filterListener);
		buildingFilter.addActionListener(filterListener);
	}

	// utility method that centralizes code for both cases
	private void showTenant(Tenant tenant) {

		// The tenant is set on the card before the card is selected and shown.
		TenantEditor2 p = tabbedPanel.getTenantPanel("tenantPanel");
		p.setTenant(tenant);
		tabbedPanel.selectCard("tenantPanel");
		tabbedPanel.clearEntry();
		tabbedPanel.startNewTenant();
		tabbedPanel.showCard("tenantPanel");
	}

	/**
	 * Returns true only when a tenant was selected and loaded; the wait cursor is reset in every
	 * case.
	 */
	public boolean viewSelectedTenant() {

		if (tenantTable.getSelectedRow() < 0) {

			MessageDialogs.showMessage("You must first select which tenant to view", "No Tenant Selected");
			return false;
		}

		try {

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			com.drarara.data.Tenant tenant = tenantTable.getSelectedTenant();
			showTenant(tenant);
			return true;
		}
		catch (ReportException2 e) {

			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("Error loading information for tenant", e, false);
		}
		finally {

			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}

		return false;
	}

	void deleteSelectedTenants() {

		if (tenantTable.getSelectedCount() <= 0) {
			MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
			return;
		}

		String message = tenantTable.getSelectedCount() == 1 ? "Are you sure you want to delete this entry ?"
				: "Are you sure you want to delete these entries ?";

		int result = DialogOwner.confirmWarning(message);

		// Only an explicit Yes goes on with the delete; any other answer cancels.
		if (result != JOptionPane.YES_OPTION) {
			return;
		}

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		try {

			// Two passes: every selected tenant is checked for references first, so one in-use
			// tenant stops the delete before anything is removed.
			int[] rowIds = tenantTable.getSelectedRows();
			for (int i = 0; i < rowIds.length; i++) {

				Tenant tenant = tenantTable.getTenantAt(rowIds[i]);

				if (ReferenceChecker.isTenantInUse(tenant.getId())) {

					MessageDialogs.showMessage("Cannot delete these entries because one \ntenant ("
							+ tenant.getFullName() + ") is still\n"
							+ "referenced by another workarea of the application.", "Error Deleting Tenant");
					// This return still runs the finally block, so the list refreshes and the
					// cursor resets.
					return;
				}
			}

			for (int i = 0; i < rowIds.length; i++) {
				// Rows are resolved to tenants from indices read before any delete, and the table
				// is only refreshed afterwards, in finally.
				TenantDao.deleteTenant(tenantTable.getTenantAt(rowIds[i]));
			}
		}
		catch (ReportException2 e) {

			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("Error could not delete tenant from the database", e, false);
		}
		finally {

			refreshFilters();
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	void addTenant(ActionEvent e) {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// A blank Tenant goes through the same showing path as an existing one.
		Tenant tenant = new Tenant();
		showTenant(tenant);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
