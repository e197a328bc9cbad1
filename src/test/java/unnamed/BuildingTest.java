/*
 * Tests that buildings, their units, mortgage and insurance records, and notes are stored and
 * shown back, against a test database opened once for the class. The helpers drive a
 * BuildingWorkArea the way its toolbar would. newBuilding selects the entry card and the single-
 * or multi-unit mode, then names and shows a building. save starts an edit, calls onSave and
 * requires the edit to end. listed looks a building up by name in the repository's full list. Most
 * checks read the stored data back through repository and DAO calls instead of through the form.
 * listed returns the first building with a matching name, so every test here uses its own "BT"
 * name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

public class BuildingTest {
  @BeforeClass
  public static void start() throws Exception {
    // Runs once before every test in the class, so all tests share one database and see each
    // other's rows; the checks therefore look for named records or per-building counts rather than
    // total counts.
    TestDatabase.open();
  }

  /** Starts a new building as the toolbar's new button does after the type was chosen. */
  private static Building newBuilding(BuildingWorkArea area, boolean multi, String name) {
    area.selectCard("buildingEntry");
    // true picks multi-unit entry and false picks single-unit entry; the first test checks that
    // the stored building answers isMultiUnit or isSingleUnit to match.
    area.setEntryMode(multi);
    Building building = area.getBuilding();
    building.setName(name);
    building.setCity("Testville");
    // The building is shown again after its name and city are set, so the form holds those values
    // before the caller saves.
    area.showBuilding(building);
    return building;
  }

  /** Saves the shown building as the toolbar's save button does. */
  private static void save(BuildingWorkArea area) {
    // beginEdit puts the toolbar into editing first so that onSave has an edit to finish; a null
    // event is passed. isEditing still being true afterwards is how a refused save is detected.
    area.getToolbar().beginEdit();
    area.getToolbar().onSave(null);
    assertFalse("the save was refused", area.getToolbar().isEditing());
  }

  private static Building listed(String name) {
    // Passes -1 and "All" as the repository's filter arguments. The loop then matches names with
    // equals, so a building with a null name is skipped, and null comes back when no name matches,
    // which the delete checks rely on.
    Vector buildings = BuildingRepository.findBuildings(-1, "All");
    for (int i = 0; i < buildings.size(); i++) {
      Building b = (Building) buildings.elementAt(i);
      if (name.equals(b.getName()))
        return b;
    }
    return null;
  }

  @Test
  public void buildingsAreSavedListedEditedAndDeleted() throws Exception {
    BuildingWorkArea area = new BuildingWorkArea(null);
    Building multi = newBuilding(area, true, "BT Multi");
    save(area);
    Building single = newBuilding(area, false, "BT Single");
    save(area);

    assertTrue(listed("BT Multi").isMultiUnit());
    assertTrue(listed("BT Single").isSingleUnit());
    // Only a single-unit building is checked for its own unit here; findUnitOfBuilding must return
    // one after the first save.
    assertNotNull("a single-unit building keeps its one unit",
        BuildingUnitDao.findUnitOfBuilding(listed("BT Single")));

    // The same object that was first saved is changed and shown again, so this save updates that
    // building; a new listing then proves the city was stored.
    single.setCity("Othertown");
    area.showBuilding(single);
    save(area);
    assertEquals("Othertown", listed("BT Single").getCity());

    // Deleting one building must leave the other in place, so the delete acts by id and not on
    // everything listed.
    BuildingRepository.deleteBuildingById(multi.getId());
    assertNull(listed("BT Multi"));
    assertNotNull(listed("BT Single"));

    BuildingRepository.deleteBuildingById(single.getId());
    assertNull(listed("BT Single"));
    // A fresh combo box is loaded after the deletion, and every offered item is compared by id, so
    // a deleted building still offered there fails the test.
    BuildingComboBox choices = new BuildingComboBox();
    choices.loadBuildings();
    for (int i = 0; i < choices.getItemCount(); i++)
      assertFalse("the deleted single-unit building is still offered in the building lists",
          ((Building) choices.getItemAt(i)).getId() == single.getId());
  }

  @Test
  public void mortgageAndInsuranceAreShownAgainWhenReopened() throws Exception {
    BuildingWorkArea area = new BuildingWorkArea(null);
    Building building = newBuilding(area, false, "BT Insured");
    save(area);

    // The mortgage goes into the building's getPhotos vector as a PaymentRecord and the insurance
    // into getContacts as an InsurancePolicy, each with state 1, before the building is shown and
    // saved a second time.
    PaymentRecord mortgage = new PaymentRecord();
    mortgage.setTitle("BT Bank");
    mortgage.setState(1);
    building.getPhotos().add(mortgage);
    InsurancePolicy insurance = new InsurancePolicy();
    insurance.setLastName("BT Fire");
    insurance.setState(1);
    building.getContacts().add(insurance);
    area.showBuilding(building);
    save(area);

    // The building is looked up fresh and passed to loadBuildingRelations before its vectors are
    // read. A size of exactly 1 in each means the one added record was stored once and read back.
    Building reopened = listed("BT Insured");
    BuildingRepository.loadBuildingRelations(reopened);
    assertEquals(1, reopened.getPhotos().size());
    assertEquals("BT Bank", ((PaymentRecord) reopened.getPhotos().elementAt(0)).getTitle());
    assertEquals(1, reopened.getContacts().size());
    assertEquals("BT Fire", ((InsurancePolicy) reopened.getContacts().elementAt(0)).getLastName());
  }

  /** The field that the label with the given text is for. */
  private static JTextComponent fieldFor(Container c, String label) {
    // Walks the component tree depth first and returns the labelFor target of the first JLabel
    // whose text equals the given label exactly. It returns null when no label matches, and the
    // cast fails when that target is not a text component.
    for (Component child : c.getComponents()) {
      if (child instanceof JLabel && label.equals(((JLabel) child).getText()))
        return (JTextComponent) ((JLabel) child).getLabelFor();
      // A JLabel is also a Container, so a non-matching label is searched into as well; a match
      // found inside a child wins over any later sibling.
      if (child instanceof Container) {
        JTextComponent found = fieldFor((Container) child, label);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  @Test
  public void aPolicysCompanyIsListedAndKeptWhenItIsViewedAgainBeforeSaving() throws Exception {
    InsurancesTab insurances = new InsurancesTab(new BuildingWorkArea(null));
    // The tab is handed its own vector, and the policy is added to that same vector afterwards, so
    // showTable lists it as row 0.
    Vector policies = new Vector();
    insurances.setItems(policies);
    InsurancePolicy policy = new InsurancePolicy();
    policies.add(policy);
    insurances.showData(policy);
    // The typed company must reach the policy only through commitChanges, and showTable must then
    // show it in column 2 of row 0.
    fieldFor(insurances, "Company").setText("BT Acme Mutual");
    insurances.commitChanges();
    insurances.showTable();
    assertEquals("BT Acme Mutual", insurances.getTable().getTable().getValueAt(0, 2));

    // Showing the same policy again and committing with no new typing must not wipe the value; the
    // stored company is read back from getLastName.
    insurances.showData(policy);
    assertEquals("BT Acme Mutual", fieldFor(insurances, "Company").getText());
    insurances.commitChanges();
    assertEquals("BT Acme Mutual", policy.getLastName());
  }

  @Test
  public void unitsAreSavedInTheirBuildingAndDeleted() throws Exception {
    BuildingWorkArea buildings = new BuildingWorkArea(null);
    Building building = newBuilding(buildings, true, "BT Units");
    save(buildings);

    UnitWorkarea units = new UnitWorkarea();
    BuildingUnitWorkArea entry = units.getUnitEntryPanel("unitEntry");
    // Each unit is given to the entry panel with its building, and saveUnit must return true for
    // both U1 and U2.
    for (String number : new String[] {"U1", "U2"}) {
      BuildingUnit unit = new BuildingUnit(number);
      unit.setBedroomCount(building.getId());
      entry.setUnitAndBuilding(unit, building);
      assertTrue(units.saveUnit());
    }
    // The test expects U1 at index 0 of the units found for the building, and getUnitLabel to give
    // the count as the text "2".
    Vector saved = BuildingUnitDao.findUnitsByBuilding(building.getId());
    assertEquals(2, saved.size());
    assertEquals("U1", ((BuildingUnit) saved.elementAt(0)).getName());
    assertEquals("the printed list shows the unit count", "2", listed("BT Units").getUnitLabel());

    // Deleting U1 by its unit id must leave exactly U2 in the building.
    BuildingUnitDao.deleteUnit(((BuildingUnit) saved.elementAt(0)).getUnitId());
    assertEquals(1, BuildingUnitDao.findUnitsByBuilding(building.getId()).size());
  }

  @Test
  public void aNewUnitGoesToTheBuildingPickedInTheUnitListWithThePickedTenant() throws Exception {
    Tenant tenant = TenantTest.enterTenant(new TenantWorkArea(), "BT Pick", new int[] {-1, -1}, 0);
    BuildingWorkArea buildings = new BuildingWorkArea(null);
    Building first = newBuilding(buildings, true, "BT Pick First");
    save(buildings);
    Building picked = newBuilding(buildings, true, "BT Pick Second");
    save(buildings);

    UnitWorkarea units = new UnitWorkarea();
    // The unit list opens on the first building, but its combo box is switched to the second one
    // before New is clicked, so the new unit must follow the combo box and not the building first
    // shown.
    units.showBuilding(first);
    BuildingUnitPanel list = (BuildingUnitPanel) units.getCurrentPanel();
    TenantTest.find(list, OpaqueComboBox.class).setSelectedItem(picked);
    list.newButton.doClick();
    BuildingUnitWorkArea entry = units.getUnitEntryPanel("unitEntry");
    fieldFor(entry, "Unit Number").setText("P1");
    TenantComboBox tenants = TenantTest.find(entry, TenantComboBox.class);
    tenants.loadTenants();
    // The tenant combo box is loaded before the tenant is picked by id, since a picked id can only
    // match a loaded tenant.
    tenants.selectTenantById(tenant.getId());
    assertTrue(units.saveUnit());
    Vector saved = BuildingUnitDao.findUnitsByBuilding(picked.getId());
    assertEquals(1, saved.size());
    // The tenant record is reloaded, and its getGraceDays must equal the new unit's id; the first
    // building must have no units at all.
    assertEquals(((BuildingUnit) saved.elementAt(0)).getId(), TenantDao.getTenant(tenant.getId()).getGraceDays());
    assertEquals(0, BuildingUnitDao.findUnitsByBuilding(first.getId()).size());
  }

  private static JTextComponent firstTextField(Container c) {
    // Returns the first JTextComponent in depth-first order, or null if there is none, so which
    // field the mortgage test types into depends on the order in which the panel adds its
    // components.
    for (Component child : c.getComponents()) {
      if (child instanceof JTextComponent)
        return (JTextComponent) child;
      if (child instanceof Container) {
        JTextComponent found = firstTextField((Container) child);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  @Test
  public void typingInTheMortgageTabAsksToSaveTheBuilding() throws Exception {
    BuildingWorkArea area = new BuildingWorkArea(null);
    ScheduledReceiptDetailPanel mortgages = new ScheduledReceiptDetailPanel(area);
    // The detail panel is built on the area, so typing into its first field alone must put the
    // area's toolbar into editing, with no beginEdit called.
    firstTextField(mortgages).setText("Fixed");
    assertTrue(area.getToolbar().isEditing());
  }

  @Test
  public void onlyABlankNoteCountsAsEmpty() {
    // A new ReportCriteria must count as blank, and setting its text must make isBlank false.
    ReportCriteria note = new ReportCriteria();
    assertTrue(note.isBlank());
    note.setText("Roof checked");
    assertFalse("a written note would be dropped from the notes tab", note.isBlank());
  }
}
