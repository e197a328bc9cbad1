package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarara.data.Tenant;

import java.awt.Component;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Test;

public class ReceiptTest {
  /**
   * Set once in start and shared by all tests, so every receipt here is filed under the same
   * tenant.
   */
  private static Tenant tenant;

  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
    int[] place = TenantTest.buildingWithUnit("RT Elm", "E1");
    tenant = TenantTest.enterTenant(new TenantWorkArea(), "Rhea", place, 0);
  }

  private static LedgerEntry item(String description, String amount) {
    LedgerEntry line = new LedgerEntry();
    line.setDate(new Date());
    line.setDescription(description);
    // The amount is stored through setReference as text.
    line.setReference(amount);
    return line;
  }

  private static ToDoEntry receipt(String first, String second) {
    ToDoEntry receipt = new ToDoEntry();
    receipt.setDueDate(new Date());
    // setDaysVacant takes the tenant id, which is what findByTenant later matches.
    receipt.setDaysVacant(tenant.getId());
    receipt.addItem(item("Rent", first));
    receipt.addItem(item("Parking", second));
    receipt.markChanged();
    return receipt;
  }

  /**
   * Only the area's direct children are checked, so null comes back if ReceiptListPanel2 is nested
   * deeper.
   */
  private static ReceiptListPanel2 header(ReceiptWorkarea area) {
    for (Component c : area.getComponents())
      if (c instanceof ReceiptListPanel2)
        return (ReceiptListPanel2) c;
    return null;
  }

  @Test
  public void aReceiptFilledInTheFormIsSavedWithItsItemsAndPrinted() throws Exception {
    ReceiptWorkarea area = new ReceiptWorkarea();
    ToDoEntry receipt = receipt("100.00", "25.50");
    area.getEntryForm("ReceiptEntry").setReceipt(receipt);
    // a change on the form tells the work area, and the toolbar's Save saves
    area.refresh();
    header(area).onSave(null);

    // An id above -1 shows the receipt was stored; the stored copy gets its two items only after
    // applyCharges.
    assertTrue(receipt.getId() > -1);
    ToDoEntry stored = ReceiptDao.findById(receipt.getId());
    ReceiptDao.applyCharges(stored);
    assertEquals(2, stored.getItems().size());

    Vector printed = new Vector();
    printed.add(stored);
    // Column 4 of the printed data is the total, 100.00 + 25.50 = 125.5, and column 5 holds the
    // two items.
    TableModel rows = new ReceiptDataFactory(printed).queryData("Receipt", null);
    assertEquals(125.5, ((Double) rows.getValueAt(0, 4)).doubleValue(), 0.001);
    assertEquals(2, ((Vector) rows.getValueAt(0, 5)).size());
  }

  @Test
  public void aDueScheduleGivesSuggestionsThatAreAcceptedWithTheirEditedLinesOrDeleted() throws Exception {
    // The first schedule takes the end date that a new ScheduleDialog reports, and the dialog is
    // disposed right after. The second schedule is given no end date.
    AccountingReportOptions schedule = ReceiptRepository.toReceipt(receipt("40.00", "2.00"));
    schedule.setStartDate(new Date());
    schedule.setName("Monthly");
    ScheduleDialog dialog = new ScheduleDialog("Scheduled Receipt", false);
    schedule.setEndDate2(dialog.getEndDate());
    dialog.dispose();
    ScheduledReceiptDao.validateAndSave(schedule);
    AccountingReportOptions second = ReceiptRepository.toReceipt(receipt("7.00", "3.00"));
    second.setStartDate(new Date());
    second.setName("Monthly");
    ScheduledReceiptDao.validateAndSave(second);

    // the Scheduled Receipts list shows the total of the lines, and viewing one loads them
    AccountingReportOptions listed = null;
    AccountingReportOptions[] all = ScheduledReceiptDao.loadAll();
    for (int i = 0; i < all.length; i++)
      if (all[i].getId() == schedule.getId())
        listed = all[i];
    // The listed schedule's amount is the sum of its lines, 40.00 + 2.00 = 42.0.
    assertEquals(42.0, listed.getAmount(), 0.001);

    ReceiptRepository.processAll(TestDatabase.QUIET);
    // After processAll, each schedule must have a suggestion with the same 42.0 total for the
    // first one.
    SelectionState made = suggestionOf(schedule.getId());
    SelectionState other = suggestionOf(second.getId());
    assertNotNull(made);
    assertEquals(42.0, made.getTotal(), 0.001);

    // a line removed in the suggested receipt's tab, then List: accepting there keeps the edit
    ReportView suggestions = TenantTest.find(new ReceiptWorkarea(), ReportView.class);
    // reloadReceipt is called before showData so the suggestion's lines are in the tab, and one of
    // the two rows can be removed.
    SuggestedReceiptDao.reloadReceipt(made);
    suggestions.showData(made);
    PaymentPanel lines = TenantTest.find(suggestions, PaymentPanel.class);
    TenantTest.find(lines, JTable.class).setRowSelectionInterval(1, 1);
    lines.removeButton.doClick();
    TestDatabase.pressOkOnNextDialog();
    // closeWithConfirm accepts the edited suggestion and removeReceipt deletes the other one
    // without accepting it, so neither schedule has a suggestion left.
    TenantTest.find(suggestions, ReceiptTabPanel.class).closeWithConfirm();
    ReceiptRepository.removeReceipt(other);
    assertNull(suggestionOf(schedule.getId()));
    assertNull(suggestionOf(second.getId()));
    Vector receipts = ReceiptDao.findByTenant(tenant.getId());
    // The accepted receipt is taken to be the tenant's receipt with the highest id; after
    // applyCharges it must hold one item totalling "2.00".
    ToDoEntry accepted = (ToDoEntry) receipts.firstElement();
    for (int i = 0; i < receipts.size(); i++)
      if (((ToDoEntry) receipts.elementAt(i)).getId() > accepted.getId())
        accepted = (ToDoEntry) receipts.elementAt(i);
    ReceiptDao.applyCharges(accepted);
    assertEquals(1, accepted.getItems().size());
    assertEquals("2.00", accepted.getTotal());
  }

  private static SelectionState suggestionOf(int scheduleId) throws Exception {
    // Matches on getSelectedIndex against the schedule id and returns null when none matches.
    SelectionState[] all = SuggestedReceiptDao.loadAll();
    for (int i = 0; i < all.length; i++)
      if (all[i].getSelectedIndex() == scheduleId)
        return all[i];
    return null;
  }

  @Test
  public void aReceiptHoldingOnlyACommentStaysOnTheLandlordsTabAndIsSaved() throws Exception {
    LandlordWorkArea entry = new LandlordWorkArea2().getEntryPanel("LandlordEntry");
    entry.newLandlord(false);
    // The landlord gets only a last name through the form field, and the new receipt gets only a
    // comment.
    TenantTest.find(entry, ContactFormPanel.class).lastNameField.setText("Rtlord");
    ListDetailViewFactory tab = TenantTest.find(entry, ListDetailViewFactory.class);
    TenantTest.find(tab, ReceiptListPanel3.class).newClicked();
    ReceiptPanel3 form = TenantTest.find(tab, ReceiptPanel3.class);
    TenantTest.find(form, TextAreaPanel.class).setText("key deposit returned");
    // Going back to the list must keep the comment-only receipt as one row instead of dropping it.
    TenantTest.find(tab, ChartTabPanel.class).onListClicked(null);
    assertEquals(1, TenantTest.find(tab, ReceiptListReport2.class).getTable().getRowCount());

    // Saving the landlord must store that receipt under it with the comment text intact.
    assertTrue(entry.save());
    Vector stored = ReceiptDao.findByLandlord(entry.getLandlord().getId());
    assertEquals(1, stored.size());
    assertEquals("key deposit returned", ((ToDoEntry) stored.elementAt(0)).getNote());
  }
}
