/*
 * Builds a fixed set of report view objects and exposes them in two forms: a sorted array of the
 * views themselves, and a Hashtable that maps each report's title to the panel its getPanel2
 * returns. createReportViews must run before the other two methods, because both read the fields
 * it fills and getReportPanels calls methods on each of them. Every view constructor receives the
 * same Session, the same ReportSettings and this registry. Panel titles come from literal strings,
 * from getReportName() on the instance, or from static constants on the view classes.
 */
package unnamed;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Passes itself into Session, into ReportSettings and as the third argument of each view
 * constructor, so all of these objects receive a reference to this registry.
 */
public class ReportRegistry3 extends Options {
    /**
     * The view fields stay null until createReportViews assigns them. A second call to that method
     * replaces each one with a fresh instance, and any array or table built earlier keeps pointing
     * at the old objects.
     */
    private CategoryListAction categoryListAction;
    private CategoryEntriesReport2 categoryEntriesReport2;
    private CategoryTenantReportPanel categoryTenantReportPanel;
    private CategoryEntriesReport categoryEntriesReport;
    private ExpensesByCategoryReportPanel2 expensesByCategoryReportPanel2;
    private RevenuesByCategoryView revenuesByCategoryView;
    private BuildingExpensesArea buildingExpensesArea;
    private RevenueReportPanel revenueReportPanel;
    private BuildingEntriesPanel buildingEntriesPanel;
    private UnitExpenseWorkArea unitExpenseWorkArea;
    private BuildingUnitRevenueReport buildingUnitRevenueReport;
    private ReportTab reportTab;
    private TenantExpensesReport tenantExpensesReport;
    private TenantRevenueReport tenantRevenueReport;
    private TenantAccountingReport tenantAccountingReport;
    private AccountingEntriesReport3 accountingEntriesReport3;
    private AccountListReport accountListReport;
    private GroupedAccountReport groupedAccountReport;
    private ExpensesByAccountReport expensesByAccountReport;
    private RevenuesByAccountReport revenuesByAccountReport;
    private AccountingExpensesReport2 accountingExpensesReport2;
    private AccountRevenuesReport accountRevenuesReport;
    private VendorAccountingEntriesPanel vendorAccountingEntriesPanel;
    private AccountingEntriesChartReport2 accountingEntriesChartReport2;
    private OwnershipAdjustedReport ownershipAdjustedReport;
    private AccountingExpensesReport accountingExpensesReport;
    private AccountingEntriesChartReport accountingEntriesChartReport;
    private RevenuesByCategoryReport2 revenuesByCategoryReport2;
    private ExpensesByCategoryReport2 expensesByCategoryReport2;
    private AccountingEntriesByCategoryReport accountingEntriesByCategoryReport;
    private ExpensesByUnitReport expensesByUnitReport;
    private VacancyReportPanel vacancyReportPanel;
    private RevenuesByUnitReport revenuesByUnitReport;
    private UnitAccountingReportPanel unitAccountingReportPanel;
    private AccountingByCategoryReport accountingByCategoryReport;
    private RevenuesByCategoryReport revenuesByCategoryReport;
    private ExpensesByCategoryPanel expensesByCategoryPanel;
    private CategoryAccountingReportPanel categoryAccountingReportPanel;
    private RevenueByCategoryReport revenueByCategoryReport;
    private ExpensesByCategoryReport expensesByCategoryReport;
    private AccountingEntriesReport2 accountingEntriesReport2;
    private AccountingByCategoryReport2 accountingByCategoryReport2;
    private AccountingByBuildingReport accountingByBuildingReport;
    private AccountingEntriesReport accountingEntriesReport;
    private AccountingByCategoryLandlordReport accountingByCategoryLandlordReport;
    private AdjustedBuildingAccountingReport adjustedBuildingAccountingReport;
    private RevenuesForLandlordReport revenuesForLandlordReport;
    private RevenuesForLandlordPanel revenuesForLandlordPanel;
    private LandlordRevenueByCategoryReport landlordRevenueByCategoryReport;
    private RevenuesByCategoryReport3 revenuesByCategoryReport3;
    private RevenuesByBuildingReport revenuesByBuildingReport;
    private AccountingRevenuesByBuildingReport accountingRevenuesByBuildingReport;
    private LandlordExpensesReport landlordExpensesReport;
    private LandlordExpensesReport2 landlordExpensesReport2;
    private ExpensesByCategoryReportPanel expensesByCategoryReportPanel;
    private ExpensesByCategoryReport3 expensesByCategoryReport3;
    private ExpensesByBuildingReport expensesByBuildingReport;
    private ExpensesByBuildingForLandlordReport expensesByBuildingForLandlordReport;
    private LateAccountingChartReport lateRentsReportPanel;
    private LateEntriesByCategoryReport lateEntriesByCategoryReport;
    private LateAccountingChartReport lateAccountingChartReport;
    private LateAccountingBarChart lateAccountingBarChart;
    private LateAccountingReport2 lateAccountingReport2;
    private LateEntriesTenantReport lateEntriesTenantReport;
    private LateAccountingReport3 lateAccountingReport3;
    private LateAccountingEntriesReport2 lateAccountingEntriesReport2;
    private LateAccountingReport lateAccountingReport;
    private LateEntriesByUnitReport lateEntriesByUnitReport;
    private LateEntriesByBuildingReport lateEntriesByBuildingReport;
    private LateAccountingEntriesPanel lateAccountingEntriesPanel;
    private TenantListPanel3 tenantListPanel3;
    private BuildingListReport buildingListReport;
    private WorkorderBuildingReport workorderBuildingReport;
    private WorkorderListByBuildingReport workorderListByBuildingReport;
    private SecurityDepositReport2 securityDepositReport2;
    private SecurityDepositByBuildingPanel securityDepositByBuildingPanel;
    private SecurityDepositByBuildingReport securityDepositByBuildingReport;
    private ContactLedgerReport contactLedgerReport;
    private CashflowBuildingPanel cashflowBuildingPanel;
    private CashflowByBuildingReport2 cashflowByBuildingReport2;
    private BuildingCashflowByUnitReport buildingCashflowByUnitReport;
    private CashflowForUnitReport cashflowForUnitReport;
    private CashflowByBuildingReport cashflowByBuildingReport;
    private LeaseExpirationReport2 leaseExpirationReport2;
    private ExpiringLeasesReport expiringLeasesReport;
    private LeaseExpirationReport leaseExpirationReport;
    private CashflowChartReport cashflowChartReport;
    private TenantCashflowReport tenantCashflowReport;
    private CashflowForOneAccountReport cashflowForOneAccountReport;
    private CashflowByTenantArea cashflowByTenantArea;
    private CashflowByAccountReport cashflowByAccountReport;
    private CashflowReport cashflowReport;
    private InvoiceListReport2 invoiceListReport2;
    private InvoiceListReport invoiceListReport;
    private LandlordInvoiceListReport landlordInvoiceListReport;
    private ReceiptListReport receiptListReport;
    private TenantReceiptListReport tenantReceiptListReport;
    private LandlordReceiptListPanel landlordReceiptListPanel;
    private SecurityDepositReport securityDepositReport;
    private LeaseExpirationReport3 leaseExpirationReport3;
    private TenantListReport tenantListReport;
    private TenantWorkorderReport tenantWorkorderReport;
    private BuildingTenantGroupedReport buildingTenantGroupedReport;
    private WorkorderUnitListPanel workorderUnitListPanel;
    private WorkorderByBuildingUnitReport workorderByBuildingUnitReport;
    private VendorListReport vendorListReport;
    private VendorWorkorderReport2 vendorWorkorderReport2;
    private VendorWorkorderReport vendorWorkorderReport;
    private WorkorderListReport workorderListReport;
    private VacancyListReport vacancyListReport;
    private VacancyByBuildingReport vacancyByBuildingReport;
    private VacancyByBuildingReport2 vacancyByBuildingReport2;
    private LandlordBuildingReport landlordBuildingReport;
    private TenantsByBuildingReport tenantsByBuildingReport;
    private TenantListByBuildingReport tenantListByBuildingReport;
    private RentRollPanel rentRollPanel;
    private RentRollReport rentRollReport;
    private RentRollReport3 rentRollReport3;
    private RentRollReport2 rentRollReport2;

