/*
 * A tabbed entry panel that edits one receipt in a ReceiptEntryForm and offers accept, list and
 * delete buttons, all routed through one ButtonActionListener10. pendingAction tracks unsaved line
 * edits: refresh sets it, while loading or saving a receipt clears it, and closeWithConfirm offers
 * to accept the edits before switching to the list. Saving commits through ReceiptRepository, then
 * calls init on the ReceiptWorkarea set by setListener and refreshes the model, so setListener
 * must be called before any save.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.Cursor;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ReceiptTabPanel extends TabbedEntryPanel implements RefreshableOwner {

	private ReceiptEntryForm editorPanel;

	JButton acceptButton;

	JButton deleteButton;

	JButton listButton;

	/**
	 * -1 means nothing is pending; only 0 makes closeWithConfirm ask to accept first. refresh sets
	 * it to 0 when an item line changes.
	 */
	private int pendingAction = -1;

	private ReceiptWorkarea listener;

	public ReceiptTabPanel(ReportView owner) {
		super(owner);
	}

	protected void setListener(ReceiptWorkarea listener) {
		this.listener = listener;
	}

	@Override
	public FormLayout createLayout() {
		// Columns are a growing 615px column, a 1px gap, a centred 72px column and an 8px margin,
		// over one growing row.
		return new FormLayout("615px:grow, 1px, center:72px, 8px",
				"top:default:grow");
	}

	@Override
	public void onSelect(Object object) {
	}

	public void loadReceipt(SelectionState confirmation) {
		this.editorPanel.loadReceipt(confirmation);
		// A freshly loaded receipt has no pending edits.
		this.pendingAction = -1;
	}

	@Override
	public void onRefresh() {
		// The receipt built here is not used.
		this.editorPanel.getReceipt();
	}

	@Override
	public JButton[] createButtons() {

		JButton[] buttons = new JButton[3];
		this.acceptButton = new JButton();
		this.acceptButton.setActionCommand("tabbedPanel/acceptTabbedButton");
		this.deleteButton = new JButton();
		this.deleteButton.setActionCommand("tabbedPanel/deleteTabbedButton");
		this.listButton = new JButton();
		this.listButton.setActionCommand("tabbedPanel/listTabbedButton");
		ButtonActionListener10 listener = new ButtonActionListener10(
				this);
		this.acceptButton.addActionListener(listener);
		this.deleteButton.addActionListener(listener);
		this.listButton.addActionListener(listener);
		// The buttons are returned in the order accept, list, delete, which differs from the order
		// they are created in.
		buttons[0] = acceptButton;
		buttons[1] = listButton;
		buttons[2] = deleteButton;

		return buttons;
	}

	@Override
	public boolean hasExtraButtons() {
		return true;
	}

	@Override
	public JPanel createMainPanel() {
		this.editorPanel = new ReceiptEntryForm(this);
		return this.editorPanel;
	}

	/**
	 * Offers to accept pending changes before switching to the list view.
	 */
	public void closeWithConfirm() {
		if (this.pendingAction == 0) {

			// Answer 0 is the Accept label; any other answer skips saving, and the switch to the
			// list still follows, so the edits are dropped.
			if (MessageDialogs
					.showConfirmWithLabels(
							"Would you like accept this receipt before going to the list view ? If you do not save the changes will be lost",
							"Do you wish to accept?", "Accept", "Cancel") == 0) {
				saveReceipt();
			}
		}
		// Cleared in every case, even when saving was declined or failed validation, so the switch
		// to the list always goes ahead.
		this.pendingAction = -1;
		super.onListClicked(null);

	}

	/**
	 * An item line was added, edited or removed.
	 */
	public void refresh() {
		this.pendingAction = 0;
	}

	public void deleteReceipt() {
		// An answer of 1 cancels the delete; any other answer goes on with it.
		if (DialogOwner
				.confirmWarning(
						"Are you sure you want to delete this receipt ?") == 1) {
			return;
		}
		// The receipt is rebuilt from the form's current contents and cast to SelectionState for
		// removal.
		ItemSource currReceipt = editorPanel.buildReceipt();
		try {
			ReceiptRepository.removeReceipt((SelectionState) currReceipt);
		} catch (DatabaseException e) {
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage(
					"Error deleting receipt from the database", e, false);

		}

		// The model is refreshed even when the delete failed.
		getModel().refresh();
	}

	void saveReceipt() {

		int oldCursor = Cursor.WAIT_CURSOR;
		this.setCursor(Cursor.getPredefinedCursor(oldCursor));
		// When initLayout returns false nothing is saved; the cursor must be reset here because
		// this return comes before the try and its finally block.
		if (!editorPanel.initLayout()) {
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			return;
		}
		SelectionState receipt = this.editorPanel.getReceipt();

		try {
			ReceiptRepository.commitReceipt(receipt);
			// pendingAction is cleared only once both the commit and the workarea init have
			// succeeded; after a failure it keeps its value.
			this.listener.init();
			this.pendingAction = -1;
			this.getModel().refresh();
		} catch (DatabaseException e) {
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage(
					"Error saving receipt to the database", e, false);
		} finally {

			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	public void resetEditor() {
		this.editorPanel.refreshPreservingSelection();
	}

	/**
	 * The standard New, List and Delete buttons are turned off; createButtons supplies accept,
	 * list and delete instead.
	 */
	@Override
	public boolean showNewButton() {
		return false;
	}

	@Override
	public boolean showListButton() {
		return false;
	}

	@Override
	public boolean showDeleteButton() {
		return false;
	}
}
