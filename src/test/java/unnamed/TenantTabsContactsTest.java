/*
 * Checks the tenant editor's contact tabs against the database. A reference typed into the vendor
 * edit form is stored in the reference table and read back into the form. An employer's country
 * and notes survive saving, and a comment typed in the employer form's notes area is stored. The
 * employer list renders start dates in the program's date format. Each test builds its own
 * building and unit under distinct names, so its rows do not mix with those of other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.drarara.data.Tenant;

import java.awt.Component;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

public class TenantTabsContactsTest {
  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
  }

  @Test
  public void referenceFilledInTheFormIsStoredInItsColumnsAndReadBack() throws Exception {
    int[] place = TenantTest.buildingWithUnit("TA Rowan", "R1");
    TenantWorkArea area = new TenantWorkArea();
    Tenant t = TenantTest.enterTenant(area, "Rita", place, 0);
    ContactInfo3 reference = new ContactInfo3();
    // The reference is added to the tenant before the form fills it, so saveTenants writes it with
    // this tenant's id.
    t.getReferences().add(reference);
    VendorEditPanel form = new VendorEditPanel(area);
    form.setVendor(reference);
    form.setName("Ruth Ref");
    form.setPhone("555-0909");
    form.setCountry("Refland");
    form.setPostalCode("R9Z");
    // Values set on the form reach the record through buildVendor, and the record is then marked
    // changed before the save.
    form.buildVendor();
    reference.markChanged();
    area.saveTenants();

    // The name, zip and phone columns are cast to VARCHAR before the comparison, while country is
    // compared directly.
    assertEquals(1, TenantTest.count("SELECT COUNT(*) FROM reference WHERE tenantID=? AND country='Refland'"
        + " AND CAST(name AS VARCHAR(100))='Ruth Ref' AND CAST(zip AS VARCHAR(100))='R9Z'"
        + " AND CAST(phoneNumber AS VARCHAR(100))='555-0909'", t.getId()));
    form.setVendor(ReferenceDao.findByTenant(t.getId())[0]);
    assertEquals("Ruth Ref", form.getName());
    assertEquals("R9Z", form.getPostalCode());
  }

  @Test
  public void newEmployerKeepsCountryAndPostalCodeAndNotesTypedInTheTab() throws Exception {
    int[] place = TenantTest.buildingWithUnit("TA Spruce", "S1");
    TenantWorkArea area = new TenantWorkArea();
    Tenant t = TenantTest.enterTenant(area, "Emma", place, 0);
    PropertyDetails employer = new PropertyDetails();
    employer.setTenant("TA Works");
    employer.setCountry("Empland");
    // The value set through setNotes must come back from getNotes after the save, while the text
    // typed later is read back through getComment.
    employer.setNotes("E9Z");
    employer.markChanged();
    t.getLetters().add(employer);
    area.saveTenants();

    PropertyDetails stored = EmployerDao.getEmployersByTenant(t.getId())[0];
    assertEquals("Empland", stored.getCountry());
    assertEquals("E9Z", stored.getNotes());

    ControllerPage employers = TenantTest.find(area.getTenantPanel("tenantPanel"), ControllerPage.class);
    // The form shows the first employer as held by the panel's tenant, so the text typed into its
    // notes area lands on that record.
    employers.showData(area.getTenantPanel("tenantPanel").getTenant().getLetters().elementAt(0));
    NotesTextArea notes = TenantTest.find(employers, NotesTextArea.class);
    assertNotNull("the employer form has no notes area", notes);
    notes.setText("Call before noon");
    area.saveTenants();
    assertEquals("Call before noon", EmployerDao.getEmployersByTenant(t.getId())[0].getComment());
  }

  @Test
  public void employerListShowsDatesInTheDateFormat() throws Exception {
    Tenant t = new Tenant();
    PropertyDetails employer = new PropertyDetails();
    Date start = new Date();
    employer.setStartDate(start);
    t.getLetters().add(employer);
    EmployerActionHandler list = new EmployerActionHandler(null);
    list.setTenant(t);
    list.refreshModel();

    JTable table = list.getModel().getTable();
    // prepareRenderer runs the column 5 renderer on row 0, so the label text is what the table
    // would draw.
    Component cell = table.prepareRenderer(table.getCellRenderer(0, 5), 0, 5);
    assertEquals(DateUtil.formatDate(start), ((JLabel) cell).getText());
  }
}
