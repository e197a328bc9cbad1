/*
 * Receipt list with view, new and delete buttons on its right, working inside a ReceiptWorkarea.
 * ToolbarActionListener5 routes the button events back to this panel. Viewing or creating a
 * receipt loads the "ReceiptEntry" form and then switches the work area to that card. Delete and
 * schedule act on the rows selected in the ReceiptListPanel and go through the DAO classes. The
 * list reloads when the panel is shown, unless AppFlags.enabled is set, and refresh reloads it
 * only while visible.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ReceiptListPanel4 extends JPanel {

	private ReceiptListPanel listTable;
	
	JButton viewButton = new JButton();
	JButton newButton = new JButton();
	JButton deleteButton = new JButton();

	private ReceiptWorkarea workArea;

	public ReceiptListPanel4(ReceiptWorkarea parentWorkarea) {
		super();
		workArea = parentWorkarea;
		listTable = new ReceiptListPanel();
		listTable.setController(this);
		
		setLayout(new BorderLayout());
		add(listTable);
		listTable.setDateRange(2);
		
	    Vector icons = new Vector();
        icons.add(viewButton);
        icons.add(newButton);
        icons.add(deleteButton);
                
		ButtonIcons.initButton(viewButton, "tabbedPanel/viewTabbedButton");
		ButtonIcons.initButton(newButton, "tabbedPanel/newTabbedButton");		
		ButtonIcons.initButton(deleteButton, "tabbedPanel/deleteTabbedButton");	
		
		JPanel buttonPanel = PanelFactory.createButtonPanel(icons);
		add(buttonPanel, BorderLayout.EAST);

		ToolbarActionListener5 listener = new ToolbarActionListener5(this);
		viewButton.addActionListener(listener);
		newButton.addActionListener(listener);
		deleteButton.addActionListener(listener);
	}	
	
	protected ReceiptListPanel getListTable() {
		return listTable;
	}

	@Override
	public void setVisible(boolean flag) {
		super.setVisible(flag);
		// Reloads only when the panel is being shown and AppFlags.enabled is false. Hiding it
		// leaves the list unchanged.
		if (AppFlags.enabled || !flag) return;
		
		listTable.refreshData();
	}

	public void refresh() {
		if(isVisible()){
			listTable.refreshData();
		}
	}

	/**
	 * Selects the card, updates and resets the work area's fields, and only then shows the card.
	 */
	private void showReceiptEntry() {
		workArea.selectCard("ReceiptEntry");
		workArea.updateFields();
		workArea.resetEntry();
		workArea.showCard("ReceiptEntry");
	}

	protected Vector getSelectedReceipts() throws ReportException2{
		return listTable.getSelectedReceipts();
	}

	void deleteSelected() {
		if (listTable.getSelectedCount() <= 0) {
			MessageDialogs.showMessage(
					"You must first select which item to delete",
					"No Item Selected");
			return;
		}
		// The prompt is singular for one selected row and plural otherwise. A status of 1 cancels
		// without deleting anything.
		int status = DialogOwner.confirmWarning(listTable.getSelectedCount() == 1 ? "Are you sure you want to delete this entry ?"
				: "Are you sure you want to delete these entries ?");

		if (status == 1)
			return;

		setCursor(Cursor
				.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			int[] selectedRows = listTable.getSelectedRows();
			// Receipts are deleted one id at a time. A ReportException2 ends the loop, so later
			// rows stay undeleted, while finally still refreshes the list and restores the cursor.
			for (int i = 0; i < selectedRows.length; i++) {
				int receiptId = listTable.getReceiptAt(selectedRows[i]).getId();
				ReceiptDao.delete(receiptId);
			}
		} catch (ReportException2 e) {
			Logger.logException(e);
			ErrorReporter
					.reportExceptionWithMessage(
							"Error could not delete all items from the database",
							e, false);
		} finally {
			refresh();
			setCursor(Cursor
					.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Loads the single selected receipt into the ReceiptEntry form and switches to it. Returns
	 * false when no row is selected or loading fails, after telling the user which.
	 */
	public boolean viewSelected() {

		if (listTable.getSelectedRow() < 0) {
			MessageDialogs.showMessage(
					"You must first select which receipt to view",
					"No Receipt Selected");
			return false;
		}
		setCursor(Cursor
				.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			ToDoEntry receipt = listTable.getSelectedReceipt();
			workArea.getEntryForm("ReceiptEntry").setReceipt(receipt);

			showReceiptEntry();
			return true;
		} catch (ReportException2 e) {
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage(
					"Error loading information for receipt", e);
		} finally {
			setCursor(Cursor
					.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}

		return false;
	}

	void onNewReceipt(ActionEvent e) {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		workArea.getEntryForm("ReceiptEntry").newReceipt();
		showReceiptEntry();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Requires exactly one selected row. The dialog's result 2 ends without saving. Otherwise the
	 * receipt is converted, given the dialog's name, start and end dates and row limit, and saved
	 * with state 1 unless it is empty. workArea.init runs after a save or a database error, but
	 * not after any of the early returns.
	 */
	public void scheduleSelected() {
		int[] selectedRows = listTable.getSelectedRows();
		if (selectedRows.length <= 0) {
			MessageDialogs.showMessage(
					"You must first select which receipt to schedule",
					"No Receipt Selected");
			return;
		}
		if (selectedRows.length > 1) {
			MessageDialogs.showMessage(
					"You can only select one receipt to schedule at a time",
					"Too many Receipts Selected");
			return;
		}
		try {
			ToDoEntry receipt = listTable.getSelectedReceipt();
			ScheduleDialog dialog = new ScheduleDialog("Scheduled Receipt", false);
			dialog.setVisible(true);
			if (dialog.getResult() == 2)
				return;

			AccountingReportOptions scheduledReceipt = ReceiptRepository
					.toReceipt(receipt);
			scheduledReceipt.setStartDate(dialog.getStartDate());
			scheduledReceipt.setName(dialog.getScheduleName());
			scheduledReceipt.setEndDate2(dialog.getEndDate());
			scheduledReceipt.setMaxRows(dialog.getMaxRows());
			dialog.dispose();
			if (scheduledReceipt.isEmpty()) {
				MessageDialogs
						.showMessage(
								"There is no information to be saved. Scheduled Receipt will not be saved.",
								"Schedule Receipt will not be saved");
				return;
			}
			scheduledReceipt.setState(1);
			ScheduledReceiptDao.validateAndSave(scheduledReceipt);
		} catch (ReportException2 e) {
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage(
					"Error saving Scheduled Receipt to the database", e);
		}
		workArea.init();

	}

	/**
	 * Opens the selected receipt; false when none could be opened.
	 */
	public boolean canActivate() {
		return viewSelected();
	}
}
