/*
 * Scheduled receipt editing tab: a RecurringChargeForm beside one save button, where editState 0
 * means unsaved edits and -1 means none, mirrored by the save button icon. New and List prompt to
 * save when edits are pending. Saving checks required values, stores the schedule, reloads it from
 * the database and shows the reloaded copy. Delete removes the schedule by id and re-initialises
 * the ReceiptWorkarea, which must have been set with setListener first, then refreshes the model.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ReceiptTabPanel2 extends TabbedEntryPanel {
  private RecurringChargeForm receiptPanel;
  JButton saveButton;
  private Vector receipts = new Vector();
  private int editState = -1;
  private ReceiptWorkarea listener;

  public ReceiptTabPanel2(LedgerController context) {
    super(context);
  }

  public void setListener(ReceiptWorkarea listener) {
    this.listener = listener;
  }

  @Override
  public void onSelect(Object data) {}

  @Override
  public FormLayout createLayout() {
    return new FormLayout("615px:grow, 1px, center:72px, 8px", "top:default:grow");
  }

  public void showReceipt(AccountingReportOptions option) {
    this.receiptPanel.load(option);
    this.editState = -1;
    ButtonIcons.setNormalIcon(this.saveButton);
  }

  @Override
  public void onRefresh() {
    // The record returned by getRecord is not used here.
    this.receiptPanel.getRecord();
  }

  @Override
  public JButton[] createButtons() {
    JButton[] buttons = new JButton[1];
    buttons[0] = (this.saveButton = new JButton());
    this.saveButton.setActionCommand("tabbedPanel/saveTabbedButton");
    // The save button's listener is a ReportsMenuListener built with this panel.
    ReportsMenuListener listener = new ReportsMenuListener(this);
    this.saveButton.addActionListener(listener);
    return buttons;
  }

  @Override
  public boolean hasExtraButtons() {
    return true;
  }

  @Override
  public JPanel createMainPanel() {
    this.receiptPanel = new RecurringChargeForm(this);
    return this.receiptPanel;
  }

  @Override
  public void onNewClicked(ActionEvent e) {
    // The prompt appears only with unsaved edits; a result of 0 saves first, and any other result
    // goes on without saving.
    if ((this.editState == 0)
        && (MessageDialogs
            .showConfirmWithLabels(
                "Would you like to save this receipt before creating a new receipt ? If you do not save this data will be lost",
                "Do you wish to save?", "Save", "Do Not Save") == 0)) {
      saveReceipt();
    }

    // The form's record is read before the new empty schedule is added to receipts and loaded in
    // place of the one shown.
    this.receiptPanel.getRecord();
    AccountingReportOptions option = new AccountingReportOptions();
    getReceipts().add(option);
    this.receiptPanel.load(option);
    this.editState = -1;
    ButtonIcons.setNormalIcon(this.saveButton);
  }

  @Override
  public void onListClicked(ActionEvent e) {
    if ((this.editState == 0)
        && (MessageDialogs
            .showConfirmWithLabels(
                "Would you like to save this receipt before going to the list view ? If you do not save this data will be lost",
                "Do you wish to save?", "Save", "Do Not Save") == 0)) {
      saveReceipt();
    }
    AccountingReportOptions option = this.receiptPanel.buildRecord();
    // An empty schedule, such as one made by New and never filled in, is dropped from receipts on
    // return to the list.
    if (option.isEmpty()) {
      getReceipts().remove(option);
    }
    this.editState = -1;
    ButtonIcons.setNormalIcon(this.saveButton);
    super.onListClicked(e);
  }

  public Vector getReceipts() {
    return this.receipts;
  }

  public void setEditing() {
    this.editState = 0;
    ButtonIcons.setNeedsSavingIcon(this.saveButton);
  }

  @Override
  public void onDeleteClicked(ActionEvent e) {
    // A confirm result of 1 cancels the delete.
    if (DialogOwner.confirmWarning("Are you sure you want to delete this receipt ?") == 1) {
      return;
    }
    AccountingReportOptions option = this.receiptPanel.buildRecord();
    try {
      // A failed delete is reported, yet the workarea is still re-initialised and the model
      // refreshed.
      ScheduledReceiptDao.deleteReceipt(option.getId());
    } catch (DatabaseException e1) {
      Logger.logException(e1);
      ErrorReporter.reportExceptionWithMessage(
          "Error deleting receipt from the database", e1, false);
    }
    this.listener.init();

    getModel().refresh();
  }

  void saveReceipt() {
    if (this.editState != 0) {
      return;
    }
    AccountingReportOptions option = this.receiptPanel.getRecord();
    // When hasRequiredValues is false, the message is shown, nothing is saved and editState stays
    // 0.
    if (!this.receiptPanel.hasRequiredValues()) {
      MessageDialogs.showMessage(
          "To save a scheduled receipt you must have the \"Repeat\" and \"Starting\" values filled",
          "Error validating receipt receipt");
      return;
    }
    try {
      ScheduledReceiptDao.validateAndSave(option);
      // Reloading by id after validateAndSave puts the stored copy back into the form.
      AccountingReportOptions reloadedOption =
          ScheduledReceiptDao.loadById(option.getId());
      this.receiptPanel.load(reloadedOption);
      refreshIfVisible();
      ButtonIcons.setNormalIcon(this.saveButton);
      this.editState = -1;
    } catch (DatabaseException e) {
      Logger.logException(e);
      ErrorReporter.reportExceptionWithMessage(
          "Error saving receipt to the database", e, false);
    }
  }

  public void refreshIfVisible() {
    // The form layout is rebuilt only while this panel is visible.
    if (!isVisible()) {
      return;
    }
    this.receiptPanel.initLayout();
  }
}