    /**
     * These tenant-grouped views follow the same path as the fields above: they are created in
     * createReportViews, listed in getReportViews and registered under a literal title in
     * getReportPanels.
     */
    private AccountingByTenantPanel accountingByTenantPanel;
    private ExpensesByTenantReport expensesByTenantReport;

    private RevenuesByTenantReport revenuesByTenantReport;

    /**
     * This is the last view created, listed and registered; its panel key is the literal "List all
     * contacts".
     */
    private ContactListView contactListView;

    /**
     * Creates one Session and one ReportSettings and hands that same pair to each constructor
     * below. No constructor here reads another field, so the creation order can change without
     * effect. A constructor that throws ends the method midway, leaving the remaining fields null,
     * or holding their earlier instances if this method ran before.
     */
    @Override
    public void createReportViews() {
        // val is shared: every view gets this single Session object, so any state one view stores
        // on it is visible to the others.
        Session val = new Session(this);
        // settings is passed the same way as val, so all views read from and write to one
        // ReportSettings instance rather than separate copies.
        ReportSettings settings = new ReportSettings(this);
        // Every constructor call in this method has the argument shape (val, settings, this). A
        // new view should follow the same shape so that it shares state with the others.
        rentRollReport2 = new RentRollReport2 (
                val, settings, this);
        rentRollReport3 = new RentRollReport3 (
                val, settings, this);
        rentRollReport = new RentRollReport(val, settings, this);
        rentRollPanel = new RentRollPanel(val, settings, this);
        tenantsByBuildingReport = new TenantsByBuildingReport(
                val, settings,this);
        tenantListByBuildingReport = new TenantListByBuildingReport(
                val, settings, this);
        landlordBuildingReport = new LandlordBuildingReport(
                val, settings, this);
        vacancyByBuildingReport2 = new VacancyByBuildingReport2(
                val, settings, this);
        vacancyByBuildingReport = new VacancyByBuildingReport(
                val, settings, this);
        vacancyReportPanel = new VacancyReportPanel(
                val, settings, this);
        vacancyListReport = new VacancyListReport(val, settings, this);
        tenantListPanel3 = new TenantListPanel3(val, settings, this);
        tenantListReport = new TenantListReport(val, settings, this);
        tenantWorkorderReport = new TenantWorkorderReport(
                val, settings, this);
        workorderUnitListPanel = new WorkorderUnitListPanel(
                val, settings, this);
        workorderListReport = new WorkorderListReport(val, settings, this);
        workorderByBuildingUnitReport = new WorkorderByBuildingUnitReport(
                val, settings, this);
        buildingTenantGroupedReport = new BuildingTenantGroupedReport(
                val, settings, this);
        securityDepositReport = new SecurityDepositReport(
                val, settings, this);
        leaseExpirationReport3 = new LeaseExpirationReport3(
                val, settings, this);
        // The category, building, unit and tenant accounting views start here. Their order has no
        // effect on getReportViews, which sorts its output, or on getReportPanels, which uses an
        // unordered Hashtable.
        categoryListAction = new CategoryListAction(
                val, settings, this);
        categoryEntriesReport2 = new CategoryEntriesReport2(val, settings, this);
        categoryTenantReportPanel = new CategoryTenantReportPanel (val, settings, this);
        categoryEntriesReport = new CategoryEntriesReport(val, settings, this);
        expensesByCategoryReportPanel2 = new ExpensesByCategoryReportPanel2(val, settings, this);
        revenuesByCategoryView = new RevenuesByCategoryView(val, settings, this);
        buildingExpensesArea = new BuildingExpensesArea(val, settings, this);
        revenueReportPanel = new RevenueReportPanel(
                val,settings, this);
        buildingEntriesPanel = new BuildingEntriesPanel(
                val, settings, this);
        unitExpenseWorkArea = new UnitExpenseWorkArea(
                val, settings, this);
        buildingUnitRevenueReport = new BuildingUnitRevenueReport(
                val, settings, this);
        reportTab = new ReportTab(val, settings, this);
        tenantExpensesReport = new TenantExpensesReport(
                val, settings, this);
        tenantRevenueReport = new TenantRevenueReport(
                val, settings, this);
        tenantAccountingReport = new TenantAccountingReport(
                val, settings, this);
        accountingEntriesReport3 = new AccountingEntriesReport3(
                val, settings, this);
        accountListReport = new AccountListReport(
                val, settings,this);
        groupedAccountReport = new GroupedAccountReport(val, settings, this);
        expensesByAccountReport = new ExpensesByAccountReport(
                val, settings, this);
        revenuesByAccountReport = new RevenuesByAccountReport(
                val, settings, this);
        accountingExpensesReport2 = new AccountingExpensesReport2(val, settings, this);
        accountRevenuesReport = new AccountRevenuesReport (val, settings, this);
        vendorAccountingEntriesPanel = new VendorAccountingEntriesPanel(
                val, settings, this);
        accountingEntriesChartReport2 = new AccountingEntriesChartReport2(
                val, settings, this);
        ownershipAdjustedReport = new OwnershipAdjustedReport(
                val, settings, this);
        accountingExpensesReport=new AccountingExpensesReport(
                val, settings, this);
        accountingEntriesChartReport =
                new AccountingEntriesChartReport(val, settings, this);
        accountingEntriesByCategoryReport =
                new AccountingEntriesByCategoryReport(val, settings, this);
        expensesByCategoryReport2 = new ExpensesByCategoryReport2 (val, settings, this);
        revenuesByCategoryReport2 = new RevenuesByCategoryReport2(
                val, settings, this);
        expensesByUnitReport = new ExpensesByUnitReport(val, settings, this);
        unitAccountingReportPanel = new UnitAccountingReportPanel(val, settings, this);
        revenuesByUnitReport = new RevenuesByUnitReport(val, settings, this);
        accountingByCategoryReport=new AccountingByCategoryReport(val, settings, this);
        revenuesByCategoryReport = new RevenuesByCategoryReport(val, settings, this);
        expensesByCategoryPanel = new ExpensesByCategoryPanel(val, settings, this);
        categoryAccountingReportPanel = new CategoryAccountingReportPanel(
                val, settings, this);
        revenueByCategoryReport = new RevenueByCategoryReport(val,settings, this);
        expensesByCategoryReport = new ExpensesByCategoryReport(val, settings, this);
        accountingEntriesReport2 = new AccountingEntriesReport2(
                val, settings,this);
        accountingByCategoryReport2 = new AccountingByCategoryReport2(val, settings,this);
        accountingByBuildingReport = new AccountingByBuildingReport(
                val, settings,this);
        vendorListReport  = new VendorListReport(val, settings, this);
        vendorWorkorderReport2 = new VendorWorkorderReport2 (val, settings, this);
        vendorWorkorderReport = new VendorWorkorderReport(val, settings, this);
        accountingEntriesReport = new AccountingEntriesReport(val, settings,this);
        accountingByCategoryLandlordReport = new AccountingByCategoryLandlordReport(
                val, settings, this);
        adjustedBuildingAccountingReport = new AdjustedBuildingAccountingReport(
                val, settings, this);
        revenuesForLandlordReport = new RevenuesForLandlordReport(
                val, settings, this);
        revenuesForLandlordPanel=new RevenuesForLandlordPanel(
                val, settings,this);
        landlordRevenueByCategoryReport = new LandlordRevenueByCategoryReport(
                val, settings,this);
        revenuesByCategoryReport3 = new RevenuesByCategoryReport3(
                val,settings,this);
        revenuesByBuildingReport = new RevenuesByBuildingReport(val, settings,this);
        accountingRevenuesByBuildingReport = new AccountingRevenuesByBuildingReport(
                val, settings,this);
        landlordExpensesReport = new LandlordExpensesReport(
                val, settings,this);
        landlordExpensesReport2 = new LandlordExpensesReport2(val, settings,this);
        expensesByCategoryReportPanel = new ExpensesByCategoryReportPanel(val, settings,this);
        expensesByCategoryReport3 = new ExpensesByCategoryReport3(val, settings,this);
        expensesByBuildingReport = new ExpensesByBuildingReport(val, settings,this);
        expensesByBuildingForLandlordReport = new ExpensesByBuildingForLandlordReport(
                val, settings,this);
        lateRentsReportPanel = new LateRentsReportPanel(val, settings,this);
        lateEntriesByCategoryReport = new LateEntriesByCategoryReport(
                val, settings,this);
        lateAccountingChartReport = new LateAccountingChartReport(
                val, settings,this);
        lateAccountingBarChart = new LateAccountingBarChart(val, settings,this);
        lateAccountingEntriesPanel =new LateAccountingEntriesPanel(val, settings,this);
        lateEntriesTenantReport = new LateEntriesTenantReport(val, settings,this);
        lateAccountingReport3 = new LateAccountingReport3(val, settings,this);
        lateAccountingReport2 = new LateAccountingReport2(val, settings,this);
        lateAccountingEntriesReport2 = new LateAccountingEntriesReport2(
                val, settings,this);
        lateAccountingReport=new LateAccountingReport(val, settings,this);
        lateEntriesByUnitReport = new LateEntriesByUnitReport(
                val, settings,this);
        lateEntriesByBuildingReport = new LateEntriesByBuildingReport(val, settings,this);
        buildingListReport = new BuildingListReport(val, settings,this);
        workorderBuildingReport = new WorkorderBuildingReport(
                val, settings,this);
        workorderListByBuildingReport = new WorkorderListByBuildingReport(
                val, settings,this);
        securityDepositReport2 = new SecurityDepositReport2(
                val, settings,this);
        securityDepositByBuildingPanel = new SecurityDepositByBuildingPanel(
                val, settings, this);
        securityDepositByBuildingReport = new SecurityDepositByBuildingReport(
                val, settings, this);
        contactLedgerReport = new ContactLedgerReport(val, settings, this);
        cashflowBuildingPanel = new CashflowBuildingPanel(
                val, settings, this);
        cashflowByBuildingReport2 = new CashflowByBuildingReport2(
                val, settings, this);
        buildingCashflowByUnitReport = new BuildingCashflowByUnitReport(
                val, settings,this);
        cashflowForUnitReport = new CashflowForUnitReport(
                val, settings,this);
        cashflowByBuildingReport = new CashflowByBuildingReport(
                val, settings, this);
        leaseExpirationReport2 = new LeaseExpirationReport2(
                val, settings, this);
        expiringLeasesReport = new ExpiringLeasesReport(
                val, settings, this);
        leaseExpirationReport = new LeaseExpirationReport(
                val, settings,this);
        cashflowChartReport = new CashflowChartReport(val, settings, this);
        tenantCashflowReport = new TenantCashflowReport (
                val, settings, this);
        cashflowForOneAccountReport = new CashflowForOneAccountReport (
                val, settings, this);
        cashflowByTenantArea = new CashflowByTenantArea(
                val, settings, this);
        cashflowByAccountReport = new CashflowByAccountReport(
                val, settings, this);
        cashflowReport = new CashflowReport(val, settings, this);
        invoiceListReport2 = new InvoiceListReport2(val, settings, this);
        invoiceListReport = new InvoiceListReport(val, settings, this);
        landlordInvoiceListReport =
                new LandlordInvoiceListReport(val, settings, this);
        receiptListReport = new ReceiptListReport(val, settings, this);
        tenantReceiptListReport = new TenantReceiptListReport(val, settings, this);
        landlordReceiptListPanel = new LandlordReceiptListPanel(
                val, settings, this);

        // The tenant-grouped views are created after the receipt and invoice lists. Each is still
        // listed and registered like the others, at the end of each method.
        accountingByTenantPanel = new AccountingByTenantPanel(
                val, settings, this);
        expensesByTenantReport = new ExpensesByTenantReport (
                val, settings, this);
        revenuesByTenantReport = new RevenuesByTenantReport(val, settings, this);

        contactListView = new ContactListView(val, settings, this);
    }

