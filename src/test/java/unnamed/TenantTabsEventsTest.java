/*
 * Checks that two tenant tabs save what their forms hold. An occupant created with the entry
 * form's New is stored and read back by tenant. A vehicle comment typed into the editor's notes
 * area is stored, and it shows again when the record is reopened in a new editor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.drarara.data.Tenant;

import org.junit.BeforeClass;
import org.junit.Test;

public class TenantTabsEventsTest {
  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
  }

  @Test
  public void occupantAddedWithTheFormsNewIsSaved() throws Exception {
    int[] place = TenantTest.buildingWithUnit("TE Aspen", "A1");
    TenantWorkArea area = new TenantWorkArea();
    Tenant t = TenantTest.enterTenant(area, "Olga", place, 0);
    EntryEditor2 form = TenantTest.find(area.getTenantPanel("tenantPanel"), EntryEditor2.class);
    form.onNew(null);
    // onNew appends the new occupant to the tenant's transactions, so the last element is the
    // record to fill in.
    PersonName occupant = (PersonName) t.getTransactions().lastElement();
    occupant.setFirstName("Nia");
    occupant.markChanged();
    area.saveTenants();

    PersonName[] stored = OccupantDao.findByTenant(t.getId());
    assertEquals(1, stored.length);
    assertEquals("Nia", stored[0].getFirstName());
  }

  @Test
  public void vehicleCommentIsTakenFromTheFormAndStored() throws Exception {
    int[] place = TenantTest.buildingWithUnit("TE Hazel", "H1");
    TenantWorkArea area = new TenantWorkArea();
    Tenant t = TenantTest.enterTenant(area, "Vera", place, 0);
    VehicleEditor form = new VehicleEditor(area);
    LineItem vehicle = new LineItem();
    vehicle.setTenantId(t.getId());
    form.setVehicle(vehicle);
    TenantTest.find(form, NotesTextArea.class).setText("dented door");
    // getVehicle must carry the notes text into the record before the record is added to the
    // tenant and saved.
    t.addInvoice(form.getVehicle());
    vehicle.markChanged();
    area.saveTenants();

    // The tenant is found again and its relations are loaded, so the record read next comes from
    // the database, not from memory.
    Tenant reopened = TenantDao.findTenantById(t.getId());
    TenantDao.loadTenantRelations(reopened);
    LineItem stored = (LineItem) reopened.getInvoices().elementAt(0);
    assertEquals("dented door", stored.getSegmentSix());
    VehicleEditor reopenedForm = new VehicleEditor(area);
    reopenedForm.setVehicle(stored);
    assertEquals("dented door", TenantTest.find(reopenedForm, NotesTextArea.class).getText());
  }
}
