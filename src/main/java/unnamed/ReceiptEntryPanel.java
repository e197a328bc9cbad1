/*
 * Tabbed entry panel that edits one receipt at a time in a ReceiptPanel3 made by createMainPanel,
 * which most methods here rely on. It keeps a list of receipts: the New handler appends a fresh
 * receipt, and returning to the list drops the shown receipt if it is empty. The new and delete
 * buttons are hidden and the delete handler does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JPanel;

public class ReceiptEntryPanel extends TabbedEntryPanel {
  protected ReceiptPanel3 receiptPanel;
  private Vector           receipts = new Vector();

  public ReceiptEntryPanel(ReceiptPanel owner, CardPanel dataSource) {
    super(owner, dataSource);
  }


  @Override
  public void setDataSource(CardPanel dataSource) {
    super.setDataSource(dataSource);
    receiptPanel.setDataSource(dataSource);
  }

  public void refreshReceiptPanel() {
    receiptPanel.initLayout();
  }

  @Override
  public void onSelect(Object object) {
  }


  public void loadReceipt(ToDoEntry receipt) throws ReportException2 {
    // The list holds stored receipts without their items; they are read when first shown.
    if (receipt.getId() > -1 && receipt.getItems().isEmpty())
      ReceiptDao.applyCharges(receipt);
    receiptPanel.setReceipt(receipt);
  }

  @Override
  public void onRefresh() {
    receiptPanel.getReceipt();
  }


  @Override
  public JPanel createMainPanel() {
    receiptPanel = new ReceiptPanel3(getFilter());
    return receiptPanel;
  }


  @Override
  public void onNewClicked(ActionEvent actionEvent) {
    receiptPanel.getReceipt();
    ToDoEntry receipt = new ToDoEntry();
    // Added before it is shown, so it stays in the list even if setReceipt fails.
    getReceipts().add(receipt);
    try {
      receiptPanel.setReceipt(receipt);
    } catch (ReportException2 e) {
      Logger.logException(e);
      ErrorReporter.reportExceptionWithMessage("Error loading receipt related information from the database", e, false);
    }
  }


  @Override
  public void onListClicked(ActionEvent actionEvent) {
    ToDoEntry receipt = receiptPanel.readReceipt();
    // Vector.remove drops the first equal element, so a receipt created with nothing entered does
    // not stay listed.
    if (receipt.isEmpty()) {
      getReceipts().remove(receipt);
    }
    super.onListClicked(actionEvent);
  }

  public void setReceipts(Vector receipts) {
    // The vector is kept, not copied, so later adds and removes change the caller's list.
    this.receipts = receipts;
  }

  public Vector getReceipts() {
    return receipts;
  }

  @Override
  public boolean showNewButton() {
    return false;
  }

  @Override
  public boolean showDeleteButton() {
    return false;
  }

  @Override
  public void onDeleteClicked(ActionEvent actionEvent) {
  }

}
