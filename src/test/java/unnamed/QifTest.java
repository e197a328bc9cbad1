/*
 * Checks the QIF import and export and the database backup. One test imports a hand-written file,
 * and another exports cash entries and imports the text back. Both read the imported suggested
 * entries back by a description prefix unique to that test. The third test backs up the database
 * directory, deletes a file, restores it and reopens the database. The test database is opened
 * once before all tests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarara.data.accountdata.Category;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

public class QifTest {
  /**
   * Dates are compared as yyyy-MM-dd text, so the time of day does not affect the assertions.
   */
  private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
  }

  /**
   * Keyed by description, so an entry whose description repeats an earlier one replaces it in the
   * map.
   */
  private static HashMap suggestedByDescription(String prefix) throws Exception {
    HashMap found = new HashMap();
    IndexRange[] all = SuggestedAccountEntryDao.getAll();
    for (int i = 0; i < all.length; i++)
      if (all[i].getDescription().startsWith(prefix))
        found.put(all[i].getDescription(), all[i]);
    return found;
  }

  private static File write(String name, String text) throws Exception {
    // The file is created relative to the working directory.
    File file = new File(name);
    FileUtils.writeFile(text, file);
    return file;
  }

  @Test
  public void aHandWrittenFileImportsEveryRecordWithItsFields() throws Exception {
    // In QIF, D is the date with a two-digit year after the apostrophe, U the amount, P the payee,
    // M the memo, L the category, and ^ ends a record.
    File file = write("qif-test-import.qif", "!Type:Cash\n"
        + "D03/15'24\nU1,250.00\nPqif-in rent\nLqif-in Rent Income\n^\n"
        + "D04/02'24\nU-85.40\nPqif-in plumber\nLqif-in Plumbing\n^\n"
        + "D12/31'25\nU-20.00\nPqif-in supplies\nMpaid in cash\nLqif-in Plumbing\n^\n");
    QifFile.importFile(file);

    HashMap found = suggestedByDescription("qif-in ");
    assertEquals(3, found.size());
    IndexRange rent = (IndexRange) found.get("qif-in rent");
    assertEquals("2024-03-15", DAY.format(rent.getDate()));
    // The thousands comma in 1,250.00 is dropped, giving "1250.00".
    assertEquals("1250.00", rent.getAmount());
    // A positive amount files the category as income.
    assertEquals(Category.INCOME_TYPE, rent.getCategory().getType());
    IndexRange plumber = (IndexRange) found.get("qif-in plumber");
    assertEquals("2024-04-02", DAY.format(plumber.getDate()));
    // The sign is dropped: -85.40 is stored as "85.40", and its category becomes an expense.
    assertEquals("85.40", plumber.getAmount());
    assertEquals("qif-in Plumbing", plumber.getCategory().getName());
    assertEquals(Category.EXPENSE_TYPE, plumber.getCategory().getType());
    IndexRange supplies = (IndexRange) found.get("qif-in supplies");
    assertEquals("2025-12-31", DAY.format(supplies.getDate()));
    assertEquals("paid in cash", supplies.getComment());
    // The second record naming qif-in Plumbing reuses the category the first one created rather
    // than adding another.
    assertEquals(plumber.getCategoryId(), supplies.getCategoryId());
  }

  @Test
  public void exportedEntriesImportBackWithTheirCategories() throws Exception {
    Category income = new Category("qif-out income");
    income.setDescription("qif-out income");
    income.setType(Category.INCOME_TYPE);
    CategoryDao.save(income);
    Category expense = new Category("qif-out expense");
    expense.setDescription("qif-out expense");
    CategoryDao.save(expense);
    Calendar day = Calendar.getInstance();
    // Dates in 2041 keep the export range apart from entries that other tests save around today.
    day.set(2041, Calendar.JUNE, 10);
    Date from = day.getTime();
    save("qif-out fee", income, "40.00", day.getTime());
    // The second entry falls three days later, on June 13, which also becomes the end of the
    // export range.
    day.add(Calendar.DATE, 3);
    save("qif-out repair", expense, "310.25", day.getTime());

    // The exported text is written to a file and imported as if it came from elsewhere.
    QifFile.importFile(write("qif-test-export.qif", QifFile.exportCashTransactions(from, day.getTime())));

    HashMap found = suggestedByDescription("qif-out ");
    assertEquals(2, found.size());
    IndexRange fee = (IndexRange) found.get("qif-out fee");
    assertEquals("2041-06-10", DAY.format(fee.getDate()));
    assertEquals("40.00", fee.getAmount());
    // Import matches the existing categories by name instead of creating new ones, so the ids
    // agree.
    assertEquals(income.getId(), fee.getCategoryId());
    IndexRange repair = (IndexRange) found.get("qif-out repair");
    assertEquals("2041-06-13", DAY.format(repair.getDate()));
    assertEquals("310.25", repair.getAmount());
    assertEquals(expense.getId(), repair.getCategoryId());
    // The comment save gives each entry returns as the memo.
    assertEquals("memo of qif-out repair", repair.getComment());
  }

  @Test
  public void aBackupRestoresAFileWithNoDotInItsName() throws Exception {
    Category kept = new Category("backup kept");
    kept.setDescription("backup kept");
    CategoryDao.save(kept);
    // A file with no extension inside the database directory must survive the round trip.
    File notes = new File(DatabaseManager.dbPath, "notes");
    byte[] text = "landlord notes".getBytes("UTF-8");
    Files.write(notes.toPath(), text);
    // as the backup and restore tasks do: close the database, back up, restore, start it again
    DatabaseManager.shutdown();
    File backup = new File("qif-test-backup.ran");
    BackupUtil.createBackup(backup);
    // The file is deleted after the backup, so only the restore can bring it back.
    notes.delete();
    // restoreBackup reports success with true.
    assertTrue(BackupUtil.restoreBackup(backup));
    DatabaseManager.initialize(TestDatabase.QUIET);
    SortedItemList.flushAll();
    assertTrue(notes.isFile());
    assertArrayEquals(text, Files.readAllBytes(notes.toPath()));
    // The category saved before the backup is read from the restored database.
    assertEquals("backup kept", CategoryDao.getById(kept.getId()).getName());
  }

  /**
   * Saves a paid entry with the same date and amount for due and paid, and a memo derived from the
   * description.
   */
  private static void save(String description, Category category, String amount, Date date) throws Exception {
    PaymentEntry e = new PaymentEntry();
    e.setDueDate(date);
    e.setDatePaid(date);
    e.setDescription(description);
    e.setComment("memo of " + description);
    e.setCategoryId(category.getId());
    e.setAmountDue(amount);
    e.setAmountPaid(amount);
    e.setStatus(1);
    AccountEntryQuery.save(e);
  }
}
