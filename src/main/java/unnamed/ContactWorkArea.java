/*
 * Hosts the contact entry and the contact list as two cards under a header panel, starting on the
 * list. Printing and e-mailing act on whichever card is showing. The header's buttons and title
 * are updated as the user moves between a new entry, cancel and refresh.
 */
package unnamed;

import javax.swing.JPanel;

public class ContactWorkArea extends CardPanel {
	private ContactListPanel2 chartPanel;

	private ContactPanel entryPanel = new ContactPanel(this);

	private ContactsPanel listPanel = new ContactsPanel(this);

	public ContactWorkArea() {
		super("contact");
		addCard(entryPanel, "ContactEntry");
		addCard(listPanel, "ContactList");
		showCard("ContactList");
		chartPanel.showListButtons();
	}

	/**
	 * The argument is not used; the single entry panel is returned.
	 */
	public ContactPanel getEntryPanel(String income) {
		return entryPanel;
	}

	public JPanel createHeader() {
		chartPanel = new ContactListPanel2(this);
		return chartPanel;
	}

	public void clearEntry() {
		entryPanel.newContact();
		chartPanel.setTitle("Contact Entry");
	}

	public boolean isEntryValid() {
		return entryPanel.hasValidEntry();
	}

	/**
	 * Returns false while the entry card is showing; otherwise it sets the title and lets the list
	 * decide by trying to view its selected contact.
	 */
	public boolean canLeaveEntry() {

		JPanel current = getCurrentPanel();

		if (current instanceof ContactPanel) {
			return false;
		}

		chartPanel.setTitle("Contact Entry");
		return listPanel.viewSelectedContact();
	}

	public boolean canActivate() {
		if (chartPanel.hasUnsavedChanges()) {
			int confirm = MessageDialogs.showConfirmWithLabels(
					"Would you like to save before leaving this workarea ? If you do not save this data will be lost",
					"Do you wish to save?", "Save", "Do Not Save");
			// 0 is the first button, "Save"; any other answer leaves without saving, and
			// activation is allowed either way.
			if (confirm == 0)
				saveEntry();
		}

		return true;
	}

	public void refresh() {
		chartPanel.refresh();
	}

	public void onNew() {
		chartPanel.showEntryButtons();
		chartPanel.setTitle("Contact Entry");
	}

	public void onCancel() {
		chartPanel.updateButtons();
	}

	public void selectCard(String id) {
		showCard(id);
	}

	public void init() {
		// Refreshing happens only when AppFlags.enabled is false, and only for the card currently
		// showing.
		if (!AppFlags.enabled) {
			JPanel current = getCurrentPanel();
			if (current instanceof ContactPanel) {
				entryPanel.refreshContact();
			} else {
				listPanel.refreshList();
			}

			chartPanel.updateButtons();
		}
	}

	public void saveEntry() {
		try {
			entryPanel.saveContact();
		} catch (ReportException2 e) {
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage(
	                "Error saving Contact information to the database", e, false);
		}
	}

	public void printEntryOrList() {
		JPanel current = getCurrentPanel();
		if (current instanceof ContactPanel) {
			entryPanel.printContact();
		} else if (current instanceof ContactsPanel) {
			listPanel.printList();
		} else
			throw new AppException2("1308031246am");
	}

	public void emailContacts() {
		emailEntryOrList();
	}

	public void emailEntryOrList() {
		JPanel current = getCurrentPanel();
		if (current instanceof ContactPanel) {
			entryPanel.sendEmail();
		} else if (current instanceof ContactsPanel) {
			listPanel.emailSelected();
		} else
			throw new AppException2("1404091244am");
	}
}
