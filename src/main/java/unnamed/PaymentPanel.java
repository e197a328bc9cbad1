/*
 * Shows a payment table with New, View and Remove buttons beside it and edits the payment list
 * through a dialog. The table works on the very Vector passed to setPayments or selectRecord, so
 * adding or marking entries here changes the caller's list. After each change the table's
 * restorePreferences is called, and the owning panel is refreshed when it is a RefreshableOwner.
 * The isInvoicePanel flag both turns on the table's date column and picks PaymentFormPanel in
 * place of a plain ItemDialog.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

public class PaymentPanel extends JPanel {
   private PaymentTableModel table;

   JButton newButton = new JButton();
   JButton removeButton = new JButton();
   JButton viewButton = new JButton();
   private ItemDialog dialog;
   private TabbedEntryPanel owner;

   public PaymentPanel(boolean isInvoicePanel, TabbedEntryPanel owner) {
      this.owner = owner;
      table = createTable(isInvoicePanel);
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      // One 350px column holds the table, followed by an 8px gap, a 72px centred column for the
      // buttons and a trailing 8px gap, all in a single 87px row aligned to the top.
      FormLayout layout = new FormLayout(
            "350px, 8px, center:72px, 8px",
            "top:87px");
      PanelBuilder builder = new PanelBuilder(layout);
      CellConstraints cc = new CellConstraints();
      builder.add(table, cc.xy(1, 1));
      builder.add(buildButtonPanel(), cc.xy(3, 1));

      setLayout(new BorderLayout(0, 0));
      JPanel panel = builder.getPanel();
      panel.setBackground(ColorPalette.mediumBlue);
      add(panel);

      if (isInvoicePanel) {
         dialog = new PaymentFormPanel();
      } else {
         dialog = new ItemDialog();
      }
   }

   public PaymentTableModel createTable(boolean isInvoicePanel) {
      return new PaymentTableModel(isInvoicePanel);
   }

   public void refresh() {
      table.restorePreferences();
   }

   public void selectRecord(ToDoEntry item) {
      table.setPayments(item.getItems());
      refresh();
   }

   public JPanel buildButtonPanel() {
      ButtonIcons.initButton(newButton, "tabbedPanel/newTabbedButton");
      ButtonIcons.initButton(viewButton, "tabbedPanel/viewTabbedButton");
      ButtonIcons.initButton(removeButton, "tabbedPanel/removeTabbedButton");

      // The three 23px buttons sit in rows 2, 4 and 6, separated by 5px gaps.
      FormLayout layout = new FormLayout(
            "4px, 65px, 4px",
            "5px, 23px, 5px, 23px, 5px, 23px, 5px");
      PanelBuilder builder = new PanelBuilder(layout);
      CellConstraints cc = new CellConstraints();
      builder.add(newButton, cc.xy(2, 2));
      builder.add(viewButton, cc.xy(2, 4));
      builder.add(removeButton, cc.xy(2, 6));
      JPanel panel = builder.getPanel();
      panel.setBackground(ColorPalette.mediumBlue);
      PaymentPanelListener listener = new PaymentPanelListener(this);
      newButton.addActionListener(listener);
      removeButton.addActionListener(listener);
      viewButton.addActionListener(listener);

      return panel;
   }

   void addPayment() {
      dialog.setItem(new LedgerEntry());
      dialog.show();
      // A result of 1 is taken as acceptance; a blank entry is dropped instead of added.
      if (dialog.getResult() == 1) {
         LedgerEntry payment = dialog.getItem();
         if (payment.isBlank()) return;

         // applyHeaderRenderer returns the table's live payments Vector, so the new entry goes
         // into the shared list itself.
         Vector payments = table.applyHeaderRenderer();
         payments.add(payment);
         table.restorePreferences();
         refreshOwner();
      }
   }

   private void refreshOwner() {
      if (owner instanceof RefreshableOwner) {
         RefreshableOwner ro = (RefreshableOwner) owner;
         ro.refresh();
      }
   }

   void removePayment() {
      if (table.getSelectedRowCount() <= 0) {
         MessageDialogs.showMessage("You must first select a payment to remove", "No Payment Selected");
         return;
      }
      // The selected entry is not taken out of the Vector; its action is set to delete and it
      // stays in the list.
      table.installHeaderListener().setAction("delete");
      table.restorePreferences();
      refreshOwner();

   }

   void viewPayment() {
      if (table.getSelectedRowCount() <= 0) {
         MessageDialogs.showMessage("You must first select a payment", "No Payment Selected");
         return;
      }
      // The selected LedgerEntry is passed to the dialog. The item that getItem returns is
      // discarded, and the list itself is not changed here.
      dialog.setItem(table.installHeaderListener());
      dialog.show();
      if (dialog.getResult() == 1) {
         dialog.getItem();
         table.restorePreferences();
         refreshOwner();

      }
   }

   public Vector getPayments() {
      return table.applyHeaderRenderer();
   }

   public void setPayments(Vector items) {
      table.setPayments(items);
      refresh();
   }

   public void loadReceipt(SelectionState receipt) {
      // The table shows receipt lines; a suggested receipt's payment lines are copied into them.
      setPayments(receipt.getItems());
   }
}
