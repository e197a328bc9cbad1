/*
 * A card panel that switches between a receipt entry form ("ReceiptEntry") and a receipt list
 * ("ReceiptList"), with a ReceiptListPanel2 header made in createHeader. Most actions check which
 * card is current and call the matching panel. showCard shows the header's buttons only on the
 * entry card, and canActivate offers to save before leaving.
 */
package unnamed;

import javax.swing.JPanel;

public class ReceiptWorkarea extends CardPanel {

	/**
	 * This field has no initializer, so a value set by createHeader before this constructor's body
	 * runs is kept; the constructor relies on it being set.
	 */
	private ReceiptListPanel2 receiptPanel;
	
	public ReceiptWorkarea() {
		super("receipts");
		addCard(entryForm, "ReceiptEntry");  
		addCard(listForm, "ReceiptList");
		showCard("ReceiptList");
		receiptPanel.refreshButtons();
		
	}

	private ReceiptPanel2 entryForm = new ReceiptPanel2(this);
	
	public ReceiptPanel2 getEntryForm(String cardName) {
		return entryForm;
	}

	private ReceiptsPanel listForm = new ReceiptsPanel(this);

	@Override
	public void showCard(String cardName) {
		super.showCard(cardName);
		setPanelDirty("ReceiptEntry".equals(cardName));
	}

	public void emailEntry() {
		if ( ! AppFlags.enabled ) {
		if ( getCurrentPanel() instanceof ReceiptPanel2) {
			entryForm.emailReceipt();
		} 
		}
	}

	public void setPanelDirty(boolean dirty) {
		receiptPanel.setButtonsVisible(dirty);
	}



	@Override
	public JPanel createHeader() {
		receiptPanel = new ReceiptListPanel2(this);
		return receiptPanel;
	}

	public void newEntry() {
		entryForm.newReceipt();
		receiptPanel.setStatus("Receipt Entry");
	}

	public boolean hasUnsavedChanges() {
		if ( getCurrentPanel() instanceof ReceiptPanel2) {
			return false;
		} else {
			receiptPanel.setStatus("Receipt Entry");
			return listForm.getReceiptList().canActivate();
		}
	}
	@Override
	public void refresh() {
		receiptPanel.beginEdit();
	}

	@Override
	public boolean canActivate() {
		if (receiptPanel.hasUnsavedChanges()) {
			int selection = MessageDialogs.showConfirmWithLabels("Would you like to save before leaving this workarea ? If you do not save this data will be lost",
					"Do you wish to save?", "Save", "Do Not Save");
			// Option 0 is "Save" and any other choice discards; the method returns true either
			// way, so leaving is never blocked.
			if (selection == 0)
				saveEntry();
		}
		return true;
	}

	public void resetEntry() {
		receiptPanel.clearSelection();
	receiptPanel.setStatus("Receipt Entry");
	}

	public void updateFields() {
		receiptPanel.updateFields();
	}

	@Override
	public void init() {
		if ( ! AppFlags.enabled ) {
		JPanel panel = getCurrentPanel();
		setPanelDirty(panel instanceof ReceiptPanel2);
		if ( panel instanceof ReceiptPanel2) {
			entryForm.refreshReceipt();
		} else {
			listForm.reloadFilters();
		}
		}
	}

	public void saveEntry() {
		try {
			entryForm.saveReceipt();
		} catch (ReportException2 e) {
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("Error saving Receipt information to the database", e, false);
		}
	}
	public void printEntryOrList() {
		JPanel panel = getCurrentPanel();
		if ( panel instanceof ReceiptPanel2) {
			entryForm.printReceipt();
		} else if (panel instanceof ReceiptsPanel) {
			listForm.printReceipts();
		} else {
			// Reached only when the current card is neither form.
			throw new AppException2("1121030128pm");
		}
	}

	public void deleteSelected() {
		JPanel panel = getCurrentPanel();
		if ( panel instanceof ReceiptPanel2) {
			entryForm.scheduleReceipt();
		} else if (panel instanceof ReceiptsPanel) {
			listForm.refresh();
		} else {
			throw new AppException2("1202091218am");
		}
	}

}
