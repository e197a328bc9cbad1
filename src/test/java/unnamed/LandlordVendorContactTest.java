/*
 * Tests that landlords, vendors and contacts saved from their forms are listed, edited, deleted,
 * printed and picked for email. It also covers receipts and building shares held on a landlord's
 * tabs. One landlord, one vendor and one contact work area are created after the test database
 * opens, and all tests share them. The save helpers put the record into the entry panel and save
 * it as its Save button would, then return the object the panel holds. The lookup helpers then
 * find a record by id in the DAO's full list, and null from them means the record is gone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarara.data.Building;
import com.drarara.data.Vendor;

import java.util.Vector;

import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

public class LandlordVendorContactTest {
  /**
   * Shared by every test and built in start only after TestDatabase.open, so state left in a panel
   * by one test can affect the next.
   */
  private static LandlordWorkArea2 landlords;
  private static VendorWorkArea vendors;
  private static ContactWorkArea contacts;

  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
    landlords = new LandlordWorkArea2();
    vendors = new VendorWorkArea();
    contacts = new ContactWorkArea();
  }

  /** Shows the landlord in the entry form and saves it, as the Save button does. */
  private static ContactInfo saveLandlord(ContactInfo landlord) throws Exception {
    // markChanged is called before the landlord goes into the panel, save must return true, and
    // the returned landlord carries the id that the save gave it.
    LandlordWorkArea entry = landlords.getEntryPanel("LandlordEntry");
    landlord.markChanged();
    entry.setLandlord(landlord);
    assertTrue(entry.save());
    return entry.getLandlord();
  }

  private static ContactInfo newLandlord(String first, String last, String email) throws Exception {
    // The false form is used for person landlords; the company test uses true, and that landlord
    // is stored with mode 1 and shown by its business name.
    ContactInfo landlord = new ContactInfo(false);
    landlord.setFirstName(first);
    landlord.setLastName(last);
    landlord.setEmail(email);
    return saveLandlord(landlord);
  }

  private static ContactInfo listedLandlord(int id) throws Exception {
    // Scans the whole list by id and returns null when the landlord is no longer stored.
    ContactInfo[] all = LandlordDao.getAllLandlords();
    for (int i = 0; i < all.length; i++)
      if (all[i].getId() == id)
        return all[i];
    return null;
  }

  private static Vendor saveVendor(Vendor vendor) throws Exception {
    // No markChanged is called and the result of save is not checked here, so a vendor's save is
    // judged only by what the later listing shows.
    VendorPanel2 entry = vendors.getEntryPanel("VendorEntry");
    entry.setVendor(vendor);
    entry.save();
    return entry.getVendor();
  }

  private static Vendor listedVendor(int id) {
    Vendor[] all = VendorDao.getAllVendors();
    for (int i = 0; i < all.length; i++)
      if (all[i].getId() == id)
        return all[i];
    return null;
  }

  private static ContactInfo2 saveContact(ContactInfo2 contact) throws Exception {
    // As with landlords, markChanged comes before the contact goes into the panel.
    ContactPanel entry = contacts.getEntryPanel("ContactEntry");
    contact.markChanged();
    entry.setContact(contact);
    entry.saveContact();
    return entry.getContact();
  }

  private static ContactInfo2 newContact(String first, String type, String email) throws Exception {
    ContactInfo2 contact = new ContactInfo2();
    contact.setFirstName(first);
    contact.setLastName("Llv");
    // The type goes in through setPager and the email through setNotes; the type filter and the
    // printed email column read those values.
    contact.setPager(type);
    contact.setNotes(email);
    return saveContact(contact);
  }

  private static boolean listsContact(ContactTablePanel table, int id) {
    // Walks the table's rows and compares each row's contact id; a contact the table does not list
    // gives false.
    for (int i = 0; i < table.getTable().getRowCount(); i++)
      if (table.getContactAt(i).getId() == id)
        return true;
    return false;
  }

  @Test
  public void landlordSavedFromTheFormIsListedAndAnEditIsKept() throws Exception {
    ContactInfo landlord = newLandlord("Lena", "Llvlord", "lena@example.com");
    assertTrue(landlord.getId() > -1);
    // A fresh panel builds its rows from the stored data. Column 0 must hold "first last" and
    // column 3 the email, and the OR keeps the result true once any row matches.
    Object[][] rows = new LandlordListPanel3().createRows();
    boolean listed = false;
    for (int i = 0; i < rows.length; i++)
      listed |= "Lena Llvlord".equals(rows[i][0]) && "lena@example.com".equals(rows[i][3]);
    assertTrue(listed);

    // Saving the same object again must update that landlord and not add one, shown by the new fax
    // on the stored record with the same id.
    landlord.setFax("555-0101");
    saveLandlord(landlord);
    assertEquals("555-0101", listedLandlord(landlord.getId()).getFax());
  }

  @Test
  public void companyLandlordIsListedUnderItsBusinessName() throws Exception {
    ContactInfo company = new ContactInfo(true);
    company.setBusinessName("Llv Holdings");
    company = saveLandlord(company);
    ContactInfo stored = listedLandlord(company.getId());
    // A company landlord is stored with mode 1, and its display name is its business name.
    assertEquals(1, stored.getMode());
    assertEquals("Llv Holdings", stored.getDisplayName());
  }

  @Test
  public void deletedLandlordLeavesTheList() throws Exception {
    ContactInfo landlord = newLandlord("Gone", "Llvlord", "");
    // Once deleted, the landlord is no longer in getAllLandlords.
    LandlordDao.deleteLandlord(landlord.getId());
    assertNull(listedLandlord(landlord.getId()));
  }

  @Test
  public void receiptOnTheLandlordsTabIsSavedWithTheLandlord() throws Exception {
    ContactInfo landlord = newLandlord("Rhea", "Llvlord", "");
    LandlordWorkArea entry = landlords.getEntryPanel("LandlordEntry");
    entry.setLandlord(landlord);
    ToDoEntry receipt = new ToDoEntry();
    receipt.setDueDate(new java.util.Date());
    receipt.setNote("deposit");
    receipt.markChanged();
    // The receipt is added to the credits of the landlord held by the panel, since the panel's
    // save is what must store it under that landlord.
    entry.getLandlord().getCredits().add(receipt);
    assertTrue(entry.save());
    Vector stored = ReceiptDao.findByLandlord(landlord.getId());
    assertEquals(1, stored.size());
    assertEquals("deposit", ((ToDoEntry) stored.elementAt(0)).getNote());
  }

  @Test
  public void newLandlordTiedToABuildingAtHalfShowsItOnItsTabAndStaysReferenced() throws Exception {
    // The building is saved on its own first so that it has an id before the landlord's share
    // refers to it.
    Building building = new Building("Single unit", "Llv Tower");
    building.markChanged();
    BuildingRepository.saveBuildingRecord(building);

    LandlordWorkArea entry = landlords.getEntryPanel("LandlordEntry");
    // newLandlord(false) starts a blank landlord in the panel; a BuildingInfo with amount "50" is
    // added to its history and marked changed before save.
    entry.newLandlord(false);
    BuildingInfo share = new BuildingInfo(building);
    share.setAmount("50");
    entry.getLandlord().getHistory().add(share);
    entry.getLandlord().markChanged();
    assertTrue(entry.save());

    int id = entry.getLandlord().getId();
    // Reloaded by id, the landlord has no history until loadDetails fills it; the one share must
    // keep the building name and the amount.
    ContactInfo reloaded = LandlordDao.findLandlordById(id);
    LandlordDao.loadDetails(reloaded);
    assertEquals(1, reloaded.getHistory().size());
    BuildingInfo tab = (BuildingInfo) reloaded.getHistory().elementAt(0);
    assertEquals("Llv Tower", tab.getBuildingName());
    assertEquals("50", tab.getAmount());
    // A landlord with a building share counts as in use, and a newly saved landlord with no links
    // does not.
    assertTrue(ReferenceChecker.isLandlordInUse(id));
    assertFalse(ReferenceChecker.isLandlordInUse(newLandlord("Free", "Llvlord", "").getId()));
  }

  @Test
  public void changingTheBuildingsTabMarksTheLandlordUnsaved() {
    EntryWorkArea buildings = new EntryWorkArea(landlords);
    // endEdit clears any earlier unsaved state, so after refresh the unsaved flag can only come
    // from the buildings tab. The second endEdit leaves the shared panel saved for the later
    // tests.
    landlords.getLandlordPanel().endEdit();
    buildings.refresh();
    assertTrue(landlords.getLandlordPanel().hasUnsavedChanges());
    landlords.getLandlordPanel().endEdit();
  }

  @Test
  public void printedLandlordListShowsNameAndEmail() throws Exception {
    ContactInfo landlord = newLandlord("Pia", "Llvprint", "pia@example.com");
    // Column 0 of the printed model holds "first last" and column 3 the email.
    TableModel printed = TableModelBuilder.build(new ContactInfo[] { listedLandlord(landlord.getId()) });
    assertEquals("Pia Llvprint", printed.getValueAt(0, 0));
    assertEquals("pia@example.com", printed.getValueAt(0, 3));
  }

  @Test
  public void emailTakesTheSelectedLandlords() throws Exception {
    ContactInfo landlord = newLandlord("Eli", "Llvmail", "eli@example.com");
    LandlordListPanel3 list = new LandlordListPanel3();
    // reload fills the table first. Each view row is turned into a model index for getLandlordAt,
    // while setRowSelectionInterval takes the view index, so the right row is selected even when
    // the table is sorted.
    list.reload();
    for (int i = 0; i < list.getTable().getRowCount(); i++)
      if (list.getLandlordAt(list.getTable().convertRowIndexToModel(i)).getId() == landlord.getId())
        list.getTable().setRowSelectionInterval(i, i);
    // Exactly the one selected landlord must be returned, and it must report an email with the
    // stored address.
    Vector selected = list.getSelectedLandlords();
    assertEquals(1, selected.size());
    ContactInfo chosen = (ContactInfo) selected.elementAt(0);
    assertTrue(chosen.hasEmail());
    assertEquals("eli@example.com", chosen.getEmail());
  }

  @Test
  public void vendorSavedFromTheFormIsListedEditedAndDeleted() throws Exception {
    Vendor vendor = new Vendor();
    vendor.setName("Llv Glazing");
    vendor.setEmail("glass@example.com");
    vendor = saveVendor(vendor);
    assertEquals("glass@example.com", listedVendor(vendor.getId()).getEmail());

    vendor.setPhone("555-0202");
    saveVendor(vendor);
    assertEquals("555-0202", listedVendor(vendor.getId()).getPhone());

    // deleteVendor takes the vendor object, not an id, and the vendor must then be gone from the
    // list.
    VendorDao.deleteVendor(vendor);
    assertNull(listedVendor(vendor.getId()));
  }

  @Test
  public void vendorMarkedDeleteLeavesTheListWhenSaved() throws Exception {
    Vendor vendor = new Vendor();
    vendor.setName("Llv Roofing");
    vendor = saveVendor(vendor);
    // Saving straight through the DAO with status "delete" must take the vendor out of
    // getAllVendors.
    vendor.setStatus("delete");
    VendorDao.saveVendor(vendor);
    assertNull(listedVendor(vendor.getId()));
  }

  @Test
  public void printedVendorListAndEmailTakeTheVendors() throws Exception {
    Vendor vendor = new Vendor();
    vendor.setName("Llv Paint");
    vendor.setEmail("paint@example.com");
    vendor = saveVendor(vendor);
    // Column 0 holds the vendor name and column 6 the email.
    TableModel printed = VendorTableModels.createVendorTableModel(new Vendor[] { listedVendor(vendor.getId()) });
    assertEquals("Llv Paint", printed.getValueAt(0, 0));
    assertEquals("paint@example.com", printed.getValueAt(0, 6));
    assertTrue(listedVendor(vendor.getId()).hasEmail());
  }

  @Test
  public void contactsAreFilteredByType() throws Exception {
    ContactInfo2 plumber = newContact("Ada", "LlvPlumber", "ada@example.com");
    ContactInfo2 lawyer = newContact("Bo", "LlvLawyer", "");
    // The type used by a saved contact must show up among the known contact types.
    assertTrue(ContactRepository.getContactTypes().contains("LlvPlumber"));

    ContactTablePanel table = new ContactTablePanel();
    // loadPreference sets the type filter and reload applies it: "LlvPlumber" shows the plumber
    // and hides the lawyer, and "All" shows both.
    table.loadPreference("LlvPlumber");
    table.reload();
    assertTrue(listsContact(table, plumber.getId()));
    assertFalse(listsContact(table, lawyer.getId()));
    table.loadPreference("All");
    table.reload();
    assertTrue(listsContact(table, lawyer.getId()));
  }

  @Test
  public void contactEditIsKeptAndDeleteRemovesIt() throws Exception {
    ContactInfo2 contact = newContact("Cy", "LlvAgent", "cy@example.com");
    contact.setPhone("555-0303");
    saveContact(contact);
    assertEquals("555-0303", ContactRepository.getContact(contact.getId()).getPhone());

    // After the delete, a freshly loaded table with the "All" filter must not list the contact.
    ContactRepository.delete(contact);
    ContactTablePanel table = new ContactTablePanel();
    table.loadPreference("All");
    table.reload();
    assertFalse(listsContact(table, contact.getId()));
  }

  @Test
  public void printedContactListAndEmailUseTheContactsAddress() throws Exception {
    ContactInfo2 contact = newContact("Di", "LlvAgent", "di@example.com");
    Vector rows = new Vector();
    rows.add(ContactRepository.getContact(contact.getId()));
    TableModel printed = TableModelFactory3.createTableModel(rows);
    // Column 0 joins the first name with the fixed last name "Llv", and column 5 shows the email
    // that was stored through setNotes.
    assertEquals("Di Llv", printed.getValueAt(0, 0));
    assertEquals("di@example.com", printed.getValueAt(0, 5));
    assertTrue(((ContactInfo2) rows.elementAt(0)).hasNotes());
  }

  /** An address book entry imported as a contact, saved as the import saves it. */
  @Test
  public void anImportedContactKeepsItsMobileEmailAndWebsite() throws Exception {
    // The address-book data is turned into a ContactInfo2, then marked changed and saved. The
    // printed row must show the mobile in column 3, the email in column 5 and the website in
    // column 6.
    ContactData data = new ContactData();
    data.setFirstName("Flo");
    data.setMobile("555-0404");
    data.setEmail("flo@example.com");
    data.setWebsite("flo.example");
    ContactInfo2 imported = ContactConverter.toLandlord(data);
    imported.markChanged();
    ContactRepository.save(imported);

    Vector rows = new Vector();
    rows.add(ContactRepository.getContact(imported.getId()));
    TableModel printed = TableModelFactory3.createTableModel(rows);
    assertEquals("555-0404", printed.getValueAt(0, 3));
    assertEquals("flo@example.com", printed.getValueAt(0, 5));
    assertEquals("flo.example", printed.getValueAt(0, 6));
  }

  @Test
  public void returningToTheContactEntryReloadsTheContactShown() throws Exception {
    ContactInfo2 contact = newContact("Ed", "LlvAgent", "");
    // The stored contact is changed while the entry card is showing, so init must load it again
    // from the database for the panel to show the new company. The list card is selected again
    // afterwards so the shared area is left on its list.
    contacts.selectCard("ContactEntry");
    ContactInfo2 changed = ContactRepository.getContact(contact.getId());
    changed.setCompanyName("Llv Changed Co");
    changed.markChanged();
    ContactRepository.save(changed);
    contacts.init();
    assertEquals("Llv Changed Co", contacts.getEntryPanel("ContactEntry").getContact().getCompanyName());
    contacts.selectCard("ContactList");
  }

  @Test
  public void aCityTypedIntoAReopenedContactIsSaved() throws Exception {
    ContactInfo2 contact = new ContactInfo2();
    contact.setFirstName("Cal");
    ContactPanel entry = contacts.getEntryPanel("ContactEntry");
    // The panel is given a copy loaded fresh from storage, not the object that was saved, so this
    // tests a contact that has been reopened.
    entry.setContact(ContactRepository.getContact(saveContact(contact).getId()));
    ReloadingComboBox city = TenantTest.find(entry, ReloadingComboBox.class);
    ((JTextComponent) city.getEditor().getEditorComponent()).setText("Cityville");
    entry.saveContact();
    assertEquals("Cityville", ContactRepository.getContact(entry.getContact().getId()).getCity());
  }
}
