/*
 * Edits scheduled invoices in a tabbed panel through one ScheduledReceiptForm and a single save
 * button. saveState tracks unsaved edits: markDirty sets it and shows the needs-saving icon, and
 * loading, saving and navigating reset it. The new and list actions offer to save a dirty invoice
 * first, and delete removes the invoice from the database and reloads the parent list.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

public class InvoicePanel3 extends TabbedEntryPanel {
  private ScheduledReceiptForm invoiceEditor;
  JButton saveButton;
  private Vector invoices = new Vector();
  /**
   * Is -1 while the editor matches stored data and 0 after an edit.
   */
  private int saveState = -1;
  private InvoiceWorkArea parentList;

  public InvoicePanel3(MainContentPanel parent) {
    super(parent);
  }

  public void setParentList(InvoiceWorkArea list) {
    this.parentList = list;
  }

  @Override
  public void onSelect(Object e) {
  }

  @Override
  public FormLayout createLayout() {
    // A single growing row holds a growing 615px column, a 1px column, a centered 72px column and
    // an 8px column.
    FormLayout layout = new FormLayout("615px:grow, 1px, center:72px, 8px", "top:default:grow");
    return layout;
  }

  public void setInvoice(DatePeriod invoice) {
    invoiceEditor.load(invoice);
    saveState = -1;
    // A freshly loaded invoice has no edits, so the panel starts clean.
    ButtonIcons.setNormalIcon(saveButton);
  }

  @Override
  public void onRefresh() {
    invoiceEditor.getReceipt();
  }

  @Override
  public JButton[] createButtons() {
    JButton[] buttons = new JButton[1];
    saveButton = new JButton();
    saveButton.setActionCommand("tabbedPanel/saveTabbedButton");
    saveButton.addActionListener(new ViewButtonListener2(this));
    buttons[0] = saveButton;
    return buttons;
  }

  @Override
  public boolean hasExtraButtons() {
    return true;
  }

  @Override
  public JPanel createMainPanel() {
    invoiceEditor = new ScheduledReceiptForm(this);
    return invoiceEditor;
  }

  @Override
  public void onNewClicked(ActionEvent event) {
    if (saveState == 0) {
      int button = MessageDialogs.showConfirmWithLabels("Would you like to save this invoice before creating a new invoice ?"
        + " If you do not save this data will be lost", "Do you wish to save?",
        "Save",
        "Do Not Save");
      // Button 0 is "Save"; "Do Not Save" discards the edits.
      if (button == 0)
        saveCurrent();
    }
    invoiceEditor.getReceipt();
    DatePeriod scheduledInvoice = new DatePeriod();
    getInvoices().add(scheduledInvoice);
    invoiceEditor.load(scheduledInvoice);
    saveState = -1;
    ButtonIcons.setNormalIcon(saveButton);
  }

  @Override
  public void onListClicked(ActionEvent event) {
    if (saveState == 0) {
      int button = MessageDialogs.showConfirmWithLabels("Would you like to save this invoice before going to the list view ?"
        + " If you do not save this data will be lost", "Do you wish to save?",
        "Save", "Do Not Save");
      if (button == 0)
        saveCurrent();
    }
    DatePeriod invoice = invoiceEditor.fillReceipt();
    // A blank invoice left in the editor is removed from the invoices list rather than kept there.
    if (invoice.isBlank())
      getInvoices().remove(invoice);

    saveState = -1;
    ButtonIcons.setNormalIcon(saveButton);
    super.onListClicked(event);
  }

  public Vector getInvoices() {
    return invoices;
  }

  public void markDirty() {
    saveState = 0;
    ButtonIcons.setNeedsSavingIcon(saveButton);
  }

  @Override
  public void onDeleteClicked(ActionEvent event) {
    // A result of 1 means the user declined, so nothing is deleted.
    if (DialogOwner.confirmWarning("Are you sure you want to delete this invoice ?") == 1)
      return;

    DatePeriod invoice = invoiceEditor.fillReceipt();

    try {
      ScheduledInvoiceRepository.deleteScheduledInvoice(invoice.getId());
    } catch (ReportException2 ex) {
      Logger.logException(ex);
      ErrorReporter.reportExceptionWithMessage("Error deleting invoice from the database", ex, false);
    }

    // The list and model reload even when the delete failed, so parentList must already be set
    // through setParentList.
    parentList.init();
    getModel().refresh();
  }

  void saveCurrent() {
    // Only a dirty invoice is saved; on a clean one this does nothing.
    if (saveState != 0)
      return;

    DatePeriod receipt = invoiceEditor.getReceipt();
    // Without the Repeat and Starting values the invoice is not saved and stays dirty.
    if (!invoiceEditor.hasRequiredValues()) {
      MessageDialogs.showMessage("To save a scheduled invoice you must have the \"Repeat\" and \"Starting\" values filled",
        "Error validating invoice invoice");
      return;
    }

    try {
      ScheduledInvoiceRepository.saveScheduledInvoice(receipt);
      // Reloading by id after saving shows what the database actually stored.
      receipt = ScheduledInvoiceRepository.loadScheduledInvoice(receipt.getId());
      invoiceEditor.load(receipt);
      refreshIfVisible();
      ButtonIcons.setNormalIcon(saveButton);
      saveState = -1;
    } catch (ReportException2 ex) {
      // On failure the state stays dirty, so the save can be tried again.
      Logger.logException(ex);
      ErrorReporter.reportExceptionWithMessage("Error saving invoice to the database", ex, false);
    }
  }

  public void refreshIfVisible() {
    if (!isVisible())
      return;
    invoiceEditor.initLayout();
  }

}
