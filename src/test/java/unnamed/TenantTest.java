/*
 * Exercises the tenant section end to end against the program's database, which is opened once
 * before the tests. Tenants are entered through TenantWorkArea and saved with saveTenants, then
 * searched by status and building, edited, deleted, imported from contact data, and reloaded with
 * the items added in their tabs. buildingWithUnit saves a building with one unit and returns both
 * ids, and enterTenant saves a tenant placed there. Each test makes its own building, so counts
 * filtered by building id are not affected by rows that other tests leave in the shared database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

public class TenantTest {
  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
  }

  /** A multi-unit building with one unit, saved as the Buildings and Units sections save them. */
  static int[] buildingWithUnit(String name, String unitName) throws Exception {
    BuildingWorkArea area = new BuildingWorkArea(null);
    area.selectCard("buildingEntry");
    area.setEntryMode(true);
    Building building = area.getBuilding();
    building.setName(name);
    area.showBuilding(building);
    area.getToolbar().beginEdit();
    area.getToolbar().onSave(null);
    UnitWorkarea units = new UnitWorkarea();
    BuildingUnit unit = new BuildingUnit(unitName);
    // The building's id is read only after the toolbar save above, which gives it one; the unit
    // takes that id through setBedroomCount.
    unit.setBedroomCount(building.getId());
    units.getUnitEntryPanel("unitEntry").setUnitAndBuilding(unit, building);
    assertTrue(units.saveUnit());
    // The cache is reloaded so later lookups see the building just saved.
    BuildingCache.getInstance().reload();
    // The unit id is read back from the database because the saved BuildingUnit object is not used
    // to get it; the result is {buildingId, unitId}.
    return new int[] {building.getId(), ((BuildingUnit) BuildingUnitDao.findUnitsByBuilding(building.getId()).elementAt(0)).getId()};
  }

  /** Enters a new tenant in the editor and saves it as the toolbar's save does. */
  static Tenant enterTenant(TenantWorkArea area, String first, int[] place, int status) throws Exception {
    TenantEditor2 editor = area.getTenantPanel("tenantPanel");
    Tenant t = new Tenant();
    t.setFirstName(first);
    t.setLastName("Tt");
    // place[0], the building id, goes to setLeaseMonths and place[1], the unit id, to
    // setGraceDays.
    t.setLeaseMonths(place[0]);
    t.setGraceDays(place[1]);
    // status is an index into FilterOptions2, for example FilterOptions2.indexOf("Potential");
    // callers pass 0 otherwise.
    t.setLedgerTotal(status);
    editor.setTenant(t);
    area.saveTenants();
    // The editor's tenant is returned rather than t, so callers hold the object the save worked
    // on, including its id.
    return editor.getTenant();
  }

  /**
   * Expects SQL with exactly one ? parameter; a COUNT(*) query always yields one row, so the
   * result of rs.next() is not checked.
   */
  static int count(String sql, int id) throws Exception {
    PreparedStatement ps = DatabaseManager.getConnection().prepareStatement(sql);
    ps.setInt(1, id);
    ResultSet rs = ps.executeQuery();
    rs.next();
    int n = rs.getInt(1);
    rs.close();
    ps.close();
    return n;
  }

  @Test
  public void tenantsAreSavedFilteredEditedAndDeleted() throws Exception {
    int[] maple = buildingWithUnit("TT Maple", "1A");
    int[] oak = buildingWithUnit("TT Oak", "5");
    TenantWorkArea area = new TenantWorkArea();
    Tenant alice = enterTenant(area, "Alice", maple, 0);
    // Bob is Potential in the second building, so the status searches below can tell him apart
    // from Alice.
    Tenant bob = enterTenant(area, "Bob", oak, FilterOptions2.indexOf("Potential"));

    assertEquals(1, TenantDao.searchTenants("All", maple[0]).size());
    assertEquals(1, TenantDao.searchTenants("Potential", oak[0]).size());
    // Current finds no one in Oak, because Bob's only status there is Potential.
    assertEquals(0, TenantDao.searchTenants("Current", oak[0]).size());

    alice.setHomePhone("555-0001");
    // An edit is saved by putting the tenant back into the editor and saving again; the phone is
    // then read back from the database.
    area.getTenantPanel("tenantPanel").setTenant(alice);
    area.saveTenants();
    assertEquals("555-0001", TenantDao.findTenantById(alice.getId()).getHomePhone());

    TenantDao.deleteTenant(bob);
    // After deleteTenant, findTenantById returns null and the building's All search finds no one.
    assertNull(TenantDao.findTenantById(bob.getId()));
    assertEquals(0, TenantDao.searchTenants("All", oak[0]).size());
  }

  /** An address book entry imported as a tenant, saved as the import saves it. */
  @Test
  public void anImportedContactKeepsItsPhonesAndEmail() throws Exception {
    ContactData data = new ContactData();
    data.setFirstName("Ivy");
    data.setWorkPhone("555-0101");
    data.setMobile("555-0202");
    data.setEmail("ivy@example.com");
    Tenant imported = ContactConverter.toTenant(data);
    imported.markChanged();
    TenantDao.saveTenant(imported);

    // The tenant is read back by the id the save assigned, so the checks cover what was stored
    // rather than the in-memory object.
    Tenant saved = TenantDao.findTenantById(imported.getId());
    // The contact's work phone becomes the business phone, its mobile the cell phone and its email
    // the email address.
    assertEquals("555-0101", saved.getBusinessPhone());
    assertEquals("555-0202", saved.getCellPhone());
    assertEquals("ivy@example.com", saved.getEmailAddress());
  }

  @Test
  public void listFiltersAreRememberedAndPrinted() throws Exception {
    int[] elm = buildingWithUnit("TT Elm", "E1");
    TenantWorkArea area = new TenantWorkArea();
    enterTenant(area, "Carla", elm, FilterOptions2.indexOf("Past"));
    enterTenant(area, "Dora", elm, 0);

    TenantListPanel list = new TenantListPanel(area);
    // refreshFilters fills the filter lists before anything is selected in them.
    list.refreshFilters();
    list.buildingFilter.selectBuildingById(elm[0]);
    list.statusFilter.setSelectedItem("Past");

    // A second panel over the same area must show the filters chosen on the first, so the
    // selections are remembered beyond a single panel.
    TenantListPanel reopened = new TenantListPanel(area);
    reopened.refreshFilters();
    assertEquals("Past", reopened.statusFilter.getSelectedItem());
    assertEquals(elm[0], reopened.buildingFilter.getSelectedBuildingId());
    // Only Carla, who is Past, passes both filters; Dora, entered with status 0, is left out.
    assertEquals(1, reopened.tenantTable.getTable().getRowCount());
    Object[][] printed = reopened.tenantTable.getPrintData();
    assertEquals(1, printed.length);
    // Column 7 of each printed row holds the Tenant object itself.
    assertEquals("Carla", ((Tenant) printed[0][7]).getFirstName());
  }

  @Test
  public void tabItemsAreKeptWhenTheTenantIsReopened() throws Exception {
    int[] pine = buildingWithUnit("TT Pine", "P1");
    // These flags decide which scheduled tables get rows when a lease is saved; only invoices are
    // on here, and the counts at the end check all three.
    Settings.setValue("Lease.create.scheduledAccountingEntry", "false");
    Settings.setValue("Lease.create.scheduledInvoice", "true");
    Settings.setValue("Lease.create.scheduledReceipt", "false");
    TenantWorkArea area = new TenantWorkArea();
    Tenant t = enterTenant(area, "Erin", pine, 0);

    // the New buttons of the tabs' lists
    LeaseController leases = new LeaseController(new PanelFactory3(area));
    OccupantController occupants = new OccupantController(new PanelFactory2(area));
    VehicleListPanel vehicles = new VehicleListPanel(new ReportTabFactory(area));
    TenantEventPanelController events = new TenantEventPanelController(new ListAndEditController(area));
    // Each tab's New action adds an item to one tenant collection: leases to charges, occupants to
    // transactions, vehicles to invoices and events to payments, each read below with lastElement.
    for (TenantFormPanel tab : new TenantFormPanel[] {leases, occupants, vehicles, events}) {
      tab.setTenant(t);
      tab.onNewItem();
    }
    WorkOrder lease = (WorkOrder) t.getCharges().lastElement();
    lease.setIssueDate(new Date());
    lease.setReportedBy("900.00");
    lease.setPriority(pine[0]);
    lease.markChanged();
    PersonName occupant = (PersonName) t.getTransactions().lastElement();
    occupant.setFirstName("Finn");
    occupant.markChanged();
    LineItem vehicle = (LineItem) t.getInvoices().lastElement();
    vehicle.setSegmentOne("Toyota");
    vehicle.markChanged();
    TenantEvent event = (TenantEvent) t.getPayments().lastElement();
    event.setDescription("Keys");
    event.markChanged();
    // A single save writes the tenant together with all four marked items.
    area.saveTenants();

    Tenant reopened = TenantDao.findTenantById(t.getId());
    // findTenantById alone does not fill the collections read below; loadTenantRelations does.
    TenantDao.loadTenantRelations(reopened);
    assertEquals(1, reopened.getCharges().size());
    assertEquals("Finn", ((PersonName) reopened.getTransactions().elementAt(0)).getFirstName());
    assertEquals("Toyota", ((LineItem) reopened.getInvoices().elementAt(0)).getSegmentOne());
    assertEquals("Keys", ((TenantEvent) reopened.getPayments().elementAt(0)).getDescription());
    assertEquals(1, count("SELECT COUNT(*) FROM scheduledInvoice WHERE tenantID=?", t.getId()));
    assertEquals(0, count("SELECT COUNT(*) FROM scheduledReceipt WHERE tenantID=?", t.getId()));
    assertEquals(0, count("SELECT COUNT(*) FROM scheduledAccountEntry WHERE tenantID=?", t.getId()));

    // a removed occupant is gone after the next save
    ((PersonName) reopened.getTransactions().elementAt(0)).setAction("delete");
    area.getTenantPanel("tenantPanel").setTenant(reopened);
    area.saveTenants();
    // An occupant whose action is delete is removed by the save, so none is left for the tenant.
    assertEquals(0, OccupantDao.findByTenant(t.getId()).length);
  }

  @Test
  public void leaseFilledInItsTabIsKeptByTheToolbarSave() throws Exception {
    int[] cedar = buildingWithUnit("TT Cedar", "C1");
    TenantWorkArea area = new TenantWorkArea();
    Tenant t = enterTenant(area, "Gail", cedar, 0);
    WorkOrder lease = new WorkOrder();
    lease.setTenantId(t.getId());
    Date day = new Date();
    lease.setStartDate(day);
    lease.setEndDate(day);
    lease.setIssueDate(day);
    lease.setDueDate(day);
    lease.setReportedBy("950.00");
    lease.setAssignee("Monthly");
    lease.setPriority(cedar[0]);
    lease.setSequence(cedar[1]);
    t.addCharge(lease);
    find(area.getTenantPanel("tenantPanel"), PanelFactory3.class).showData(lease);
    // the form now holds the values the record has not taken yet
    lease.setReportedBy("0.00");
    lease.setPriority(-1);
    lease.markChanged();
    area.saveTenants();

    Tenant reopened = TenantDao.findTenantById(t.getId());
    TenantDao.loadTenantRelations(reopened);
    WorkOrder stored = (WorkOrder) reopened.getCharges().elementAt(0);
    assertEquals(cedar[0], stored.getPriority());
    assertEquals("950.00", stored.getReportedBy());
  }

  @Test
  public void theLeaseFormsNewStartsInTheTenantsBuilding() throws Exception {
    int[] birch = buildingWithUnit("TT Birch", "B1");
    TenantWorkArea area = new TenantWorkArea();
    Tenant t = enterTenant(area, "Hal", birch, 0);
    WorkOrder first = new WorkOrder();
    t.addCharge(first);
    find(area.getTenantPanel("tenantPanel"), PanelFactory3.class).showData(first);
    RecordEditPanel2 form = find(area.getTenantPanel("tenantPanel"), RecordEditPanel2.class);
    // The form's New button replaces the shown lease with a fresh one; it must differ from first
    // and still carry the tenant's building id.
    form.newButton.doClick();
    WorkOrder shown = find(form, LeaseEditorPanel.class).collectLease();
    assertTrue(shown != first);
    assertEquals(birch[0], shown.getPriority());
  }

  @Test
  public void aLeaseAddedAndDeletedBeforeSavingSchedulesNothing() throws Exception {
    int[] ash = buildingWithUnit("TT Ash", "A1");
    // All three flags are on, so any scheduled row created for a lease would show in the counts
    // below.
    Settings.setValue("Lease.create.scheduledAccountingEntry", "true");
    Settings.setValue("Lease.create.scheduledInvoice", "true");
    Settings.setValue("Lease.create.scheduledReceipt", "true");
    TenantWorkArea area = new TenantWorkArea();
    Tenant t = enterTenant(area, "Ivy", ash, 0);
    WorkOrder lease = new WorkOrder();
    lease.setIssueDate(new Date());
    lease.setReportedBy("800.00");
    lease.setPriority(ash[0]);
    lease.setSequence(ash[1]);
    lease.markChanged();
    t.addCharge(lease);
    // The lease is marked for deletion before its first save, so neither it nor any scheduled row
    // may reach the database.
    lease.setAction("delete");
    area.saveTenants();

    assertEquals(0, count("SELECT COUNT(*) FROM lease WHERE tenantID=?", t.getId()));
    assertEquals(0, count("SELECT COUNT(*) FROM scheduledInvoice WHERE tenantID=?", t.getId()));
    assertEquals(0, count("SELECT COUNT(*) FROM scheduledReceipt WHERE tenantID=?", t.getId()));
    assertEquals(0, count("SELECT COUNT(*) FROM scheduledAccountEntry WHERE tenantID=?", t.getId()));
  }

  /**
   * Searches depth first in component order and returns the first match, so a matching container
   * is returned without looking inside it; returns null when nothing matches.
   */
  static <T> T find(java.awt.Container c, Class<T> type) {
    for (java.awt.Component k : c.getComponents()) {
      if (type.isInstance(k))
        return type.cast(k);
      if (k instanceof java.awt.Container) {
        T found = find((java.awt.Container) k, type);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
