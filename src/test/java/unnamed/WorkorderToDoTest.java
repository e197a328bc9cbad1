package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarara.data.Vendor;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Test;

public class WorkorderToDoTest {
  /**
   * Every work order created here uses this vendor, so lists and suggested entries can be checked
   * against its id.
   */
  private static Vendor vendor;
  private static WorkorderPanel workorderEntry;
  private static ToDoPanel toDoEntry;

  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
    vendor = new Vendor();
    vendor.setName("Wo Plumbing");
    vendor.setEmail("wo.plumbing@example.com");
    vendor.markChanged();
    VendorDao.saveVendor(vendor);
    VendorList.getInstance().reload();
    workorderEntry = new WorkorderWorkarea().getEntryPanel("WorkorderEntry");
    toDoEntry = new ToDoWorkArea().getEntryPanel("ToDoEntry");
  }

  /** Fills the entry form from the record and saves it, as the Save button does. */
  private static ReceiptRecord saveWorkorder(ReceiptRecord workorder) throws Exception {
    // The record is loaded into the form first and then marked changed; the last test shows that
    // the to-do panel writes nothing for a record not marked changed.
    workorderEntry.setWorkorder(workorder);
    workorder.markChanged();
    workorderEntry.saveWorkorder();
    return workorder;
  }

  /**
   * Every work order gets the shared vendor, a cost of 75.00 and the same notes, which later tests
   * assert on.
   */
  private static ReceiptRecord newWorkorder(String description, int status, Date date) throws Exception {
    ReceiptRecord workorder = new ReceiptRecord();
    workorder.setDescription(description);
    workorder.setStatus(status);
    workorder.setDate(date);
    workorder.setVendorId(vendor.getId());
    workorder.setCost("75.00");
    workorder.setNotes("key at the office");
    return saveWorkorder(workorder);
  }

  /**
   * A linear search by id that returns null when the id is absent, which the deletion and filter
   * tests rely on.
   */
  private static ReceiptRecord find(Vector workorders, int id) {
    for (int i = 0; i < workorders.size(); i++)
      if (((ReceiptRecord) workorders.elementAt(i)).getId() == id)
        return (ReceiptRecord) workorders.elementAt(i);
    return null;
  }

  private static Object[] listRow(int id) {
    WorkorderTablePanel table = new WorkorderTablePanel();
    // "All entries" with status "All" is the widest selection, and it still lists a work order
    // dated two years back.
    table.loadPreference("All entries");
    table.setStatusFilter("All");
    Object[][] rows = table.createRows();
    for (int i = 0; i < rows.length; i++)
      if (((ReceiptRecord) rows[i][5]).getId() == id)
        return rows[i];
    return null;
  }

  private static PriorityNote findToDo(int id) throws Exception {
    PriorityNote[] notes = ToDoDao.findAll();
    for (int i = 0; i < notes.length; i++)
      if (notes[i].getId() == id)
        return notes[i];
    return null;
  }

  private static PriorityNote saveToDo(PriorityNote note) throws Exception {
    toDoEntry.setModel(note);
    note.markChanged();
    toDoEntry.save();
    return note;
  }

  @Test
  public void savedWorkorderIsListedWithItsStatusAndPriorityNames() throws Exception {
    ReceiptRecord workorder = newWorkorder("Wo fix the tap", 2, new Date());
    // An id above -1 shows the save assigned one; an unsaved record keeps -1, as the last test
    // checks.
    assertTrue(workorder.getId() > -1);
    Object[] row = listRow(workorder.getId());
    assertEquals("Wo fix the tap", row[2]);
    // Status 2 is listed as Started, and a work order saved without a priority is listed as
    // Normal.
    assertEquals("Started", row[3]);
    assertEquals("Normal", row[4]);
    ReceiptRecord stored = WorkorderRepository.loadWorkorder(workorder.getId());
    assertEquals(vendor.getId(), stored.getVendorId());
    assertEquals("key at the office", stored.getNotes());
  }

  @Test
  public void editedWorkorderIsUpdatedNotAddedAgain() throws Exception {
    ReceiptRecord workorder = newWorkorder("Wo paint the hall", 1, new Date());
    int count = WorkorderRepository.loadWorkordersByStatus("All entries", "All").size();
    ReceiptRecord stored = WorkorderRepository.loadWorkorder(workorder.getId());
    // Status 6 shows as Completed and priority 2 as High; the count must not grow, so saving a
    // loaded record updates it instead of adding a new one.
    stored.setStatus(6);
    stored.setPriority(2);
    saveWorkorder(stored);
    assertEquals(count, WorkorderRepository.loadWorkordersByStatus("All entries", "All").size());
    Object[] row = listRow(workorder.getId());
    assertEquals("Completed", row[3]);
    assertEquals("High", row[4]);
  }

  @Test
  public void deletedWorkorderLeavesTheList() throws Exception {
    ReceiptRecord workorder = newWorkorder("Wo remove the shed", 1, new Date());
    WorkorderRepository.deleteWorkorder(workorder.getId());
    assertNull(find(WorkorderRepository.loadWorkordersByStatus("All entries", "All"), workorder.getId()));
  }

  @Test
  public void statusFilterNarrowsTheList() throws Exception {
    ReceiptRecord started = newWorkorder("Wo started", 2, new Date());
    ReceiptRecord done = newWorkorder("Wo done", 6, new Date());
    Vector completed = WorkorderRepository.loadWorkordersByStatus("All entries", "Completed");
    assertTrue(find(completed, done.getId()) != null);
    assertNull(find(completed, started.getId()));
    // Every record returned by the Completed filter must have status id 6.
    for (int i = 0; i < completed.size(); i++)
      assertEquals(6, ((ReceiptRecord) completed.elementAt(i)).getStatusId());
  }

  @Test
  public void dateRangeFilterLeavesOutOldWorkorders() throws Exception {
    Calendar old = Calendar.getInstance();
    old.add(Calendar.YEAR, -2);
    ReceiptRecord workorder = newWorkorder("Wo old job", 6, old.getTime());
    // A work order dated two years back falls outside the one-month window but is still listed
    // under all entries.
    assertNull(find(WorkorderRepository.loadWorkordersByStatus("+/- 1 month", "All"), workorder.getId()));
    assertTrue(find(WorkorderRepository.loadWorkordersByStatus("All entries", "All"), workorder.getId()) != null);
  }

  @Test
  public void newWorkorderSuggestsAnAccountingEntryForItsVendor() throws Exception {
    ReceiptRecord workorder = newWorkorder("Wo suggested", 1, new Date());
    IndexRange suggested = null;
    IndexRange[] entries = SuggestedAccountEntryDao.getAll();
    for (int i = 0; i < entries.length; i++)
      if (entries[i].getStartIndex() == workorder.getId())
        suggested = entries[i];
    assertEquals("75.00", suggested.getAmount());
    assertEquals("Wo suggested", suggested.getDescription());
    assertEquals(vendor.getId(), suggested.getVendorId());
    assertEquals(-1, suggested.getUnitId());
  }

  @Test
  public void noSuggestedEntryWhenThePreferenceIsOff() throws Exception {
    int before = SuggestedAccountEntryDao.getAll().length;
    // The preference is restored in finally, so later tests that expect a suggested entry still
    // get one.
    Settings.setBoolean("Workorder.create.suggestedAccountingEntry", false);
    try {
      newWorkorder("Wo no suggestion", 1, new Date());
    } finally {
      Settings.setBoolean("Workorder.create.suggestedAccountingEntry", true);
    }
    assertEquals(before, SuggestedAccountEntryDao.getAll().length);
  }

  @Test
  public void printedWorkorderAndListShowNames() throws Exception {
    ReceiptRecord workorder = newWorkorder("Wo print me", 6, new Date());
    // In the single-record model, column 3 holds the status name, 8 the vendor name and 12 the
    // notes.
    TableModel one = new WorkorderTableModel2(workorder, true);
    assertEquals("Completed", one.getValueAt(0, 3));
    assertEquals("Wo Plumbing", one.getValueAt(0, 8));
    assertEquals("key at the office", one.getValueAt(0, 12));
    Vector list = new Vector();
    list.add(workorder);
    TableModel printed = TableModelFactory2.buildSummaryModel(list);
    assertEquals("Description", printed.getColumnName(2));
    assertEquals("Wo print me", printed.getValueAt(0, 2));
    assertEquals("Completed", printed.getValueAt(0, 3));
  }

  @Test
  public void emailAttachmentIsWrittenInTheTempFolder() throws Exception {
    FileUtils.createTempDirectory();
    // The temp directory is created first, so the report file name points into an existing folder
    // and createNewFile can succeed.
    File attachment = new File(EmailSender.getReportFileName("Workorder 1"));
    assertTrue(attachment.createNewFile());
    assertTrue(attachment.delete());
  }

  @Test
  public void toDoItemsAreSavedAndListed() throws Exception {
    PriorityNote note = new PriorityNote();
    note.setTitle("Wo check smoke alarms");
    note.setPriority(2);
    note.setNote("all floors");
    saveToDo(note);
    PriorityNote stored = findToDo(note.getId());
    assertEquals("Wo check smoke alarms", stored.getTitle());
    assertEquals(2, stored.getPriority());
    assertEquals("Not started", stored.getRecurrenceUnit());
  }

  @Test
  public void completedToDoShowsAsCompleted() throws Exception {
    // The empty note is saved once first, so the second save updates an existing record with
    // recurrence days 2, which reads back as Completed.
    PriorityNote note = saveToDo(new PriorityNote());
    note.setTitle("Wo renew insurance");
    note.setRecurrenceDays(2);
    saveToDo(note);
    PriorityNote stored = findToDo(note.getId());
    assertEquals("Completed", stored.getRecurrenceUnit());
    JTable table = new JTable();
    // The renderer must turn the stored integer in column 2 into the same Completed text.
    JLabel cell = (JLabel) new IntegerFormatCellRenderer(new ToDoTablePanel())
        .getTableCellRendererComponent(table, Integer.valueOf(stored.getRecurrenceDays()), false, false, 0, 2);
    assertEquals("Completed", cell.getText());
  }

  @Test
  public void deletedToDoLeavesTheList() throws Exception {
    PriorityNote note = new PriorityNote();
    note.setTitle("Wo call the roofer");
    saveToDo(note);
    ToDoDao.deleteById(note.getId());
    assertNull(findToDo(note.getId()));
  }

  @Test
  public void unchangedToDoIsNotWritten() throws Exception {
    PriorityNote note = new PriorityNote();
    note.setTitle("Wo never saved");
    toDoEntry.setModel(note);
    // The note is shown in the form but never marked changed, so the save must leave its id at -1.
    toDoEntry.save();
    assertEquals(-1, note.getId());
  }
}
