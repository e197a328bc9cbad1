/*
 * Invoice list with view, new and delete buttons on its right, plus scheduling of one selected
 * invoice, and all three buttons share one ButtonActionListener12. Viewing or creating fills the
 * owner's "InvoiceEntry" form and switches to that card. Deleting and scheduling write to the
 * database and then reload the list or the owner. The list reloads when shown, and refreshTabs
 * reloads it only while it is visible.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

public class InvoiceListPanel extends JPanel {
  private InvoiceFilterState invoiceTabs;
  JButton viewButton = new JButton();
  JButton newButton = new JButton();
  JButton deleteButton = new JButton();
  private InvoiceWorkArea owner;


  public InvoiceListPanel(InvoiceWorkArea owner) {
    this.owner = owner;
    invoiceTabs = new InvoiceFilterState();
    invoiceTabs.setOwner(this);

    setLayout(new BorderLayout());
    add(invoiceTabs);
    invoiceTabs.setSelectionMode(2);

    Vector buttons = new Vector();
    buttons.add(viewButton);
    buttons.add(newButton);
    buttons.add(deleteButton);
    ButtonIcons.initButton(viewButton, "tabbedPanel/viewTabbedButton");
    ButtonIcons.initButton(newButton, "tabbedPanel/newTabbedButton");
    ButtonIcons.initButton(deleteButton, "tabbedPanel/deleteTabbedButton");
    JPanel panel = PanelFactory.createButtonPanel(buttons);
    add(panel, BorderLayout.EAST);

    ButtonActionListener12 listener = new ButtonActionListener12(this);
    viewButton.addActionListener(listener);
    newButton.addActionListener(listener);
    deleteButton.addActionListener(listener);
  }

  protected InvoiceFilterState getTabs() {
    return invoiceTabs;
  }

  @Override
  public void setVisible(boolean value) {
    super.setVisible(value);
    // Becoming visible reloads only when AppFlags.enabled is false; hiding never reloads.
    if (!AppFlags.enabled && value) {
      invoiceTabs.reload();
    }
  }

  public void refreshTabs() {
    // A hidden list is not reloaded, so deleteSelected's finally and reloadInvoices have no effect
    // while it is off screen.
    if (isVisible()) {
      invoiceTabs.reload();
    }
  }


  /**
   * Shared by viewSelected and createNewInvoice after they have loaded or cleared the entry form.
   */
  private void showInvoiceEntry() {
    owner.selectCard("InvoiceEntry");
    owner.resetPanel();
    owner.addNewInvoice();
    owner.showCard("InvoiceEntry");
  }


  protected Vector getSelectedInvoices() throws ReportException2 {
    return invoiceTabs.getSelectedItems();
  }


  void deleteSelected() {
    if (invoiceTabs.getSelectedCount() <= 0) {
      MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
      return;
    }

    String question = "Are you sure you want to delete this entry ?";
    // Two or more selected rows switch the question to the plural.
    if (invoiceTabs.getSelectedCount() > 1) {
      question = "Are you sure you want to delete these entries ?";
    }

    int answer = DialogOwner.confirmWarning(question);
    // An answer of 1 cancels; any other answer deletes.
    if (answer == 1) {
      return;
    }
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    try {
      int[] rows = invoiceTabs.getSelectedRows();
      // Rows are deleted one at a time by their item's id. A failure stops the loop, leaving
      // earlier rows deleted and later ones in place, and the finally still reloads the list and
      // resets the cursor.
      for (int i = 0; i < rows.length; i++) {
        InvoiceDao.delete(invoiceTabs.getRowItem(rows[i]).getId());
      }
    } catch (ReportException2 e) {
      Logger.logException(e);
      ErrorReporter.reportExceptionWithMessage("Error could not delete all items from the database", e, false);
    } finally {
      refreshTabs();
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
  }

  public boolean viewSelected() {
    if (invoiceTabs.getSelectedRow() < 0) {
      MessageDialogs.showMessage("You must first select which invoice to view", "No Invoice Selected");
      return false;
    }
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    try {
      // The invoice goes into the form before showInvoiceEntry runs. Any ReportException2 here is
      // logged and reported, and false is returned after the cursor is reset.
      Invoice invoice = invoiceTabs.getSelectedInvoice();
      owner.getInvoiceEntry("InvoiceEntry").loadInvoice(invoice);
      showInvoiceEntry();
      return true;
    } catch (ReportException2 e) {
      Logger.logException(e);
      ErrorReporter.reportExceptionWithMessage("Error loading information for invoice", e);
    } finally {
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    return false;
  }

  void createNewInvoice(ActionEvent actionEvent) {
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    // Unlike viewing, this needs no selection.
    owner.getInvoiceEntry("InvoiceEntry").clearEntry();
    showInvoiceEntry();
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }


  public void scheduleSelected() {
    int[] rows = invoiceTabs.getSelectedRows();
    // Exactly one selected row is needed; no selection and several selected rows each get their
    // own message.
    if (rows.length <= 0) {
      MessageDialogs.showMessage("You must first select which invoice to schedule", "No Invoice Selected");
      return;
    }
    if (rows.length > 1) {
      MessageDialogs.showMessage("You can only select one invoice to schedule at a time", "Too many Invoices Selected");
      return;
    }

    try {
      Invoice invoice = invoiceTabs.getSelectedInvoice();
      ScheduleDialog dialog = new ScheduleDialog("Scheduled Invoice", false);
      dialog.setVisible(true);
      // A result of 2 returns at once, with nothing saved and the owner not re-initialised.
      if (dialog.getResult() == 2) {
        return;
      }

      DatePeriod scheduled = InvoiceScheduler.convertToSchedule(invoice);
      scheduled.setStartDate(dialog.getStartDate());
      scheduled.setName(dialog.getScheduleName());
      scheduled.setCount2(dialog.getCount());
      dialog.dispose();
      // An empty schedule is reported and not saved, and the owner is not re-initialised.
      if (scheduled.isEmpty()) {
        MessageDialogs.showMessage("There is no information to be saved. Scheduled Invoice will not be saved.",
                            "Schedule Invoice will not be saved");
        return;
      }

      scheduled.setType(1);
      ScheduledInvoiceRepository.saveScheduledInvoice(scheduled);
    } catch (ReportException2 e) {
      Logger.logException(e);
      ErrorReporter.reportExceptionWithMessage("Error saving Scheduled Invoice to the database", e);
    }
    // Reached after a save or a save error, but not after any early return.
    owner.init();
  }

  /**
   * Opens the selected invoice; false when none could be opened.
   */
  public boolean save() {
    return viewSelected();
  }

  public void reloadInvoices() {
    refreshTabs();
  }
}
