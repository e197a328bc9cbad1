/*
 * Card container for the accounting screen, switching between an entry card and a filtered list
 * card and driving a header panel built by createHeader. Several methods branch on the visible
 * card: printing and copying act on either the entry panel or the list, and throw AppException2
 * for any other card. Saves go through the entry panel, and a ReportException2 is logged and
 * reported rather than passed on. The header field is assigned only in createHeader, so every
 * header call depends on that method having run.
 */
package unnamed;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class AccountingWorkArea extends CardPanel {

	private LateFeeWorkArea accountPanel;
	private AccountingEntryPanel2 entryPanel = new AccountingEntryPanel2(this);
	private FilterPanel listPanel = new FilterPanel(this);

	public AccountingWorkArea() {
		super("accounting");
		addCard(entryPanel, "AccountEntryEntry");
		addCard(listPanel, "AccountEntryList");
		showCard("AccountEntryList"); 
		accountPanel.initHeader();
	}

	public AccountingEntryPanel2 getEntryPanelFor(String name) {
		return entryPanel;
	}

	public void setSaveEnabled(boolean save) {
		this.accountPanel.setLateFeeVisible(save ? true : false);
	}

	public JPanel createHeader() {
		accountPanel = new LateFeeWorkArea(this);
		return accountPanel;
	}

	public boolean isEntryValid() {
		return entryPanel.isEditable();
	}

	public PaymentEntry getCurrentEntry() {
		return entryPanel.getEntry();
	}

	public boolean isListDirty() {
		// While the entry card is showing this reports nothing to save; otherwise it resets the
		// header title and returns the list entries panel's viewSelected result.
		if (this.getCurrentPanel() instanceof AccountingEntryPanel2) {
			// nothing to save
			return false;
		}
		accountPanel.setTitleText("Accounting Entry");
		return listPanel.getEntriesPanel().viewSelected();
	}

	public void resetEntry() {
		entryPanel.clearEntry();
		accountPanel.setTitleText("Accounting Entry");
	}

	public void setEntry(PaymentEntry entry) {
		entryPanel.setEntry(entry);
		accountPanel.setTitleText("Accounting Entry");
	}

	public void refresh() {
		accountPanel.refreshPanel();
	}

	/**
	 * Reloads the accounting entries list with its saved filters.
	 */
	public void refreshList() {
		listPanel.refreshList();
	}

	public boolean canActivate() {

		// Always returns true, so leaving the work area is never blocked; the prompt only decides
		// whether saveEntry runs first.
		if (accountPanel.needsSaving()) {
			// update
			int sel = MessageDialogs
					.showConfirmWithLabels(
							"Would you like to save before leaving this workarea ? If you do not save this data will be lost",
							"Do you wish to save?", "Save", "Do Not Save");
			if (sel == JOptionPane.YES_OPTION) {
				saveEntry();
			}
		}

		return true;
	}

	public void addNewEntry() {
		accountPanel.showNewEntry();
		accountPanel.setTitleText("Accounting Entry");
	}

	public void refreshHeader() {
		accountPanel.updateHeader();
	}

	public void init() {
		// enable or disable the save button
		if (!AppFlags.enabled) {
			setSaveEnabled(false);
			// refresh the current panel
			JPanel current = this.getCurrentPanel();
			if (current instanceof AccountingEntryPanel2) {
				this.entryPanel.refreshAccountingInfo();
			} else if (current instanceof FilterPanel) {
				this.listPanel.refreshList();
			}
		}
	}

	public void selectCard(String id) {
		this.showCard(id);
	}

	public void saveEntry() {
		try {
			this.entryPanel.saveEntries();
		} catch (ReportException2 ex) {
			Logger.logException(ex);
			ErrorReporter.reportExceptionWithMessage("Could not save entry", ex, false);
		}
	}

	public void printEntryOrList() {
		// get the entry panel and print it
		JPanel current = getCurrentPanel();
		// must be accounting
		if (current instanceof AccountingEntryPanel2) {
			// print all the entries
			((AccountingEntryPanel2) this.entryPanel).printEntries();
		} else if (current instanceof FilterPanel) {
			// list panel
			this.listPanel.printList();
		} else {
			throw new AppException2("2108031210am");
		}

	}

	public void copyEntry() {
		// get the entry panel and schedule it
		JPanel current = getCurrentPanel();
		// must be accounting
		if (current instanceof AccountingEntryPanel2) {
			this.entryPanel.scheduleEntry();
		} else if (current instanceof FilterPanel) {
			this.listPanel.scheduleSelected();
		} else {
			throw new AppException2("1002090300pm");
		}
	}
}