    /**
     * Rebuilds the list on each call from the current field values, sorts it with
     * ToStringComparator and returns it as an Object array. If createReportViews has not run, the
     * list holds only nulls.
     */
    @Override
    public Object[] getReportViews() {
        // The list is a raw Vector because its elements are of many unrelated view types. This is
        // also why the result is typed Object[].
        Vector vector = new Vector();

        // The order of these add calls does not set the output order, because the list is sorted
        // afterwards. Collections.sort is stable, so only views that the comparator treats as
        // equal keep this insertion order, with the one added earlier staying first.
        vector.add(rentRollReport3);
        vector.add(rentRollReport);
        vector.add(rentRollPanel);
        vector.add(tenantsByBuildingReport);
        vector.add(tenantListByBuildingReport);
        vector.add(landlordBuildingReport);
        vector.add(vacancyByBuildingReport2);
        vector.add(vacancyReportPanel);
        vector.add(vacancyListReport);
        vector.add(tenantListPanel3);
        vector.add(invoiceListReport2);
        vector.add(receiptListReport);
        vector.add(workorderUnitListPanel);
        vector.add(workorderByBuildingUnitReport);
        vector.add(invoiceListReport);
        vector.add(tenantReceiptListReport);
        vector.add(tenantListReport);
        vector.add(tenantWorkorderReport);
        vector.add(buildingTenantGroupedReport);
        vector.add(landlordInvoiceListReport);
        vector.add(landlordReceiptListPanel);
        vector.add(expensesByCategoryReportPanel);
        vector.add(securityDepositReport);
        vector.add(leaseExpirationReport3);
        vector.add(categoryListAction);
        vector.add(categoryEntriesReport2);
        vector.add(categoryTenantReportPanel);
        vector.add(categoryEntriesReport);
        vector.add(expensesByCategoryReportPanel2);
        vector.add(revenuesByCategoryView);
        vector.add(buildingExpensesArea);
        // rentRollReport2 is added here, away from the other rent roll views at the top. The sort
        // at the end makes its place in this sequence irrelevant to the result.
        vector.add(rentRollReport2);
        vector.add(revenueReportPanel);
        vector.add(buildingEntriesPanel);
        vector.add(unitExpenseWorkArea);
        vector.add(buildingUnitRevenueReport);
        vector.add(reportTab);
        vector.add(tenantExpensesReport);
        vector.add(tenantRevenueReport);
        vector.add(tenantAccountingReport);
        vector.add(accountingEntriesReport3);
        vector.add(accountListReport);
        vector.add(accountingExpensesReport2);
        vector.add(groupedAccountReport);
        vector.add(expensesByAccountReport);
        vector.add(revenuesByAccountReport);
        vector.add(accountRevenuesReport);
        vector.add(vendorAccountingEntriesPanel);
        vector.add(accountingEntriesChartReport2);
        vector.add(ownershipAdjustedReport);
        vector.add(accountingExpensesReport);
        vector.add(accountingEntriesChartReport);
        vector.add(accountingEntriesByCategoryReport);
        vector.add(expensesByCategoryReport2);
        vector.add(revenuesByCategoryReport2);
        // vacancyByBuildingReport is added apart from the vacancy views near the top for the same
        // reason: sorting fixes the final position regardless of where a view is added.
        vector.add(vacancyByBuildingReport);
        vector.add(expensesByUnitReport);
        vector.add(unitAccountingReportPanel);
        vector.add(revenuesByUnitReport);
        vector.add(accountingByCategoryReport);
        vector.add(revenuesByCategoryReport);
        vector.add(vendorListReport);
        vector.add(vendorWorkorderReport2);
        vector.add(vendorWorkorderReport);
        vector.add(expensesByCategoryPanel);
        vector.add(categoryAccountingReportPanel);
        vector.add(revenueByCategoryReport);
        vector.add(workorderListReport);
        vector.add(expensesByCategoryReport);
        vector.add(accountingEntriesReport2);
        vector.add(accountingByCategoryReport2);
        vector.add(accountingByBuildingReport);
        vector.add(accountingEntriesReport);
        vector.add(accountingByCategoryLandlordReport);
        vector.add(adjustedBuildingAccountingReport);
        vector.add(revenuesForLandlordReport);
        vector.add(revenuesForLandlordPanel);
        vector.add(landlordRevenueByCategoryReport);
        vector.add(revenuesByCategoryReport3);
        vector.add(revenuesByBuildingReport);
        vector.add(accountingRevenuesByBuildingReport);
        vector.add(landlordExpensesReport);
        vector.add(landlordExpensesReport2);
        vector.add(expensesByCategoryReport3);
        vector.add(expensesByBuildingReport);
        vector.add(expensesByBuildingForLandlordReport);
        vector.add(lateRentsReportPanel);
        vector.add(lateEntriesByCategoryReport);
        vector.add(lateAccountingChartReport);
        vector.add(lateAccountingBarChart);
        vector.add(lateAccountingEntriesPanel);
        vector.add(lateEntriesTenantReport);
        vector.add(lateAccountingReport3);
        vector.add(lateAccountingReport2);
        vector.add(lateAccountingEntriesReport2);
        vector.add(lateAccountingReport);
        vector.add(lateEntriesByUnitReport);
        vector.add(lateEntriesByBuildingReport);
        vector.add(buildingListReport);
        vector.add(workorderBuildingReport);
        vector.add(workorderListByBuildingReport);
        vector.add(securityDepositReport2);
        vector.add(securityDepositByBuildingPanel);
        vector.add(securityDepositByBuildingReport);
        vector.add(contactLedgerReport);
        vector.add(cashflowBuildingPanel);
        vector.add(cashflowByBuildingReport2);
        vector.add(buildingCashflowByUnitReport);
        vector.add(cashflowForUnitReport);
        vector.add(cashflowByBuildingReport);
        vector.add(leaseExpirationReport2);
        vector.add(expiringLeasesReport);
        vector.add(leaseExpirationReport);
        vector.add(cashflowChartReport);
        vector.add(tenantCashflowReport);
        vector.add(cashflowForOneAccountReport);
        vector.add(cashflowByTenantArea);
        vector.add(cashflowByAccountReport);
        vector.add(cashflowReport);
        vector.add(accountingByTenantPanel);
        vector.add(expensesByTenantReport);
        vector.add(revenuesByTenantReport);
        vector.add(contactListView);

        // Sorts the Vector in place using the ToStringComparator instance. Any new view added
        // above takes its position from this comparison, not from where its add call sits.
        Collections.sort(vector, new ToStringComparator());

        // The array passed in has exactly the vector's size, so toArray fills it and returns it.
        // The caller gets a new array on each call and can reorder it without affecting later
        // calls.
        return vector.toArray(new Object[vector.size()]);
    }

