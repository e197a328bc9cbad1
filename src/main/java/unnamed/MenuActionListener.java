/*
 * Routes clicks from the navigation panel's buttons to the matching show method on that panel, one
 * method per button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuActionListener implements ActionListener {

	final NavigationPanel owner;

	MenuActionListener(NavigationPanel owner) {

		this.owner = owner;
	}

	/**
	 * The owner's button fields must already hold the components that fire events here, or no
	 * branch matches.
	 */
	public void actionPerformed(ActionEvent event) {

		Object source = event.getSource();

		// Buttons are matched by identity against the owner's fields and the first match wins; an
		// event from any other source does nothing.
		if (source == owner.accountingButton) {

			owner.showAccounting();
		}
		else if (source == owner.workordersButton) {

			owner.showWorkorders();
		}
		else if (source == owner.tenantsButton) {

			owner.showTenants();
		}
		else if (source == owner.vendorsButton) {

			owner.showVendors();
		}
		else if (source == owner.todoButton) {

			owner.showTodo();
		}
		else if (source == owner.buildingsButton) {

			owner.showBuildings();
		}
		else if (source == owner.unitsButton) {

			owner.showUnits();
		}
		else if (source == owner.landlordsButton) {

			owner.showLandlords();
		}
		else if (source == owner.reportsButton) {

			owner.showReports();
		}
		else if (source == owner.analysisButton) {

			owner.showAnalysis();
		}
		else if (source == owner.contactsButton) {

			owner.showContacts();
		}
		else if (source == owner.aboutButton) {

			owner.showAbout();
		}
		else if (source == owner.invoicesButton) {

			owner.showInvoices();
		}
		else if (source == owner.receiptsButton) {

			owner.showReceipts();
		}
		else if (source == owner.preferencesButton) {

			owner.showPreferences();
		}
		else if (source == owner.importExportButton) {

			owner.showImportExport();
		}
	}
}
