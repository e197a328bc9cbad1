/*
 * Integration tests for the accounting screens and stores, run against one test database opened
 * once for the class. Each test creates its own categories, payment types, entries or schedules,
 * named with an "acc-test" prefix. It then drives list panels, forms, DAOs and the schedule
 * processor, and finds its own rows by description or schedule id, because other rows may share
 * the database. The helpers save categories, fill entries, and read list rows and the total row
 * from a table model.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.drarara.data.accountdata.Category;
import com.jidesoft.grid.SortableTableModel;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Test;

public class AccountingTest {
  @BeforeClass
  public static void start() throws Exception {
    // Runs once before any test, so all tests share one database's contents.
    TestDatabase.open();
  }

  /**
   * A negative count gives a future date; daysAgo(-10) is ten days ahead.
   */
  private static Date daysAgo(int days) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DATE, -days);
    return c.getTime();
  }

  private static Category category(String name, int type) throws Exception {
    Category c = new Category();
    c.setName(name);
    c.setDescription(name);
    c.setType(type);
    // Saved at once so the category has an id that entries can refer to.
    CategoryDao.save(c);
    return c;
  }

  /** An entry filled the way the entry form fills it. */
  private static PaymentEntry entry(String description, Category category, String due, String paid) {
    PaymentEntry e = new PaymentEntry();
    // Due 5 days ago and paid 1 day ago, 4 days apart.
    e.setDueDate(daysAgo(5));
    e.setDatePaid(daysAgo(1));
    e.setDescription(description);
    e.setCategoryId(category.getId());
    e.setAmountDue(due);
    e.setAmountPaid(paid);
    e.setComment("note " + description);
    e.setStatus(1);
    return e;
  }

  private static PaymentEntry row(TableModel model, String description) {
    // Stops before the last row, which holds the totals, and reads the PaymentEntry kept in column
    // 8. Returns null when no description matches.
    for (int i = 0; i < model.getRowCount() - 1; i++) {
      PaymentEntry e = (PaymentEntry) model.getValueAt(i, 8);
      if (description.equals(e.getDescription()))
        return e;
    }
    return null;
  }

  private static double total(TableModel model, int column) {
    // The total row holds a TextValue, whose text is parsed back into a number.
    return MoneyFormat.parseAmount(((TextValue) model.getValueAt(model.getRowCount() - 1, column)).getValue());
  }

  @Test
  public void entriesAreSavedEditedDeletedAndFilteredInTheList() throws Exception {
    Category income = category("acc-test income", Category.INCOME_TYPE);
    Category expense = category("acc-test expense", Category.EXPENSE_TYPE);
    FilterPanel list = new FilterPanel(new AccountingWorkArea());
    list.refreshList();
    // Taken before saving, because entries already in the shared database count in the total.
    double before = total(list.getEntriesPanel().getTableModel(), 5);

    PaymentEntry rent = entry("acc-test rent", income, "500.00", "500.00");
    PaymentEntry repair = entry("acc-test repair", expense, "120.50", "100.00");
    AccountEntryQuery.save(rent);
    AccountEntryQuery.save(repair);
    list.refreshList();
    TableModel model = list.getEntriesPanel().getTableModel();
    // Income adds its amount due and the expense subtracts its own; from a starting total of 0 the
    // expected value is 500.00 - 120.50 = 379.50.
    assertEquals(before + 500.00 - 120.50, total(model, 5), 0.001);
    PaymentEntry shown = row(model, "acc-test repair");
    assertEquals("acc-test expense", shown.getCategory().getName());
    // The expected 4 equals the gap between the due and paid dates that entry sets.
    assertEquals("4", shown.getDaysOutstandingNow());

    // Reloaded by id so the test checks what was stored, not the object in memory.
    PaymentEntry stored = AccountEntryQuery.findById(repair.getId());
    assertEquals(expense.getId(), stored.getCategoryId());
    assertEquals("note acc-test repair", stored.getComment());
    stored.setAmountPaid("120.50");
    stored.setStatus(1);
    AccountEntryQuery.save(stored);
    // 120.50 due with 120.50 now paid leaves a balance of 0.00.
    assertEquals("0.00", AccountEntryQuery.findById(repair.getId()).getBalance());

    list.getEntriesPanel().setSearchFilter("Expense");
    list.getEntriesPanel().refresh();
    model = list.getEntriesPanel().getTableModel();
    assertNotNull(row(model, "acc-test repair"));
    // The Expense search must keep the expense-category repair and drop the income rent.
    assertEquals(null, row(model, "acc-test rent"));

    AccountEntryQuery.deleteById(rent.getId());
    list.refreshList();
    assertEquals(null, row(list.getEntriesPanel().getTableModel(), "acc-test rent"));
  }

  @Test
  public void sortingTheListByDescriptionKeepsTheTotalRowLast() throws Exception {
    SortableTablePanel.registerComparators(); // as the start does
    Category income = category("acc-test sorted", Category.INCOME_TYPE);
    AccountEntryQuery.save(entry("acc-test sort b", income, "10.00", "10.00"));
    AccountEntryQuery.save(entry("acc-test sort a", income, "10.00", "10.00"));
    FilterPanel list = new FilterPanel(new AccountingWorkArea());
    list.refreshList();
    SortableTableModel model = (SortableTableModel) list.getEntriesPanel().getTableModel();
    model.sortColumn(3, true); // a click on the Description header
    // After sorting, the last row must still be the TextValue total.
    assertTrue(model.getValueAt(model.getRowCount() - 1, 5) instanceof TextValue);
    int a = -1, b = -1;
    for (int i = 0; i < model.getRowCount() - 1; i++) {
      String description = ((PaymentEntry) model.getValueAt(i, 8)).getDescription();
      if (description.equals("acc-test sort a")) a = i;
      if (description.equals("acc-test sort b")) b = i;
    }
    // Both indices must have been found, and ascending order puts a before b.
    assertTrue(a >= 0 && a < b);
  }

  @Test
  public void monthlyScheduleSuggestsEachDueMonthOnceAndASuggestionCanBeAccepted() throws Exception {
    Category income = category("acc-test parking", Category.INCOME_TYPE);
    PaymentEntry source = entry("acc-test parking fee", income, "75.00", "75.00");
    ScheduledAccountEntry scheduled = ScheduledEntryProcessor.convertToSchedule(source);
    Calendar start = Calendar.getInstance();
    // The start goes one month and three days back, so two monthly due dates, the start and three
    // days ago, have passed; the test expects one suggestion for each.
    start.add(Calendar.MONTH, -1);
    start.add(Calendar.DATE, -3);
    scheduled.setStartDate(start.getTime());
    scheduled.setDescription("acc-test parking fee");
    scheduled.setNotes2("Monthly");
    scheduled.setFrequency(0);
    ScheduledAccountEntryDao.save(scheduled);

    ScheduledEntryProcessor.processScheduledEntries(TestDatabase.QUIET);
    // A second run must not suggest the same months again, so the count stays at 2.
    ScheduledEntryProcessor.processScheduledEntries(TestDatabase.QUIET);
    Vector mine = new Vector();
    IndexRange[] suggested = SuggestedAccountEntryDao.getAll();
    // Suggestions are tied to their schedule by getEndIndex.
    for (int i = 0; i < suggested.length; i++)
      if (suggested[i].getEndIndex() == scheduled.getId())
        mine.add(suggested[i]);
    assertEquals(2, mine.size());
    IndexRange first = (IndexRange) mine.get(0);
    assertEquals("acc-test parking fee", first.getDescription());
    assertEquals("75.00", first.getAmountPaidFormatted());

    // Accepting a suggestion turns it into an entry and takes it off the suggestion list, leaving
    // one of the two.
    ScheduledEntryProcessor.archiveEntry(first);
    PaymentEntry[] entries = DataQueries.findEntries("All entries", "All entries", income);
    assertEquals(1, entries.length);
    assertEquals("acc-test parking fee", entries[0].getDescription());
    assertEquals("75.00", entries[0].getAmountPaidFormatted());
    assertEquals("0.00", entries[0].getBalance());
    int left = 0;
    suggested = SuggestedAccountEntryDao.getAll();
    for (int i = 0; i < suggested.length; i++)
      if (suggested[i].getEndIndex() == scheduled.getId())
        left++;
    assertEquals(1, left);
  }

  @Test
  public void theEntrysPaymentTypeIsKeptInItsScheduleSuggestionAndAcceptedEntry() throws Exception {
    Category income = category("acc-test wired rent", Category.INCOME_TYPE);
    PaymentType wire = new PaymentType("acc-test wire", "Wire transfer");
    PaymentTypeDao.save(wire);
    PaymentEntry source = entry("acc-test wired rent", income, "900.00", "900.00");
    source.setPaymentTypeId(wire.getId());
    ScheduledAccountEntry scheduled = ScheduledEntryProcessor.convertToSchedule(source);
    scheduled.setStartDate(daysAgo(3));
    scheduled.setDescription("acc-test wired rent");
    scheduled.setNotes2("Monthly");
    scheduled.setFrequency(0);
    ScheduledAccountEntryDao.save(scheduled);
    // Checks that the payment type survives the schedule save, before any processing.
    assertEquals(wire.getId(), ScheduledAccountEntryDao.getEntry(scheduled.getId()).getPaymentTypeId());

    ScheduledEntryProcessor.processScheduledEntries(TestDatabase.QUIET);
    IndexRange suggestion = null;
    IndexRange[] suggested = SuggestedAccountEntryDao.getAll();
    for (int i = 0; i < suggested.length; i++)
      if (suggested[i].getEndIndex() == scheduled.getId())
        suggestion = suggested[i];
    // If no suggestion matched, suggestion is still null here and this line throws, failing the
    // test.
    assertEquals(wire.getId(), suggestion.getPaymentTypeId());

    ScheduledEntryProcessor.archiveEntry(suggestion);
    PaymentEntry[] entries = DataQueries.findEntries("All entries", "All entries", income);
    assertEquals(1, entries.length);
    assertEquals(wire.getId(), AccountEntryQuery.findById(entries[0].getId()).getPaymentTypeId());
  }

  @Test
  public void advanceNoticeSuggestsAnEntryBeforeItsDate() throws Exception {
    ChoiceComboBox notice = new ChoiceComboBox();
    notice.setSelectedItem("2 Weeks");
    Category income = category("acc-test notice", Category.INCOME_TYPE);
    ScheduledAccountEntry scheduled =
        ScheduledEntryProcessor.convertToSchedule(entry("acc-test notice", income, "30.00", "30.00"));
    // The start is ten days ahead, inside the two weeks of notice, so one suggestion dated the
    // start day is expected already.
    Date start = daysAgo(-10);
    scheduled.setStartDate(start);
    scheduled.setDescription("acc-test notice");
    scheduled.setNotes2("Monthly");
    // The notice box's chosen index goes into the same frequency field that the monthly tests set
    // to 0.
    scheduled.setFrequency(notice.getChosenIndex());
    ScheduledAccountEntryDao.save(scheduled);

    ScheduledEntryProcessor.processScheduledEntries(TestDatabase.QUIET);
    int found = 0;
    IndexRange[] suggested = SuggestedAccountEntryDao.getAll();
    for (int i = 0; i < suggested.length; i++)
      if (suggested[i].getEndIndex() == scheduled.getId()) {
        found++;
        assertTrue(DateUtils.isSameDay(start, suggested[i].getDatePaid()));
      }
    assertEquals(1, found);
  }

  @Test
  public void addedCategoryAndPaymentTypeAppearInTheEntryForm() throws Exception {
    Category added = category("acc-test snow removal", Category.EXPENSE_TYPE);
    PaymentType type = new PaymentType("acc-test e-transfer", "Bank e-transfer");
    PaymentTypeDao.save(type);

    CategoryPanel categories = new CategoryPanel(false);
    // Both form components must show the newly saved rows once reloaded.
    assertTrue(categories.reloadCategories().contains(added));
    categories.selectCategory(added.getId());
    assertEquals(added.getId(), categories.getSelectedCategoryId());

    PaymentTypeComboPanel types = new PaymentTypeComboPanel();
    types.reloadItems();
    types.selectTypeById(type.getId());
    assertEquals(type.getId(), types.getSelectedTypeId());

    added.setName("acc-test snow clearing");
    CategoryDao.save(added);
    assertEquals("acc-test snow clearing", CategoryDao.getById(added.getId()).getName());
    CategoryDao.remove(added);
    assertFalse(CategoryDao.getSortedCategories().contains(added));
  }

  @Test
  public void entryFormShowsAmountsOfAThousandAndMore() throws Exception {
    PaymentEntry e = new PaymentEntry();
    e.setAmountDue("1500");
    e.setAmountPaid("1250.5");
    PaymentEntryForm form = new PaymentEntryForm();
    form.loadRecord(e);
    // 1500 and 1250.5 must come out with two decimals and no grouping separator.
    assertEquals("1500.00", form.amountDueField.getText());
    assertEquals("1250.50", form.amountPaidField.getText());
  }

  @Test
  public void aCategoryInUseIsNotDeleted() throws Exception {
    Category used = category("acc-test used", Category.EXPENSE_TYPE);
    AccountEntryQuery.save(entry("acc-test uses category", used, "10.00", "10.00"));
    // delete returns false for a category that an entry still uses, and the category stays stored
    // under its name.
    assertFalse(CategoryDao.delete(used));
    assertEquals("acc-test used", CategoryDao.getById(used.getId()).getName());
  }

  @Test
  public void lateFeeCategoryIsPredefined() throws Exception {
    Category lateFee = LateFeeSection.getLateFeeCategory();
    assertNotNull(lateFee);
    assertEquals("Late Fee", lateFee.getName());
    // The id must be non-negative, unlike the negative id kept by the refused schedule in the last
    // test.
    assertTrue(lateFee.getId() > -1);
  }

  @Test
  public void defaultColourCodesColourLateAndEarlyPayments() throws Exception {
    AccountCategory[] codes = ColorCodeDao.loadColorCodes();
    // The loaded codes run from the MAX_VALUE_TEXT code first to NSF last.
    assertEquals(AccountCategory.MAX_VALUE_TEXT, codes[0].getDescription());
    assertEquals("NSF", codes[codes.length - 1].getDescription());
    // 4 days takes the colour of the code described "15", 45 days the colour of the first code,
    // and zeroColor that of the code described "0".
    assertEquals(codeFor(codes, "15").getColor(), ColorLookup.colorForMinimum(codes, 4));
    assertEquals(codes[0].getColor(), ColorLookup.colorForMinimum(codes, 45));
    assertEquals(codeFor(codes, "0").getColor(), ColorLookup.zeroColor(codes));
  }

  @Test
  public void aColourCodeDeletedFromItsEntryIsGone() throws Exception {
    AccountCategory code = new AccountCategory("acc-test", "77", java.awt.Color.BLUE, true);
    ColorCodeDao.save(code);
    ReceiptEditorController codes = new ReceiptEditorController(new AccountingWorkArea());
    codes.showData(code);
    // Set before the delete click, so any dialog shown during it is answered OK.
    TestDatabase.pressOkOnNextDialog();
    // TenantTest.find locates the colour code panel inside the controller, and the click is
    // simulated with a null event.
    TenantTest.find(codes, AccountingColorCodePanel.class).onDeleteClicked(null);
    AccountCategory[] left = ColorCodeDao.loadColorCodes();
    // No remaining code may carry the deleted code's id.
    for (int i = 0; i < left.length; i++)
      assertFalse(left[i].getId() == code.getId());
  }

  private static AccountCategory codeFor(AccountCategory[] codes, String days) {
    for (int i = 0; i < codes.length; i++)
      if (days.equals(codes[i].getDescription()))
        return codes[i];
    fail("no colour code for " + days);
    // fail throws, so this line is never reached; it is there only because the method must return
    // a value.
    return null;
  }

  @Test
  public void scheduleWithoutStartDateIsRefused() throws Exception {
    ScheduledAccountEntry scheduled = new ScheduledAccountEntry();
    scheduled.setDescription("acc-test no start");
    try {
      // Saving without a start date must throw DatabaseException, and the schedule then keeps a
      // negative id.
      ScheduledAccountEntryDao.save(scheduled);
      fail("saved without a start date");
    } catch (DatabaseException expected) {
      assertTrue(scheduled.getId() < 0);
    }
  }
}
