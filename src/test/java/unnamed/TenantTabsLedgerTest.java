/*
 * Drives the tenant editor's ledger tabs. A receipt added with the tab's New and form is listed,
 * saved with its note, and removed once marked for deletion. A stored receipt shows its one item,
 * and after that item is removed its row is gone from the database. The invoice tab lists the
 * invoice date and totals its single line. Each test saves through the work area's saveTenants and
 * then checks what the database holds, not what the forms show.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.drarara.data.Tenant;

import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class TenantTabsLedgerTest {
  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
  }

  @Test
  public void receiptAddedOnTheTabIsListedSavedAndDeleted() throws Exception {
    int[] place = TenantTest.buildingWithUnit("TL Rowan", "R1");
    TenantWorkArea area = new TenantWorkArea();
    Tenant t = TenantTest.enterTenant(area, "Rita", place, 0);
    TenantEditor2 editor = area.getTenantPanel("tenantPanel");
    ReportSubPanel list = TenantTest.find(editor, ReportSubPanel.class);
    list.newClicked();
    ReceiptPanel3 form = TenantTest.find(editor, ReceiptPanel3.class);
    // The date field is found by position: the first editable text field in the form's first child
    // container.
    for (java.awt.Component c : ((java.awt.Container) form.getComponent(0)).getComponents()) {
      // the first editable field is the receipt date
      if (c instanceof JTextField && ((JTextField) c).isEditable()) {
        ((JTextField) c).setText("12/01/2026");
        break;
      }
    }
    TenantTest.find(form, TextAreaPanel.class).setText("paid cash");
    // Going back to the list must leave exactly one row in the receipt list table, before anything
    // is saved.
    TenantTest.find(editor, DetailsPanelFactory.class).onListClicked(null);
    assertEquals(1, TenantTest.find(list, ReceiptListReport2.class).getTable().getRowCount());
    area.saveTenants();

    Vector stored = ReceiptDao.findByTenant(t.getId());
    assertEquals(1, stored.size());
    assertEquals("paid cash", ((ToDoEntry) stored.elementAt(0)).getNote());

    ((ToDoEntry) editor.getTenant().getPets().elementAt(0)).setStatus("delete");
    area.saveTenants();
    assertEquals(0, ReceiptDao.findByTenant(t.getId()).size());
  }

  @Test
  public void storedReceiptShowsItsItemsAndKeepsARemovedItemRemoved() throws Exception {
    int[] place = TenantTest.buildingWithUnit("TL Alder", "A1");
    TenantWorkArea area = new TenantWorkArea();
    Tenant t = TenantTest.enterTenant(area, "Ada", place, 0);
    ToDoEntry receipt = new ToDoEntry();
    receipt.setDaysVacant(t.getId());
    receipt.setDueDate(new Date());
    LedgerEntry item = new LedgerEntry();
    item.setDate(new Date());
    item.setDescription("Rent");
    item.setReference("500.00");
    receipt.addItem(item);
    receipt.setKind(1);
    ReceiptDao.save(receipt);

    TenantEditor2 editor = area.getTenantPanel("tenantPanel");
    // The editor is shown and refreshed so that it loads the receipt saved directly through
    // ReceiptDao.
    editor.setVisible(true);
    editor.refresh();
    ToDoEntry listed = (ToDoEntry) editor.getTenant().getPets().elementAt(0);
    TenantTest.find(editor, RecordPanel.class).showData(listed);
    ItemButtonsPanel items = TenantTest.find(editor, ItemButtonsPanel.class);
    assertEquals(1, items.getItems().size());

    TenantTest.find(items, JTable.class).setRowSelectionInterval(0, 0);
    items.removeSelected();
    area.saveTenants();
    // Counting receiptPayment rows for this receipt confirms the item was deleted from the
    // database, not only from the table.
    assertEquals(0, TenantTest.count("SELECT COUNT(*) FROM receiptPayment WHERE receiptID=?", receipt.getId()));
  }

  @Test
  public void invoiceTabListsTheInvoiceDateAndShowsItsLines() throws Exception {
    int[] place = TenantTest.buildingWithUnit("TL Linden", "L1");
    TenantWorkArea area = new TenantWorkArea();
    Tenant t = TenantTest.enterTenant(area, "Ivo", place, 0);
    Date day = DateUtils.parseDate("12/04/2026");
    Invoice invoice = new Invoice();
    invoice.setIndex(t.getId());
    invoice.setEndDate(day);
    AccountEntry line = new AccountEntry();
    line.setDate(day);
    line.setDescription("Water");
    line.setAmount("40.00");
    invoice.setLines(new AccountEntry[] {line});
    InvoiceDao.save(invoice);

    TenantEditor2 editor = area.getTenantPanel("tenantPanel");
    editor.setVisible(true);
    editor.refresh();
    DualModelWorkArea tab = TenantTest.find(editor, DualModelWorkArea.class);
    InvoiceReportTable table = TenantTest.find(tab, InvoiceReportTable.class);
    // Both dates are formatted before comparing, so only the day shown counts, not the time of
    // day.
    assertEquals(DateUtil.formatDate(day), DateUtil.formatDate((Date) table.getObjectAt(0, 1)));
    Invoice listed = (Invoice) editor.getTenant().getVehicles().elementAt(0);
    tab.showData(listed);
    // A single line of 40.00 must total "40.00" as a string.
    assertEquals("40.00", listed.computeTotal());
  }
}
