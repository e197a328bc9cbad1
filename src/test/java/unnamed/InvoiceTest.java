/*
 * Tests saving, listing, filtering, printing and deleting invoices, and the suggested invoices
 * that InvoiceScheduler makes from scheduled invoices and from leases. Each tenant is created
 * through TenantTest helpers in its own building with one unit. enterInvoice builds a two-line
 * invoice totalling 125.50 and saves it through the work area's InvoiceEntry card.
 * processAllInvoices, called with TestDatabase.QUIET, turns what is due into suggestion rows.
 * suggestedFor narrows those rows to one tenant, and accepting or persisting a suggestion must
 * take its row out of the list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarara.data.Tenant;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

public class InvoiceTest {
  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
  }

  private static Tenant tenant(String first) throws Exception {
    // The tenant's building is named "IT " plus the first name and holds unit "1", so tenants made
    // here never share a building.
    return TenantTest.enterTenant(new TenantWorkArea(), first, TenantTest.buildingWithUnit("IT " + first, "1"), 0);
  }

  private static AccountEntry line(String description, String amount) {
    AccountEntry line = new AccountEntry();
    line.setDate(new Date());
    line.setDescription(description);
    // The amount is passed as text, and its sum is checked later as a number.
    line.setAmount(amount);
    return line;
  }

  /** An invoice with two lines entered in the Invoices section and saved with its toolbar. */
  private static Invoice enterInvoice(InvoiceWorkArea area, Tenant tenant, String first, String second) throws Exception {
    Invoice invoice = new Invoice();
    invoice.setEndDate(new Date());
    // setIndex takes the tenant id; this is what ties the invoice to the tenant whose listing is
    // checked later.
    invoice.setIndex(tenant.getId());
    // The two lines add up to 100.00 + 25.50 = 125.50, the total the listing and the suggestion
    // are expected to show.
    invoice.addLine(line(first, "100.00"));
    invoice.addLine(line(second, "25.50"));
    area.getInvoiceEntry("InvoiceEntry").setInvoice(invoice);
    area.saveEntry();
    // The invoice is read back from the entry form after saveEntry, so the caller gets the object
    // the form holds once the save is done.
    return area.getInvoiceEntry("InvoiceEntry").getInvoice();
  }

  private static List<IndexedRow> suggestedFor(Tenant tenant) throws Exception {
    List<IndexedRow> rows = new ArrayList<IndexedRow>();
    // The suggestion list is shared by all tests, so rows are kept by tenant id only; an empty
    // list means the tenant has no suggestions.
    for (IndexedRow row : SuggestedInvoiceDao.findAllInvoices())
      if (row.getTenantId() == tenant.getId())
        rows.add(row);
    return rows;
  }

  @Test
  public void invoicesAreSavedListedFilteredPrintedAndDeleted() throws Exception {
    Tenant ivy = tenant("Ivy");
    Tenant jon = tenant("Jon");
    InvoiceWorkArea area = new InvoiceWorkArea();
    InvoiceListPanel2 toolbar = TenantTest.find(area, InvoiceListPanel2.class);
    // Element 6 of the toolbar's items is used as the email button; it must sit in a parent and be
    // visible only while the entry card is shown.
    JButton email = (JButton) toolbar.getItems().elementAt(6);
    assertNotNull(email.getParent());
    area.showCard("InvoiceEntry");
    assertTrue(email.isVisible());
    area.showCard("InvoiceList");
    assertFalse(email.isVisible());

    Invoice first = enterInvoice(area, ivy, "IT rent", "IT parking");
    enterInvoice(area, jon, "IT rent", "IT water");
    // Both tenants have an "IT rent" line, yet filtering by Ivy's id must list only her invoice,
    // with the 125.50 total and her tenant attached.
    Vector listed = InvoiceDao.findByFilterAndTenant("All entries", ivy.getId());
    assertEquals(1, listed.size());
    assertEquals(125.50, ((Invoice) listed.elementAt(0)).getAmount(), 0.001);
    assertEquals("Ivy", ((Invoice) listed.elementAt(0)).getTenant().getFirstName());

    // the printed invoice's data: its lines, and no date for the empty rent dates
    Vector one = new Vector();
    one.add(first);
    InvoiceTableModel3 printed = new InvoiceTableModel3(one);
    assertNull(printed.getValueAt(0, 2));
    assertEquals(2, ((Vector) printed.getValueAt(0, 5)).size());

    // Deleting Ivy's invoice must leave Jon's invoice in place.
    InvoiceDao.delete(first.getId());
    assertEquals(0, InvoiceDao.findByFilterAndTenant("All entries", ivy.getId()).size());
    assertEquals(1, InvoiceDao.findByFilterAndTenant("All entries", jon.getId()).size());
  }

  @Test
  public void aScheduledInvoiceSuggestsItsTenantLinesAndTotalAndAcceptingItsEditedLinesMakesTheInvoice() throws Exception {
    Tenant kim = tenant("Kim");
    InvoiceWorkArea area = new InvoiceWorkArea();
    Invoice saved = enterInvoice(area, kim, "IT rent", "IT heat");
    // as the list's Schedule takes the selected invoice, with its landlord
    Invoice withLandlord = withLines(saved.getId());
    // The landlord is saved first so that it has an id; that id is then set as the invoice's type
    // id and must come back on the suggestion as its landlord id.
    ContactInfo landlord = new ContactInfo(false);
    landlord.setFirstName("Kim's landlord");
    landlord.markChanged();
    LandlordDao.saveLandlord(landlord);
    withLandlord.setTypeId(landlord.getId());
    DatePeriod schedule = InvoiceScheduler.convertToSchedule(withLandlord);
    schedule.setStartDate(new Date());
    schedule.setName("Monthly");
    schedule.setCount2(0);
    ScheduledInvoiceRepository.saveScheduledInvoice(schedule);
    InvoiceScheduler.processAllInvoices(TestDatabase.QUIET);

    List<IndexedRow> suggested = suggestedFor(kim);
    assertEquals(1, suggested.size());
    IndexedRow row = suggested.get(0);
    // The suggestion's total is the sum of the two saved lines, 125.50, and loadPayments must give
    // back both lines.
    assertEquals(125.50, row.getTotal(), 0.001);
    assertEquals(landlord.getId(), row.getLandlordId());
    SuggestedInvoiceDao.loadPayments(row);
    assertEquals(2, row.getPayments().size());

    // a line removed in the suggested invoice's tab, then List: accepting there keeps the edit
    ReportWindow suggestions = TenantTest.find(area, ReportWindow.class);
    suggestions.showData(row);
    InvoicePanel2 tab = TenantTest.find(suggestions, InvoicePanel2.class);
    PaymentsPanel lines = TenantTest.find(tab, PaymentsPanel.class);
    // Row 1 of the lines table is selected and removed, with OK pressed on the dialog that
    // follows.
    TenantTest.find(lines, JTable.class).setRowSelectionInterval(1, 1);
    lines.removeButton.doClick();
    TestDatabase.pressOkOnNextDialog();
    // listInvoices accepts the edited suggestion. Kim then has no suggestions and a second
    // invoice, at index 1, that keeps the landlord id and holds just the one line left.
    tab.listInvoices();
    assertTrue(suggestedFor(kim).isEmpty());
    Vector invoices = InvoiceDao.findByTenant(kim.getId());
    assertEquals(2, invoices.size());
    Invoice accepted = (Invoice) invoices.elementAt(1);
    assertEquals(landlord.getId(), accepted.getTypeId());
    assertEquals(1, PaymentDao.findByInvoice(accepted.getId()).length);
  }

  private static Invoice withLines(int id) throws Exception {
    // findById alone gives the invoice without its lines, so attachItems is called before it is
    // returned.
    Invoice invoice = InvoiceDao.findById(id);
    InvoiceDao.attachItems(invoice);
    return invoice;
  }

  @Test
  public void aLeaseSuggestsAnInvoiceWithItsRentAndDeletingItRemovesIt() throws Exception {
    Tenant lee = tenant("Lee");
    WorkOrder lease = new WorkOrder();
    lease.setTenantId(lee.getId());
    lease.setIssueDate(new Date());
    // The rent goes in through setReportedBy as "700.00" and the period through setAssignee as
    // "Monthly"; markChanged comes before saveLease.
    lease.setReportedBy("700.00");
    lease.setAssignee("Monthly");
    lease.markChanged();
    LeaseDao.saveLease(lease);
    InvoiceScheduler.processAllInvoices(TestDatabase.QUIET);

    List<IndexedRow> suggested = suggestedFor(lee);
    // Only a non-empty list is required; the first row must total 700.00 and carry a single
    // payment line.
    assertFalse(suggested.isEmpty());
    IndexedRow row = suggested.get(0);
    assertEquals(700.00, row.getTotal(), 0.001);
    SuggestedInvoiceDao.loadPayments(row);
    assertEquals(1, row.getPayments().size());

    // persistInvoice must remove exactly that row: the count drops by one and its id can no longer
    // be found.
    InvoiceScheduler.persistInvoice(row);
    assertEquals(suggested.size() - 1, suggestedFor(lee).size());
    assertNull(findSuggested(row.getId()));
  }

  private static IndexedRow findSuggested(int id) throws Exception {
    // Scans every suggestion for a matching id and returns null when none matches.
    for (IndexedRow row : SuggestedInvoiceDao.findAllInvoices())
      if (row.getId() == id)
        return row;
    return null;
  }
}
