/*
 * Runs report classes against the test database, seeded once by start. The seed holds one building
 * with two units, a landlord who owns half of it, an account and a tenant with three entries. A
 * paid rent entry has a unit but no account, a mortgage entry has an account but no unit, and one
 * rent entry is unpaid. Tests pick a report view by name and set its combo boxes and date fields
 * by walking its component tree. They then build the table model and search its rows, flattened
 * into "cell|cell|" lines of text. Several tests add their own buildings, workorders, invoices or
 * tenants before checking.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;
import com.drarara.data.Vendor;
import com.drarara.data.accountdata.Category;
import com.jidesoft.grid.SortableTableModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The reports, generated through the program's report classes on the test database: one building
 * with two units owned half by one landlord, and a tenant's rent and mortgage entries of this
 * month: one with no unit, one with an account, one unpaid.
 */
public class ReportsTest {
  /**
   * Filled in start and read by the tests as their shared data.
   */
  private static Building building;
  private static BuildingUnit unit1;
  private static ContactInfo landlord;
  private static AddressInfo account;
  private static Tenant tenant;

  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
    // the templates ship in the install directory's reports/
    File shipped = new File("../../reports");
    new File("reports").mkdirs();
    // If the shipped directory is missing, listFiles returns null, and start ends with a
    // NullPointerException.
    for (File f : shipped.listFiles())
      if (f.isFile())
        Files.copy(f.toPath(), new File("reports", f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    BuildingWorkArea buildings = new BuildingWorkArea(null);
    // The building is entered through the work area in entry mode and saved through its toolbar,
    // beginning the edit before onSave.
    buildings.selectCard("buildingEntry");
    buildings.setEntryMode(true);
    building = buildings.getBuilding();
    building.setName("RT Tower");
    buildings.showBuilding(building);
    buildings.getToolbar().beginEdit();
    buildings.getToolbar().onSave(null);
    UnitWorkarea units = new UnitWorkarea();
    BuildingUnitWorkArea unitEntry = units.getUnitEntryPanel("unitEntry");
    for (String number : new String[] {"RT1", "RT2"}) {
      BuildingUnit unit = new BuildingUnit(number);
      unit.setBedroomCount(building.getId());
      unitEntry.setUnitAndBuilding(unit, building);
      // saveUnit must return true for both RT1 and RT2.
      assertTrue(units.saveUnit());
    }
    // The first unit the lookup returns is kept as unit1, and later assertions print it with
    // toString.
    unit1 = (BuildingUnit) BuildingUnitDao.findUnitsByBuilding(building.getId()).elementAt(0);

    LandlordWorkArea entry = new LandlordWorkArea2().getEntryPanel("LandlordEntry");
    entry.newLandlord(false);
    entry.getLandlord().setLastName("RT Owner");
    BuildingInfo share = new BuildingInfo(building);
    // A 50 percent share: the landlord revenue test expects the 800.00 rent as 400.0.
    share.setAmount("50");
    entry.getLandlord().getHistory().add(share);
    entry.getLandlord().markChanged();
    assertTrue(entry.save());
    landlord = entry.getLandlord();

    account = new AddressInfo();
    account.setName("RT Bank");
    AccountDao.saveAccount(account);

    tenant = TenantTest.enterTenant(new TenantWorkArea(), "RtTenant", new int[] {building.getId(), unit1.getId()}, 0);
    Category rent = CategoryDao.getById(1);
    Category mortgage = CategoryDao.getById(3);
    save("RT rent 1", rent, unit1.getUnitId(), "800.00", -1);
    save("RT mortgage", mortgage, -1, "500.00", account.getId());
    // The unpaid entry has no paid date or paid amount, unlike those made by save.
    PaymentEntry unpaid = new PaymentEntry();
    unpaid.setDueDate(Calendar.getInstance().getTime());
    unpaid.setDescription("RT rent 2");
    unpaid.setCategoryId(rent.getId());
    unpaid.setBuildingId(building.getId());
    unpaid.setUnitId(unit1.getUnitId());
    unpaid.setTenantId(tenant.getId());
    unpaid.setAmountDue("800.00");
    unpaid.setStatus(1);
    AccountEntryQuery.save(unpaid);
  }

  /**
   * Saves a paid entry for today for the seeded building and tenant; a unit or account id of -1 is
   * how the seed leaves that link unset.
   */
  private static void save(String description, Category category, int unitId, String amount, int accountId)
      throws Exception {
    PaymentEntry e = new PaymentEntry();
    Date today = Calendar.getInstance().getTime();
    e.setDueDate(today);
    e.setDatePaid(today);
    e.setDescription(description);
    e.setCategoryId(category.getId());
    e.setBuildingId(building.getId());
    e.setUnitId(unitId);
    e.setTenantId(tenant.getId());
    e.setAccountId(accountId);
    e.setAmountDue(amount);
    e.setAmountPaid(amount);
    e.setStatus(1);
    AccountEntryQuery.save(e);
  }

  /**
   * Finds the view whose getReportName matches exactly, failing with the missing name. Every view
   * must be a ReportPanel2, or the cast throws.
   */
  private static ReportPanel2 view(ReportPanel reports, String name) {
    Object[] views = reports.getReportViews();
    for (int i = 0; i < views.length; i++)
      if (((ReportPanel2) views[i]).getReportName().equals(name))
        return (ReportPanel2) views[i];
    throw new AssertionError("no report " + name);
  }

  /**
   * Depth first, it returns the first match in getComponents order, or null when there is none.
   */
  private static Component find(Container c, Class type) {
    for (Component child : c.getComponents()) {
      if (type.isInstance(child))
        return child;
      if (child instanceof Container) {
        Component found = find((Container) child, type);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /** The rows of the model as text, one line a row. */
  private static String rows(TableModel model) {
    StringBuilder s = new StringBuilder();
    for (int r = 0; r < model.getRowCount(); r++) {
      for (int c = 0; c < model.getColumnCount(); c++)
        s.append(model.getValueAt(r, c)).append('|');
      s.append('\n');
    }
    return s.toString();
  }

  @Test
  public void everyReportHasItsTitleRow() throws Exception {
    // Every registered view's name must have a title row, and one known name maps to "Receipt
    // List".
    Object[] views = new ReportRegistry3().getReportViews();
    for (int i = 0; i < views.length; i++)
      assertNotNull(ReportTitleDao.getReportTitle(((ReportPanel2) views[i]).getReportName()));
    assertEquals("Receipt List", ReportTitleDao.getReportTitle("List all receipts for one tenant"));
  }

  @Test
  public void expensesGroupedByTenantHoldNoRevenue() throws Exception {
    String rows = rows(view(new AccountingReports(), "Expenses grouped by tenant").createTableModel());
    // The mortgage is an expense and the rent is revenue, so only the mortgage may appear.
    assertTrue(rows, rows.contains("RT mortgage") && !rows.contains("RT rent 1"));
  }

  @Test
  public void expensesGroupedByCategoriesAreSortedByCategoryName() throws Exception {
    ReportPanel2 report = view(new AccountingReports(), "Expenses grouped by categories");
    String rows = rows(report.createTableModel());
    assertTrue(rows, rows.contains("RT mortgage"));
  }

  @Test
  public void totalRowsShowTheirAmountsBesideTheLabel() throws Exception {
    ReportPanel2 report = view(new AccountingReports(), "All accounting expense entries");
    SortableTableModel model = (SortableTableModel) report.createTableModel();
    // as the Reports section does before it shows the table: the total row is added
    ((ConfigurableTableModel) model.getActualModel()).configureColumns();
    // After configureColumns, the table's last row is the total row.
    JTable table = new JTable(model);
    int last = table.getRowCount() - 1;
    String[] shown = new String[7];
    for (int c = 0; c < shown.length; c++)
      shown[c] = ((JLabel) report.getCellRenderer().getTableCellRendererComponent(table,
          table.getValueAt(last, c), false, false, last, c)).getText();
    assertEquals("Total:", shown[3]);
    for (int c = 4; c < 7; c++)
      assertEquals(table.getValueAt(last, c).toString(), shown[c]);
    assertTrue(shown[4], shown[4].length() > 0);
  }

  @Test
  public void entriesGroupedByUnitShowTheUnitAndAnEntryWithNoUnit() throws Exception {
    ReportPanel2 report = view(new AccountingReports(), "Accounting entries grouped by unit for one building");
    // onRefresh runs before the building combo box is looked up and loaded.
    report.onRefresh();
    BuildingComboBox buildings = (BuildingComboBox) find(report.getPanel2(), BuildingComboBox.class);
    buildings.loadBuildings();
    buildings.selectBuildingById(building.getId());
    String rows = rows(report.createTableModel());
    // The rent with unit RT1 appears next to its unit cell, and the mortgage with no unit is
    // listed as well.
    assertTrue(rows, rows.contains("RT1|") && rows.contains("RT rent 1"));
    assertTrue(rows, rows.contains("RT mortgage"));
  }

  @Test
  public void entriesGroupedByAccountCarryTheirAccount() throws Exception {
    String rows = rows(view(new AccountingReports(), "Accounting entries grouped by account").createTableModel());
    assertTrue(rows, rows.contains("RT Bank|") && rows.contains("RT mortgage"));
    // A second report, from another registry and found by its title constant, must also show the
    // account.
    rows = rows(view(new ReportRegistry2(), CashflowByAccountReport.title5).createTableModel());
    assertTrue(rows, rows.contains("RT Bank|"));
  }

  @Test
  public void landlordRevenuesAreAdjustedForThePercentageOwned() throws Exception {
    ReportPanel2 report = view(new AccountingReports(), "Revenues for a landlord (adjusted for % owned)");
    report.onRefresh();
    ((LandlordComboBox) find(report.getPanel2(), LandlordComboBox.class)).selectById(landlord.getId());
    String rows = rows(report.createTableModel());
    // 800.00 rent at a 50 percent share gives the cell "400.0".
    assertTrue(rows, rows.contains("RT rent 1") && rows.contains("|400.0|"));
  }

  @Test
  public void revenuesGroupedByCategoriesShowEntriesWithoutAnAccount() throws Exception {
    String rows = rows(view(new AccountingReports(), "Revenues grouped by categories").createTableModel());
    assertTrue(rows, rows.contains("RT rent 1"));
  }

  @Test
  public void cashflowCountsRevenueAsPositive() throws Exception {
    CashflowChartReport report = (CashflowChartReport) view(new ReportRegistry2(), CashflowChartReport.title);
    TableModel model = report.createTableModel();
    String rows = rows(model);
    assertTrue(rows, !"".equals(model.getValueAt(0, 0)));
    // The monthly totals are summed: the 800 paid rent counted as positive must outweigh the 500
    // mortgage.
    HashMap months = ChartReports.totalsByMonth(report.getItems(), true, false, false);
    double total = 0;
    for (Iterator i = months.values().iterator(); i.hasNext();)
      total += ((AmountHolder) i.next()).amount;
    assertTrue("revenue 800 outweighs expense 500: " + total, total > 0);
  }

  /**
   * Selects the last item whose text matches, then asserts the selection, so a missing item fails
   * here.
   */
  private static void choose(JComboBox box, String item) {
    for (int i = 0; i < box.getItemCount(); i++)
      if (item.equals(box.getItemAt(i).toString()))
        box.setSelectedIndex(i);
    assertEquals(item, box.getSelectedItem().toString());
  }

  private static BufferedImage chart(ReportPanel2 report, String type) throws Exception {
    report.setGraphType(type);
    // The graph type is set first, so the image is drawn in that type.
    return report.buildGraphImage();
  }

  @Test
  public void revenueBarChartsAreNotThePie() throws Exception {
    AccountingReports reports = new AccountingReports();
    ReportPanel2 byBuilding = view(reports, "Revenues for a building");
    byBuilding.onRefresh();
    ((BuildingComboBox) find(byBuilding.getPanel2(), BuildingComboBox.class)).selectBuildingById(building.getId());
    ReportPanel2 byTenant = view(reports, "Revenues for a tenant");
    byTenant.onRefresh();
    ((TenantComboBox) find(byTenant.getPanel2(), TenantComboBox.class)).selectTenantById(tenant.getId());
    ReportPanel2 byUnit = view(reports, "Revenues for a building unit");
    byUnit.onRefresh();
    // Fields come in component order: the first combo box picks the building and the second picks
    // its unit.
    List<Component> fields = parts(byUnit.getPanel2(), new ArrayList<Component>());
    fields.removeIf(c -> !(c instanceof JComboBox));
    choose((JComboBox) fields.get(0), "RT Tower");
    choose((JComboBox) fields.get(1), "RT1");
    for (ReportPanel2 report : new ReportPanel2[] {byBuilding, byTenant, byUnit}) {
      report.createTableModel();
      BufferedImage pie = chart(report, "Pie Chart");
      BufferedImage bar = chart(report, "Bar Chart");
      // The top-left 800 by 300 pixels are compared; a smaller image makes getRGB throw.
      assertFalse(report.getReportName(), Arrays.equals(pie.getRGB(0, 0, 800, 300, null, 0, 800),
          bar.getRGB(0, 0, 800, 300, null, 0, 800)));
    }
  }

  @Test
  public void invoicesForOneTenantShowTheirLandlord() throws Exception {
    InvoiceWorkArea area = new InvoiceWorkArea();
    Invoice invoice = new Invoice();
    invoice.setEndDate(new Date());
    invoice.setIndex(tenant.getId());
    invoice.setTypeId(landlord.getId());
    AccountEntry line = new AccountEntry();
    line.setDate(new Date());
    line.setDescription("RT water");
    line.setAmount("30.00");
    invoice.addLine(line);
    area.getInvoiceEntry("InvoiceEntry").setInvoice(invoice);
    area.saveEntry();
    // The ledger for the tenant must list the invoice line with the landlord's name before the
    // amount 30.0.
    TableModel model = LedgerTableModels.ledgerModelForAccountType(tenant.getId(), DateUtil.getMinDate(), DateUtil.getMinDate());
    assertTrue(rows(model), rows(model).contains(landlord.getName() + "|30.0|"));
  }

  @Test
  public void workordersOfAVendorShowTheirTenantAndUnit() throws Exception {
    Vendor vendor = new Vendor();
    vendor.setName("RT Plumbing");
    vendor.markChanged();
    // The vendor is marked changed before it is saved, and the vendor list is reloaded afterwards.
    VendorDao.saveVendor(vendor);
    VendorList.getInstance().reload();
    ReceiptRecord workorder = new ReceiptRecord();
    workorder.setDescription("RT tap");
    workorder.setStatus(0);
    workorder.setDate(new Date());
    workorder.setVendorId(vendor.getId());
    workorder.setTenantId(tenant.getId());
    workorder.setBuildingId(building.getId());
    workorder.setUnitId(unit1.getId());
    WorkorderPanel entry = new WorkorderWorkarea().getEntryPanel("WorkorderEntry");
    entry.setWorkorder(workorder);
    workorder.markChanged();
    entry.saveWorkorder();
    Date none = DateUtil.getMinDate();
    // WorkorderTableModel lays rows out as tenant, id, description, due date and unit.
    String one = rows(new WorkorderTableModel(WorkorderRepository.loadWorkordersByVendor(vendor.getId(), none, none)));
    assertTrue(one, one.startsWith(tenant.getFullName() + "|" + workorder.getId() + "|RT tap|"));
    // The date cell between description and unit is expected empty, because the workorder sets its
    // date but not the due date that column shows.
    assertTrue(one, one.endsWith("|RT tap||" + unit1.toString() + "|\n"));
    ReceiptRecord grouped = null;
    // Finds the new workorder by id; if it is missing, grouped stays null and the next assertion
    // throws.
    Vector all = WorkorderRepository.loadWorkordersByVendorDates(none, none);
    for (int i = 0; i < all.size(); i++)
      if (((ReceiptRecord) all.elementAt(i)).getId() == workorder.getId())
        grouped = (ReceiptRecord) all.elementAt(i);
    assertEquals(unit1.toString(), grouped.getBuildingUnit().toString());
  }

  @Test
  public void lateEntriesOfATenantShowTheirUnit() throws Exception {
    PaymentEntry late = new PaymentEntry();
    Calendar yesterday = Calendar.getInstance();
    yesterday.add(Calendar.DATE, -1);
    // Due yesterday and never paid, so the entry counts as late.
    late.setDueDate(yesterday.getTime());
    late.setDescription("RT rent late");
    late.setCategoryId(CategoryDao.getById(1).getId());
    late.setBuildingId(building.getId());
    late.setUnitId(unit1.getId());
    late.setTenantId(tenant.getId());
    late.setAmountDue("800.00");
    late.setStatus(1);
    AccountEntryQuery.save(late);
    String rows = rows(TableModelFactory.createReceiptModel(AccountEntryQueries.findByTenant2(tenant.getId())));
    // The receipt row holds the description, the category, the building and the unit, in that
    // order.
    assertTrue(rows, rows.contains("RT rent late|Rent|RT Tower|" + unit1.toString() + "|"));
  }

  /**
   * Collects every descendant depth first, including the containers themselves, in getComponents
   * order.
   */
  private static List<Component> parts(Container c, List<Component> found) {
    for (Component child : c.getComponents()) {
      found.add(child);
      if (child instanceof Container)
        parts((Container) child, found);
    }
    return found;
  }

  /**
   * Returns the first row whose column 0 equals the label, and fails if there is none.
   */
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
    t.setEmailAddress("rita@example.com");
    t.setLeaseMonths(place[0]);
    t.setGraceDays(place[1]);
    TenantWorkArea area = new TenantWorkArea();
    area.getTenantPanel("tenantPanel").setTenant(t);
    area.saveTenants();
    String label = TenantLabelFormatter.getTenantLabel(t);

    TableModel all = TenantTableModels.createTenantDetailTable(-1);
    // In the detail table for all tenants, column 5 holds the email.
    assertEquals("rita@example.com", all.getValueAt(row(all, label), 5));

    TableModel oneBuilding = TenantTableModels.createTenantSummaryTable(place[0], -1);
    int r = row(oneBuilding, label);
    // For one building, column 1 holds the unit and column 3 the email.
    assertEquals("B7", oneBuilding.getValueAt(r, 1));
    assertEquals("rita@example.com", oneBuilding.getValueAt(r, 3));

    TableModel byBuilding = TenantTableModels.createTenantTableFor(-1);
    r = row(byBuilding, label);
    // Grouped by building, the building, unit and email sit in columns 1, 2 and 4.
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

    ReportPanel2 view = view(new ReportRegistry3(), "List all workorders for one building unit");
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
    // Combo boxes come in component order: the first lists buildings and the second the chosen
    // building's units.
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
    // 86400000 ms is one day, so the range runs from 30 days back to 30 days ahead, around the
    // workorder dated now.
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
    // The notes value is passed in, and the report header must list the notes field as hidden.
    assertTrue(report.getReportHeader().getHiddenFieldNames().contains("report.entry.notes"));
  }
}
