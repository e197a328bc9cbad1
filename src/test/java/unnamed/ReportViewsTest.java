package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.drarara.data.Tenant;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.junit.BeforeClass;
import org.junit.Test;

public class ReportViewsTest {
  private static ReportRegistry3 reports;

  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
    // the templates ship in the install directory's reports/
    File shipped = new File("../../reports");
    new File("reports").mkdirs();
    for (File f : shipped.listFiles())
      if (f.isFile())
        Files.copy(f.toPath(), new File("reports", f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    reports = new ReportRegistry3();
  }

  private static ReportPanel2 view(String name) {
    for (Object v : reports.getReportViews())
      if (name.equals(((ReportPanel2) v).getReportName()))
        return (ReportPanel2) v;
    throw new AssertionError("no report " + name);
  }

  private static List<Component> parts(Container c, List<Component> found) {
    for (Component child : c.getComponents()) {
      found.add(child);
      if (child instanceof Container)
        parts((Container) child, found);
    }
    return found;
  }

  private static int row(TableModel model, String label) {
    for (int i = 0; i < model.getRowCount(); i++)
      if (label.equals(model.getValueAt(i, 0)))
        return i;
    throw new AssertionError(label + " not listed");
  }

  @Test
  public void tenantListsShowTheEmailAndTheOneBuildingListItsUnits() throws Exception {
    int[] place = TenantTest.buildingWithUnit("RV Birch", "B7");
    Tenant t = new Tenant();
    t.setFirstName("Rita");
    t.setLastName("Rv");
    t.setMobilePhone("rita@example.com");
    t.setLeaseMonths(place[0]);
    t.setGraceDays(place[1]);
    TenantWorkArea area = new TenantWorkArea();
    area.getTenantPanel("tenantPanel").setTenant(t);
    area.saveTenants();
    String label = TenantLabelFormatter.getTenantLabel(t);

    TableModel all = TenantTableModels.createTenantDetailTable(-1);
    assertEquals("rita@example.com", all.getValueAt(row(all, label), 5));

    TableModel oneBuilding = TenantTableModels.createTenantSummaryTable(place[0], -1);
    int r = row(oneBuilding, label);
    assertEquals("B7", oneBuilding.getValueAt(r, 1));
    assertEquals("rita@example.com", oneBuilding.getValueAt(r, 3));

    TableModel byBuilding = TenantTableModels.createTenantTableFor(-1);
    r = row(byBuilding, label);
    assertEquals("RV Birch", byBuilding.getValueAt(r, 1));
    assertEquals("B7", byBuilding.getValueAt(r, 2));
    assertEquals("rita@example.com", byBuilding.getValueAt(r, 4));
  }

  @Test
  public void workordersForOneUnitListTheBuildingsAndTheUnitsWorkorders() throws Exception {
    int[] place = TenantTest.buildingWithUnit("RV Cedar", "C7");
    ReceiptRecord w = new ReceiptRecord();
    w.setDescription("RV dripping tap");
    w.setDate(new Date());
    w.setBuildingId(place[0]);
    w.setUnitId(place[1]);
    WorkorderPanel entry = new WorkorderWorkarea().getEntryPanel("WorkorderEntry");
    entry.setWorkorder(w);
    w.markChanged();
    entry.saveWorkorder();

    ReportPanel2 view = view("List all workorders for one building unit");
    view.onRefresh();
    List<Component> fields = parts(view.getPanel2(), new ArrayList<Component>());
    List<JComboBox> combos = new ArrayList<JComboBox>();
    List<JTextField> dates = new ArrayList<JTextField>();
    for (Component c : fields) {
      if (c instanceof JComboBox)
        combos.add((JComboBox) c);
      if (c instanceof JTextField)
        dates.add((JTextField) c);
    }
    JComboBox buildings = combos.get(0);
    for (int i = 0; i < buildings.getItemCount(); i++)
      if ("RV Cedar".equals(buildings.getItemAt(i).toString()))
        buildings.setSelectedIndex(i);
    assertEquals("RV Cedar", buildings.getSelectedItem().toString());
    JComboBox units = combos.get(1);
    for (int i = 0; i < units.getItemCount(); i++)
      if ("C7".equals(units.getItemAt(i).toString()))
        units.setSelectedIndex(i);
    // the start and end date fields
    dates.get(0).setText(DateUtil.formatDate(new Date(System.currentTimeMillis() - 86400000L * 30)));
    dates.get(1).setText(DateUtil.formatDate(new Date(System.currentTimeMillis() + 86400000L * 30)));

    TableModel model = view.createTableModel();
    boolean listed = false;
    for (int i = 0; i < model.getRowCount(); i++)
      for (int c = 0; c < model.getColumnCount(); c++)
        listed |= "RV dripping tap".equals(String.valueOf(model.getValueAt(i, c)));
    assertTrue(listed);
  }

  @Test
  public void templatesThatTheReportsNameAreShipped() throws Exception {
    for (String name : new String[] {"LateAccountingEntriesForOneCategory.xml", "LateAccountingEntriesByTenant.xml",
        "BuildingListForOneLandlord.xml", "LeaseExpirationByBuildingList.xml"})
      assertTrue(name, ReportFiles.loadReport(new File(ReportFiles.REPORTS_PATH_PREFIX + name)).getName().length() > 0);
  }

  @Test
  public void anAccountingEntryPrintedWithoutCommentsHidesThem() throws Exception {
    Hashtable params = new Hashtable();
    params.put("report.entry.notes", "RV note");
    JFreeReport report = ReportFiles.buildReport(new File(ReportFiles.REPORTS_PATH_PREFIX + "AccountingEntry.xml"),
        new AccountingEntryTableModel2(new String[0][]), params, false, false, null);
    assertNotNull(report);
    assertTrue(report.getReportHeader().getHiddenFieldNames().contains("report.entry.notes"));
  }
}
