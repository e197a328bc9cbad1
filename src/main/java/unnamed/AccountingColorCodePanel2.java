/*
 * Lists accounting color codes in a ColorCodeTable and hands either the selected code or a new
 * AccountCategory to the ReceiptEditorController for viewing or editing. Several selected codes
 * can be deleted at once, but the whole delete is refused if any selected code is pre-defined,
 * which shows as isEnabled returning false. After a delete attempt both the table and the
 * CardPanel given to setColorCode are refreshed, so setColorCode must be called before delete is
 * used.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;

public class AccountingColorCodePanel2 extends AbstractReportPanel {
	private ColorCodeTable table;

	private ReceiptEditorController parent;

	private CardPanel colorCode;

	public AccountingColorCodePanel2(ReceiptEditorController parent) {
		super(null);
		this.parent = parent;
		getTablePanel().setSelectionMode(2);
	}

	public void setColorCode(CardPanel colorCode) {
		this.colorCode = colorCode;
	}

	public CardPanel getColorCode() {
		return colorCode;
	}

	@Override
	public SelectableListPanel createTableModel() {
		// Kept in the field because viewSelected and onDelete read the selection from it.
		table = new ColorCodeTable(this);
		table.setBuilding(getBuilding());
		return table;
	}

	public FormLayout createLayout() {
		// Four columns, a growing 615px area, a 1px gap, a centered 72px column and an 8px margin,
		// on one row that grows and aligns to the top.
		return new FormLayout("615px:grow, 1px, center:72px, 8px",
				"top:default:grow");
	}

	@Override
	public void viewSelected() {
		int selectedRow = table.getSelectedRow();
		if (selectedRow < 0) {
			MessageDialogs.showMessage(
					"You must first select which Accounting Color Code to view",
					"No Accounting Color Code Selected");
			return;
		} else {
			AccountCategory entry = table.getSelectedCode();

			parent.showData((Object) entry);
		}
	}

	public void onAdd() {
		// A fresh, unsaved category goes to the same viewer as an existing one.
		AccountCategory accountCategory = new AccountCategory();
		parent.showData((Object) accountCategory);
	}

	@Override
	public void onDelete() {
		if (table.getSelectedRowCount() <= 0) {
			MessageDialogs.showMessage(
					"You must first select which item to delete",
					"No Item Selected");
			return;
		} else {
			int[] rows = table.getSelectedRows();
			// Every selected row is checked before any row is deleted, so one pre-defined code
			// blocks the whole batch.
			for (int row = 0; row < rows.length; row++) {
				AccountCategory category = table.getCodeAt(rows[row]);
				if (!category.isEnabled()) {
					String message = "At least one of the accounting color codes you have\n"
							+ "selected to delete is a pre-defined color code.\n"
							+ "Only non-predefined accounting color codes can be deleted.";
					MessageDialogs.showMessage(message,
							"Error Deleting Color Codes");
					return;
				}
			}
			int confirm = DialogOwner
					.confirmWarning(table.getSelectedRowCount() == 1 ? "Are you sure you want to delete this entry ?"
							: "Are you sure you want to delete these entries ?");
			// A confirmation result of 1 cancels with nothing deleted.
			if (confirm == 1) {
				return;
			}
			try {
				// Rows are read again after the dialog, and each code is deleted by its id.
				rows = table.getSelectedRows();
				for (int row = 0; row < rows.length; row++) {
					ColorCodeDao.delete(table.getCodeAt(rows[row]).getId());
				}
			} catch (ReportException2 e) {
				Logger.logException(e);
				ErrorReporter
						.reportExceptionWithMessage(
								"Error deleting Accounting Color Code from the database",
								e);
				return;
			} finally {
				// Runs in finally, so the list and the color codes are refreshed even when a
				// delete fails partway and the catch returns.
				table.refresh();
				getColorCode().init();
			}
		}
	}

	@Override
	public void newClicked() {
	    onAdd();
	}

	@Override
	public void viewClicked() {
		viewSelected();
	}

	@Override
	public FormLayout createFormLayout() {
	    return createLayout();
	}
}