    /**
     * Builds a new title-to-panel table on each call. It calls getPanel2 on each view at that
     * moment, so the values are whatever those calls return now. The title keys are chosen
     * independently of the view list from getReportViews; only the shared fields connect the two.
     */
    @Override
    public Hashtable getReportPanels() {
        // Hashtable throws NullPointerException on a null key or value. A null field, or a
        // getReportName, getPanel2 or static title that yields null, therefore aborts the whole
        // build. A repeated key silently replaces the earlier entry, so each title must be
        // distinct for all panels to stay reachable.
        Hashtable hashtable = new Hashtable();

        // Literal titles share one key space with the names returned by getReportName below. For
        // example, if vacancyByBuildingReport2.getReportName() returned "Rent roll", the put for
        // it would replace the rentRollPanel entry made two lines down.
        hashtable.put("Rent roll grouped by building", rentRollReport3.getPanel2());
        hashtable.put("Rent roll for a building", rentRollReport.getPanel2());
        hashtable.put("Rent roll", rentRollPanel.getPanel2());
        hashtable.put("List all tenants grouped by building for one landlord",
                tenantsByBuildingReport.getPanel2());
        hashtable.put("List all tenants grouped by building",
                tenantListByBuildingReport.getPanel2());
        hashtable.put("List all buildings for one landlord",
                landlordBuildingReport.getPanel2());
        // From here on, some keys come from the view's own getReportName(). The title therefore
        // lives with the view, and changing it there changes the key seen by callers of this
        // table.
        hashtable.put(vacancyByBuildingReport2.getReportName(),
                vacancyByBuildingReport2.getPanel2());
        hashtable.put(tenantListPanel3.getReportName(),
                tenantListPanel3.getPanel2());
        hashtable.put("List all invoices", invoiceListReport2.getPanel2());
        hashtable.put("List all invoices for one tenant",
                invoiceListReport.getPanel2());
        hashtable.put("List all receipts", receiptListReport.getPanel2());
        hashtable.put("List all receipts for one tenant",
                tenantReceiptListReport.getPanel2());
        hashtable.put("List all tenants", tenantListReport.getPanel2());
        hashtable.put(tenantWorkorderReport.getReportName(),
                tenantWorkorderReport.getPanel2());
        hashtable.put(buildingTenantGroupedReport.getReportName(),
                buildingTenantGroupedReport.getPanel2());
        hashtable.put("List all invoices for one landlord",
                landlordInvoiceListReport.getPanel2());
        hashtable.put("List all receipts for one landlord",
                landlordReceiptListPanel.getPanel2());
        hashtable.put(securityDepositReport.getReportName(), 
                securityDepositReport.getPanel2());
        hashtable.put(leaseExpirationReport3.getReportName(), 
                leaseExpirationReport3.getPanel2());
        // The category and building accounting entries are keyed by literals. Their wording must
        // match exactly what callers look up, since Hashtable keys are compared with
        // String.equals.
        hashtable.put("List all categories",categoryListAction.getPanel2());
        hashtable.put("Accounting entries for a category", categoryEntriesReport2.getPanel2());
        hashtable.put("Accounting entries for a category for a tenant", categoryTenantReportPanel.getPanel2());
        hashtable.put("Accounting entries for a category for a landlord",categoryEntriesReport.getPanel2());
        hashtable.put("Expenses grouped by categories",
                expensesByCategoryReportPanel2.getPanel2());
        hashtable.put("Revenues grouped by categories", revenuesByCategoryView.getPanel2());
        hashtable.put("Expenses for a building",buildingExpensesArea.getPanel2());
        hashtable.put("Revenues for a building", revenueReportPanel.getPanel2());
        hashtable.put("Accounting entries for a building", buildingEntriesPanel.getPanel2());
        hashtable.put("Expenses for a building unit", unitExpenseWorkArea.getPanel2());
        hashtable.put("Revenues for a building unit", buildingUnitRevenueReport.getPanel2());
        hashtable.put("Accounting entries for a building unit", reportTab.getPanel2());
        hashtable.put(tenantExpensesReport.getReportName(), tenantExpensesReport.getPanel2());
        hashtable.put(tenantRevenueReport.getReportName(), tenantRevenueReport.getPanel2());
        hashtable.put(tenantAccountingReport.getReportName(), 
                tenantAccountingReport.getPanel2());
        hashtable.put(accountingEntriesReport3.getReportName(), 
                accountingEntriesReport3.getPanel2());
        hashtable.put(accountListReport.getReportName(),accountListReport.getPanel2());
        hashtable.put(groupedAccountReport.getReportName(),groupedAccountReport.getPanel2());
        hashtable.put(expensesByAccountReport.getReportName(),expensesByAccountReport.getPanel2());
        hashtable.put(revenuesByAccountReport.getReportName(), revenuesByAccountReport.getPanel2());
        hashtable.put(accountingExpensesReport2.getReportName(),
                accountingExpensesReport2.getPanel2());
        hashtable.put(accountRevenuesReport.getReportName(),accountRevenuesReport.getPanel2());
        hashtable.put(vendorAccountingEntriesPanel.getReportName(),
                vendorAccountingEntriesPanel.getPanel2());
        hashtable.put(accountingEntriesChartReport2.getReportName(),
                accountingEntriesChartReport2.getPanel2());
        hashtable.put(ownershipAdjustedReport.getReportName(),
                ownershipAdjustedReport.getPanel2());
        hashtable.put(accountingExpensesReport.getReportName(),
                accountingExpensesReport.getPanel2());
        hashtable.put(accountingEntriesChartReport.getReportName(),
                accountingEntriesChartReport.getPanel2());
        hashtable.put(accountingEntriesByCategoryReport.getReportName(),
                accountingEntriesByCategoryReport.getPanel2());
        hashtable.put(revenuesByCategoryReport2.getReportName(),
                revenuesByCategoryReport2.getPanel2());
        hashtable.put(expensesByCategoryReport2.getReportName(), expensesByCategoryReport2.getPanel2());
        hashtable.put(vendorListReport.getReportName(), vendorListReport.getPanel2());

        // The two vacancy keys differ only by "for one building". They are distinct strings, so
        // both entries survive.
        hashtable.put("List of vacancies for one building", vacancyReportPanel.getPanel2());
        hashtable.put(vendorWorkorderReport2.getReportName(), vendorWorkorderReport2.getPanel2());
        hashtable.put("List of vacancies", vacancyListReport.getPanel2());
        hashtable.put(vendorWorkorderReport.getReportName(), vendorWorkorderReport.getPanel2());
        hashtable.put(workorderListReport.getReportName(), workorderListReport.getPanel2());
        hashtable.put(expensesByUnitReport.getReportName(), expensesByUnitReport.getPanel2());
        hashtable.put(unitAccountingReportPanel.getReportName(),
                unitAccountingReportPanel.getPanel2());
        hashtable.put(revenuesByUnitReport.getReportName(),
                revenuesByUnitReport.getPanel2());
        hashtable.put(accountingByCategoryReport.getReportName(),
                accountingByCategoryReport.getPanel2());
        hashtable.put(revenuesByCategoryReport.getReportName(),
                revenuesByCategoryReport.getPanel2());
        hashtable.put(expensesByCategoryPanel.getReportName(),
                expensesByCategoryPanel.getPanel2());

        // rentRollReport2 is registered here among the category entries. A Hashtable keeps no
        // insertion order, so where a put sits has no effect on how callers see the table.
        hashtable.put("Rent roll grouped by building for a landlord", rentRollReport2.getPanel2());

        hashtable.put(categoryAccountingReportPanel.getReportName(), categoryAccountingReportPanel.getPanel2());
        hashtable.put(revenueByCategoryReport.getReportName(),
                revenueByCategoryReport.getPanel2());
        hashtable.put(expensesByCategoryReport.getReportName(),
                expensesByCategoryReport.getPanel2());
        hashtable.put(accountingEntriesReport2.getReportName(),
                accountingEntriesReport2.getPanel2());
        hashtable.put("Accounting entries grouped by category for one landlord",
                accountingByCategoryReport2.getPanel2());
        hashtable.put("Accounting entries grouped by building for one landlord",
                accountingByBuildingReport.getPanel2());
        hashtable.put(workorderUnitListPanel.getReportName(),
                workorderUnitListPanel.getPanel2());
        hashtable.put(workorderByBuildingUnitReport.getReportName(),
                workorderByBuildingUnitReport.getPanel2());
        // Each "(adjusted for % owned)" title differs from its unadjusted partner only by that
        // suffix. Examples are "Revenues for a landlord" at the put for revenuesForLandlordReport
        // and the adjusted key just after it. Because the strings are different keys, both views
        // stay registered.
        hashtable.put("Accounting entries for a landlord (adjusted for % owned)",
                accountingEntriesReport.getPanel2());
        hashtable.put("Accounting entries grouped by category for one landlord (adjusted for % owned)",
                accountingByCategoryLandlordReport.getPanel2());
        hashtable.put("Accounting entries grouped by building for one landlord (adjusted for % owned)",
                adjustedBuildingAccountingReport.getPanel2());
        hashtable.put("Revenues for a landlord", revenuesForLandlordReport.getPanel2());
        hashtable.put("Revenues for a landlord (adjusted for % owned)",
                revenuesForLandlordPanel.getPanel2());
        hashtable.put("Revenues grouped by category for one landlord", landlordRevenueByCategoryReport.getPanel2());
        hashtable.put("Revenues grouped by category for one landlord (adjusted for % owned)",
                revenuesByCategoryReport3.getPanel2()); 
        hashtable.put("Revenues grouped by building for one landlord",  revenuesByBuildingReport.getPanel2());
        hashtable.put("Revenues grouped by building for one landlord (adjusted for % owned)",
                accountingRevenuesByBuildingReport.getPanel2());     
        hashtable.put("Expenses for a landlord", landlordExpensesReport.getPanel2());
        hashtable.put("Expenses for a landlord (adjusted for % owned)",
                landlordExpensesReport2.getPanel2());
        hashtable.put("Expenses grouped by category for one landlord", expensesByCategoryReportPanel.getPanel2());
        hashtable.put(vacancyByBuildingReport.getReportName(),
                vacancyByBuildingReport.getPanel2());
        hashtable.put("Expenses grouped by category for one landlord (adjusted for % owned)",
                expensesByCategoryReport3.getPanel2());
        hashtable.put("Expenses grouped by building for one landlord (adjusted for % owned)",
                expensesByBuildingReport.getPanel2());
        hashtable.put("Expenses grouped by building for one landlord", 
                expensesByBuildingForLandlordReport.getPanel2());
        // The late-entry views mix literal keys with static title constants. A constant must not
        // equal any literal used in this method, or one of the two panels is lost.
        hashtable.put("Late rents", lateRentsReportPanel.getPanel2());
        hashtable.put("Late accounting entries for a category", lateEntriesByCategoryReport
                .getPanel2());
        // The key is read from a static field of the class, not from the instance. It therefore
        // does not depend on how lateAccountingChartReport was constructed.
        hashtable.put(LateAccountingChartReport.title, lateAccountingChartReport.getPanel2());
        hashtable.put("Late accounting entries for a building", lateAccountingBarChart.getPanel2());
        hashtable.put("Late accounting entries for a landlord", lateAccountingEntriesPanel.getPanel2());
        hashtable.put("Late accounting entries for a tenant", 
                lateEntriesTenantReport.getPanel2());
        hashtable.put("Late accounting entries for an account", lateAccountingReport3.getPanel2());
        // REPORT_NAME, title4 and title3 are static constants on their respective classes. They
        // are read the same way as the title above, regardless of instance state.
        hashtable.put(LateAccountingReport2.REPORT_NAME, lateAccountingReport2.getPanel2());
        hashtable.put(LateAccountingEntriesReport2.title4, lateAccountingEntriesReport2.getPanel2());
        hashtable.put(LateAccountingReport.title3, lateAccountingReport.getPanel2());
        hashtable.put("Late accounting entries grouped by units for one building",
                lateEntriesByUnitReport.getPanel2());
        hashtable.put("Late accounting entries grouped by buildings for one landlord",
                lateEntriesByBuildingReport.getPanel2());
        hashtable.put(buildingListReport.getReportName(), 
                buildingListReport.getPanel2());
        hashtable.put(workorderBuildingReport.getReportName(),
                workorderBuildingReport.getPanel2());
        hashtable.put(workorderListByBuildingReport.getReportName(),
                workorderListByBuildingReport.getPanel2());
        hashtable.put(securityDepositReport2.getReportName(), 
                securityDepositReport2.getPanel2());
        hashtable.put(securityDepositByBuildingPanel.getReportName(), 
                securityDepositByBuildingPanel.getPanel2());
        hashtable.put(securityDepositByBuildingReport.getReportName(), 
                securityDepositByBuildingReport.getPanel2());
        hashtable.put(contactLedgerReport.getReportName(),
                contactLedgerReport.getPanel2());
        // Each cashflow view is keyed by a static constant of its own class. These names differ in
        // spelling (TITLE, description, DESCRIPTION, title, reportTitle, title5, title7, title8)
        // and must be used exactly as declared.
        hashtable.put(CashflowBuildingPanel.TITLE,cashflowBuildingPanel.getPanel2());
        hashtable.put(CashflowByBuildingReport2.TITLE, cashflowByBuildingReport2.getPanel2());
        hashtable.put(BuildingCashflowByUnitReport.description, buildingCashflowByUnitReport.getPanel2());
        hashtable.put(CashflowForUnitReport.DESCRIPTION, cashflowForUnitReport.getPanel2());
        hashtable.put(CashflowByBuildingReport.TITLE, cashflowByBuildingReport.getPanel2()); 
        hashtable.put(leaseExpirationReport2.getReportName(), 
                leaseExpirationReport2.getPanel2());
        hashtable.put(expiringLeasesReport.getReportName(), 
                expiringLeasesReport.getPanel2());
        hashtable.put(leaseExpirationReport.getReportName(), 
                leaseExpirationReport.getPanel2());
        hashtable.put(CashflowChartReport.title, cashflowChartReport.getPanel2());
        // reportTitle is TenantCashflowReport's static constant. Like the other cashflow keys, it
        // is fixed at class level.
        hashtable.put (TenantCashflowReport.reportTitle, tenantCashflowReport.getPanel2());
        hashtable.put(CashflowForOneAccountReport.title7, cashflowForOneAccountReport.getPanel2());
        hashtable.put(CashflowByTenantArea.title8, cashflowByTenantArea.getPanel2());
        hashtable.put(CashflowByAccountReport.title5, cashflowByAccountReport.getPanel2());
        hashtable.put(CashflowReport.TITLE, cashflowReport.getPanel2());

        // The tenant-grouped accounting, expense and revenue views are registered under literal
        // titles. These must not clash with names returned by getReportName elsewhere.
        hashtable.put("Accounting entries grouped by tenant", accountingByTenantPanel.getPanel2());
        hashtable.put("Expenses grouped by tenant", expensesByTenantReport.getPanel2());
        hashtable.put("Revenues grouped by tenant", revenuesByTenantReport.getPanel2());

        // The contacts list is registered under a literal key, like the tenant-grouped views just
        // above.
        hashtable.put("List all contacts", contactListView.getPanel2());

        // Because each call builds a new table, callers may add or remove entries in the returned
        // table without affecting later calls or the registry's fields.
        return hashtable;
    }
}
