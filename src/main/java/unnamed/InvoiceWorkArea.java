/*
 * A card panel holding two invoice views, an entry form and a list, plus a header panel built by
 * createHeader. Most commands check which card is current and dispatch to the entry panel or the
 * list panel. showCard keeps the header's edit mode in step with the entry card. invoicePanel is
 * null until createHeader runs, and every method that touches the header depends on it.
 */
package unnamed;

import javax.swing.JPanel;

public class InvoiceWorkArea extends CardPanel {
  private InvoiceListPanel2 invoicePanel;

  private InvoicePanel6 invoiceEntry = new InvoicePanel6(this);

  private InvoicePanel4 invoiceList = new InvoicePanel4(this);

  public InvoiceWorkArea() {
    super("invoices");
    addCard(invoiceEntry, "InvoiceEntry");
    addCard(invoiceList, "InvoiceList");
    showCard("InvoiceList");
  }

  /**
   * baseInfo is ignored; every call returns the same entry panel.
   */
  public InvoicePanel6 getInvoiceEntry(String baseInfo) {
    return invoiceEntry;
  }

  public void showCard(String which) {
    super.showCard(which);
    // Edit mode is on only for the "InvoiceEntry" card.
    setPanelMode("InvoiceEntry".equals(which));
  }

  public void emailEntry() {
    // Does nothing while AppFlags.enabled is set or when the list card is showing.
    if (!AppFlags.enabled) {
      if (getCurrentPanel() instanceof InvoicePanel6) invoiceEntry.emailInvoice();
    }
  }

  public JPanel createHeader() {
    invoicePanel = new InvoiceListPanel2(this);
    return invoicePanel;
  }

  public void startNewInvoice() {
    invoiceEntry.resetInvoice();
    invoicePanel.selectButton("Invoice Entry");
  }

  public boolean saveList() {
    // Returns false on the entry card. Otherwise it selects the Invoice Entry button, then saves
    // the list summary and returns that result.
    if (getCurrentPanel() instanceof InvoicePanel6) return false;
    invoicePanel.selectButton("Invoice Entry");
    return invoiceList.getSummary().save();
  }

  /**
   * Called when the invoice's lines change: the entry needs saving and its total is shown anew.
   */
  public void refresh() {
    invoicePanel.refresh();
    invoiceEntry.showTotal();
  }

  public boolean canActivate() {
    // Offers to save unsaved header changes, and choice 0 (Save) calls saveEntry. It returns true
    // in every case, so leaving is never refused, even when the save reports an error.
    if (invoicePanel.hasUnsavedChanges() && (MessageDialogs.showConfirmWithLabels(
            "Would you like to save before leaving this workarea ? If you do not save this data will be lost",
            "Do you wish to save?", "Save", "Do Not Save") == 0)) saveEntry();
    return true;
  }

  public void addNewInvoice() {
    invoicePanel.newInvoice();
    invoicePanel.selectButton("Invoice Entry");
  }

  public void resetPanel() {
    invoicePanel.reset();
  }
  public void setPanelMode(boolean displayForEditing) {
    invoicePanel.setEditMode(displayForEditing);
  }

  public void init() {
    // Skipped entirely while AppFlags.enabled is set. Otherwise the entry card reloads its invoice
    // and the list reloads its filters.
    if (AppFlags.enabled) return;
    JPanel p = getCurrentPanel();
    setPanelMode(p instanceof InvoicePanel6);
    if (p instanceof InvoicePanel6) invoiceEntry.refreshInvoice();
    else invoiceList.reloadFilters();
  }

  public void saveEntry() {
    try {
      invoiceEntry.saveInvoice();
    } catch (ReportException2 e) {
      ErrorLogger.logException(e);
      ErrorReporter.reportExceptionWithMessage("Error saving "
              + "Invoice information to the database", e, false);
    }
  }

  public void printEntryOrList() {
    JPanel p = getCurrentPanel();
    if (p instanceof InvoicePanel6) {
      invoiceEntry.printInvoice();
    } else if (p instanceof InvoicePanel4) {
      invoiceList.print();
    } else {
      // Any other current panel raises AppException2.
      throw new AppException2("1121030128pm");
    }
  }

  public void editSelected() {
    JPanel p = getCurrentPanel();
    if (p instanceof InvoicePanel6) {
      // On the entry card this saves the invoice as scheduled; on the list card it only refreshes.
      invoiceEntry.saveAsScheduled();
    } else if (p instanceof InvoicePanel4) {
      invoiceList.refresh();
    } else {
      throw new AppException2("1102090843pm");
    }
  }
}
