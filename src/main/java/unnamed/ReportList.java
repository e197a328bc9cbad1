/*
 * Report panel that creates the tenant-related report views. getReportViews returns all eighteen
 * views sorted with ToStringComparator, and getReportPanels maps a title to each view's panel so a
 * panel can be found by name. Both methods read the fields that createReportViews fills, so that
 * method has to run first.
 */
package unnamed;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

public class ReportList extends ReportPanel {
    private TenantListPanel3 tenantsForBuilding;
    private TenantListReport allTenants;
    private TenantAccountingReport tenantLedger;
    private CategoryTenantReportPanel tenantBalances;
    private TenantExpensesReport leaseRoster;
    private TenantRevenueReport occupantList;
    private TenantWorkorderReport buildingRoster;
    private BuildingTenantGroupedReport unitRoster;
    private InvoiceListReport accountsList;
    private LateEntriesTenantReport vendorList;
    private LateAccountingEntriesReport2 categoryList;
    private TenantCashflowReport paymentsDue;
    private CashflowByTenantArea expenseEntries;
    private TenantsByBuildingReport tenantsByBuildingForLandlord;
    private TenantListByBuildingReport tenantsByBuilding;
    private AccountingByTenantPanel accountingByTenant;
    private ExpensesByTenantReport expensesByTenant;
    private RevenuesByTenantReport revenuesByTenant;

    @Override
    public void createReportViews() {
        // Every view receives these same two listener instances, and each listener is built around
        // this panel.
        RefreshListener refreshListener = new RefreshListener(this);
        DocumentChangeListener3 changeListener = new DocumentChangeListener3(this);

        // Until this method runs, every field is null, and getReportPanels would then fail when it
        // calls getPanel2.
        tenantsByBuildingForLandlord = new TenantsByBuildingReport(refreshListener, changeListener, this);
        tenantsByBuilding = new TenantListByBuildingReport(refreshListener, changeListener, this);
        tenantsForBuilding = new TenantListPanel3(refreshListener, changeListener, this);
        allTenants = new TenantListReport(refreshListener, changeListener, this);
        tenantLedger = new TenantAccountingReport(refreshListener, changeListener, this);
        tenantBalances = new CategoryTenantReportPanel(refreshListener, changeListener, this);
        leaseRoster = new TenantExpensesReport(refreshListener, changeListener, this);
        occupantList = new TenantRevenueReport(refreshListener, changeListener, this);
        buildingRoster = new TenantWorkorderReport(refreshListener, changeListener, this);
        unitRoster = new BuildingTenantGroupedReport(refreshListener, changeListener, this);
        accountsList = new InvoiceListReport(refreshListener, changeListener, this);
        vendorList = new LateEntriesTenantReport(refreshListener, changeListener, this);
        categoryList = new LateAccountingEntriesReport2(refreshListener, changeListener, this);
        paymentsDue = new TenantCashflowReport(refreshListener, changeListener, this);
        expenseEntries = new CashflowByTenantArea(refreshListener, changeListener, this);
        accountingByTenant = new AccountingByTenantPanel(refreshListener, changeListener, this);
        expensesByTenant = new ExpensesByTenantReport(refreshListener, changeListener, this);
        revenuesByTenant = new RevenuesByTenantReport(refreshListener, changeListener, this);
    }

    @Override
    public Object[] getReportViews() {
        // The order of these additions does not matter, because the whole list is sorted next.
        Vector objects = new Vector();
        objects.add(tenantsByBuildingForLandlord);
        objects.add(tenantsByBuilding);
        objects.add(allTenants);
        objects.add(tenantsForBuilding);
        objects.add(tenantLedger);
        objects.add(tenantBalances);
        objects.add(leaseRoster);
        objects.add(occupantList);
        objects.add(buildingRoster);
        objects.add(unitRoster);
        objects.add(accountsList);
        objects.add(vendorList);
        objects.add(categoryList);
        objects.add(paymentsDue);
        objects.add(expenseEntries);
        objects.add(accountingByTenant);
        objects.add(expensesByTenant);
        objects.add(revenuesByTenant);
        // ToStringComparator sets the order of the returned array, so the result does not follow
        // the field order above.
        Collections.sort(objects, new ToStringComparator());
        return objects.toArray(new Object[objects.size()]);
    }

    @Override
    public Hashtable getReportPanels() {
        // The keys are report titles. Seven entries use literal titles (the four tenant lists and
        // the three grouped-by-tenant reports), and the other eleven use getReportName. If two
        // titles were equal, the later put would replace the earlier panel, so every title must be
        // distinct.
        Hashtable bag = new Hashtable();
        bag.put("List all tenants grouped by building for one landlord", tenantsByBuildingForLandlord.getPanel2());
        bag.put("List all tenants grouped by building", tenantsByBuilding.getPanel2());
        bag.put("List all tenants for one building", tenantsForBuilding.getPanel2());
        bag.put("List all tenants", allTenants.getPanel2());
        bag.put(tenantLedger.getReportName(), tenantLedger.getPanel2());
        bag.put(tenantBalances.getReportName(), tenantBalances.getPanel2());
        bag.put(leaseRoster.getReportName(), leaseRoster.getPanel2());
        bag.put(occupantList.getReportName(), occupantList.getPanel2());
        bag.put(buildingRoster.getReportName(), buildingRoster.getPanel2());
        bag.put(unitRoster.getReportName(), unitRoster.getPanel2());
        bag.put(accountsList.getReportName(), accountsList.getPanel2());
        bag.put(vendorList.getReportName(), vendorList.getPanel2());
        bag.put(categoryList.getReportName(), categoryList.getPanel2());
        bag.put(paymentsDue.getReportName(), paymentsDue.getPanel2());
        bag.put(expenseEntries.getReportName(), expenseEntries.getPanel2());
        bag.put("Accounting entries grouped by tenant", accountingByTenant.getPanel2());
        bag.put("Expenses grouped by tenant", expensesByTenant.getPanel2());
        bag.put("Revenues grouped by tenant", revenuesByTenant.getPanel2());
        return bag;
    }
}
