/*
 * Builds the accounting report views for a report panel and offers them two ways: as an array
 * sorted by ToStringComparator, and as a table from display name to report key. createReportViews
 * constructs each report field with one shared RefreshListener, one shared DocumentChangeListener3
 * and this panel. getReportViews and getReportPanels only read those fields. So createReportViews
 * has to run before either of them, or they work on null fields. Display names in the table come
 * from literal strings in this file, from each report's getReportName, or from a report class's
 * REPORT_NAME constant.
 */
package unnamed;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the accounting reports.
 */
public class AccountingReports extends ReportPanel {
	/**
	 * Each report field stays null until createReportViews assigns it. Adding a report takes four
	 * matching edits: declare it here, construct it in createReportViews, add it in getReportViews
	 * and register a name for it in getReportPanels. Leaving out the last step means the report is
	 * listed but cannot be looked up by name.
	 */
	private CategoryListAction categoryList;
	private CategoryEntriesReport2 categoryEntries;
	private CategoryTenantReportPanel tenantCategoryEntries;
	private CategoryEntriesReport landlordCategoryEntries;
	private ExpensesByCategoryReportPanel2 expensesByCategory;
	private RevenuesByCategoryView revenuesByCategory;
	private BuildingExpensesArea buildingExpenses;
	private RevenueReportPanel buildingRevenues;
	private BuildingEntriesPanel buildingEntries;
	private UnitExpenseWorkArea unitExpenses;
	private BuildingUnitRevenueReport unitRevenues;
	private ReportTab unitEntries;
	private TenantExpensesReport tenantAccounts;
	private TenantRevenueReport landlordAccounts;
	private TenantAccountingReport buildingAccounts;
	private AccountListReport vendorAccounts;
	private AccountingEntriesReport3 unitAccounts;
	/**
	 * Field names here do not match the labels they are registered under. rentRoll, leaseSummary,
	 * delinquencyReport and the other fields down to lateAccountEntries get their table label from
	 * their own getReportName, so only the report object decides how they are named.
	 */
	private GroupedAccountReport rentRoll;
	private ExpensesByAccountReport leaseSummary;
	private RevenuesByAccountReport delinquencyReport;
	private AccountingExpensesReport2 workorderSummary;
	private AccountRevenuesReport tenantLedger;
	private VendorAccountingEntriesPanel tenantBalances;
	private AccountingEntriesChartReport2 landlordBalances;
	private OwnershipAdjustedReport buildingBalances;
	private AccountingExpensesReport unitBalances;
	private AccountingEntriesChartReport vendorBalances;
	private AccountingEntriesByCategoryReport categoryBalances;
	private RevenuesByCategoryReport2 ownerStatements;
	private ExpensesByCategoryReport2 ownerRevenues;
	private ExpensesByUnitReport ownerExpenses;
	private UnitAccountingReportPanel lateRents;
	private RevenuesByUnitReport lateCategoryEntries;
	private AccountingByCategoryReport lateBuildingEntries;
	private RevenuesByCategoryReport lateLandlordEntries;
	private ExpensesByCategoryPanel lateTenantEntries;
	private CategoryAccountingReportPanel lateAccountEntries;
	private RevenueByCategoryReport landlordSummary;
	private ExpensesByCategoryReport landlordCategorySummary;
	private AccountingEntriesReport2 landlordBuildingSummary;
	/**
	 * landlordRevenueReport and landlordExpenseReport are registered as the unadjusted "Accounting
	 * entries grouped by category / by building for one landlord" reports. The three
	 * ownershipAdjusted...Entries fields below hold the "(adjusted for % owned)" counterparts.
	 */
	private AccountingByCategoryReport2 landlordRevenueReport;
	private AccountingByBuildingReport landlordExpenseReport;
	private AccountingEntriesReport ownershipAdjustedEntries;
	private AccountingByCategoryLandlordReport ownershipAdjustedCategoryEntries;
	private AdjustedBuildingAccountingReport ownershipAdjustedBuildingEntries;
	private RevenuesForLandlordReport landlordRevenues;
	private RevenuesForLandlordPanel ownershipAdjustedRevenues;
	private LandlordRevenueByCategoryReport landlordCategoryRevenues;
	private RevenuesByCategoryReport3 ownershipAdjustedCategoryRevenues;
	private RevenuesByBuildingReport landlordBuildingRevenues;
	private AccountingRevenuesByBuildingReport ownershipAdjustedBuildingRevenues;
	private LandlordExpensesReport landlordExpenses;
	private LandlordExpensesReport2 ownershipAdjustedExpenses;
	private ExpensesByCategoryReportPanel landlordCategoryExpenses;
	private ExpensesByCategoryReport3 ownershipAdjustedCategoryExpenses;
	private ExpensesByBuildingReport ownershipAdjustedBuildingExpenses;
	private ExpensesByBuildingForLandlordReport landlordBuildingExpenses;
	/**
	 * Declared as LateAccountingChartReport, but createReportViews stores a LateRentsReportPanel
	 * here, so that class has to stay assignable to this type. lateTenantReport below is the one
	 * registered under LateAccountingChartReport.REPORT_NAME.
	 */
	private LateAccountingChartReport lateRentsReport;
	private LateEntriesByCategoryReport lateCategoryReport;
	private LateAccountingChartReport lateTenantReport;
	private LateAccountingBarChart lateBuildingReport;
	private LateAccountingReport2 lateLandlordReport;
	private LateAccountingEntriesPanel lateLandlordAccounts;
	private LateEntriesTenantReport lateTenantAccounts;
	private LateAccountingReport3 lateAccountReport;
	private LateAccountingEntriesReport2 lateCategoryAccounts;
	private LateAccountingReport lateBuildingAccounts;
	private LateEntriesByUnitReport lateUnitAccounts;
	private LateEntriesByBuildingReport lateLandlordBuildings;
	private AccountingByTenantPanel tenantEntriesByCategory;
	private ExpensesByTenantReport tenantExpenses;
	private RevenuesByTenantReport tenantRevenues;

	/**
	 * All necessary initialization is done here
	 */
	@Override
	public void createReportViews() {
		// Both listeners are created once per call and handed to every report, so all reports
		// share the same two listener objects. Calling this method again replaces every report and
		// both listeners with new instances. Any references to the old reports that callers kept
		// from getReportViews or getReportPanels would then be stale.
		RefreshListener ml = new RefreshListener(this);
		DocumentChangeListener3 dc = new DocumentChangeListener3(this);
		// The construction order here does not decide the order the user sees, because
		// getReportViews sorts its result. Each constructor gets the same three arguments, with
		// this panel as the third.
		categoryList = new CategoryListAction(ml, dc, this);
		categoryEntries = new CategoryEntriesReport2(ml, dc, this);
		tenantCategoryEntries = new CategoryTenantReportPanel(ml, dc, this);
		landlordCategoryEntries = new CategoryEntriesReport(ml, dc, this);
		expensesByCategory = new ExpensesByCategoryReportPanel2(ml, dc, this);
		revenuesByCategory = new RevenuesByCategoryView(ml, dc, this);
		buildingExpenses = new BuildingExpensesArea(ml, dc, this);
		buildingRevenues = new RevenueReportPanel(ml, dc, this);
		buildingEntries = new BuildingEntriesPanel(ml, dc, this);
		unitExpenses = new UnitExpenseWorkArea(ml, dc, this);
		unitRevenues = new BuildingUnitRevenueReport(ml, dc, this);
		unitEntries = new ReportTab(ml, dc, this);
		tenantAccounts = new TenantExpensesReport (ml, dc, this);
		landlordAccounts = new TenantRevenueReport(ml, dc, this);
		buildingAccounts = new TenantAccountingReport(ml, dc, this);
		unitAccounts = new AccountingEntriesReport3(ml, dc, this);
		vendorAccounts = new AccountListReport(ml, dc, this);
		rentRoll = new GroupedAccountReport(ml, dc, this);
		leaseSummary = new ExpensesByAccountReport(ml, dc, this);
		delinquencyReport = new RevenuesByAccountReport(ml, dc, this);
		tenantLedger = new AccountRevenuesReport(ml, dc, this);
		workorderSummary = new AccountingExpensesReport2(ml, dc, this);
		tenantBalances = new VendorAccountingEntriesPanel(ml, dc, this);
		landlordBalances = new AccountingEntriesChartReport2(ml, dc, this);
		buildingBalances = new OwnershipAdjustedReport(ml, dc, this);
		unitBalances = new AccountingExpensesReport(ml, dc, this);
		vendorBalances = new AccountingEntriesChartReport(ml, dc, this);
		categoryBalances = new AccountingEntriesByCategoryReport(ml, dc, this);
		ownerStatements = new RevenuesByCategoryReport2(ml, dc, this);
		ownerRevenues = new ExpensesByCategoryReport2(ml, dc, this);
		ownerExpenses = new ExpensesByUnitReport(ml, dc, this);
		lateRents = new UnitAccountingReportPanel(ml, dc, this);
		lateCategoryEntries =  new RevenuesByUnitReport(ml, dc, this);
		lateBuildingEntries = new AccountingByCategoryReport(ml, dc, this);
		lateLandlordEntries = new RevenuesByCategoryReport(ml, dc, this);
		lateTenantEntries = new ExpensesByCategoryPanel(ml, dc, this);
		lateAccountEntries = new CategoryAccountingReportPanel(ml, dc, this);
		landlordSummary = new RevenueByCategoryReport(ml, dc, this);
		landlordCategorySummary = new ExpensesByCategoryReport(ml, dc, this);
		landlordBuildingSummary = new AccountingEntriesReport2(ml, dc, this);
		landlordRevenueReport = new AccountingByCategoryReport2(ml, dc, this);
		landlordExpenseReport = new AccountingByBuildingReport(ml, dc, this);
		ownershipAdjustedEntries = new AccountingEntriesReport(ml, dc, this);
		ownershipAdjustedCategoryEntries = new AccountingByCategoryLandlordReport(ml, dc, this);
		ownershipAdjustedBuildingEntries = new AdjustedBuildingAccountingReport(ml, dc, this);
		landlordRevenues = new RevenuesForLandlordReport(ml, dc, this);
		ownershipAdjustedRevenues = new RevenuesForLandlordPanel(ml, dc, this);
		landlordCategoryRevenues = new LandlordRevenueByCategoryReport(ml, dc, this);
		ownershipAdjustedCategoryRevenues = new RevenuesByCategoryReport3(ml, dc, this);
		landlordBuildingRevenues = new RevenuesByBuildingReport(ml, dc, this);
		ownershipAdjustedBuildingRevenues = new AccountingRevenuesByBuildingReport(ml, dc, this);
		landlordExpenses = new LandlordExpensesReport(ml, dc, this);
		ownershipAdjustedExpenses = new LandlordExpensesReport2(ml, dc, this);
		landlordCategoryExpenses = new ExpensesByCategoryReportPanel(ml, dc, this);
		ownershipAdjustedCategoryExpenses = new ExpensesByCategoryReport3(ml, dc, this);
		ownershipAdjustedBuildingExpenses = new ExpensesByBuildingReport(ml, dc, this);
		landlordBuildingExpenses = new ExpensesByBuildingForLandlordReport(ml, dc, this);
		// This is the only report whose concrete class differs from its field's declared type. The
		// declared type still lets getReportKey be called on it in getReportPanels.
		lateRentsReport = new LateRentsReportPanel(ml, dc, this);
		lateCategoryReport = new LateEntriesByCategoryReport(ml, dc, this);
		lateTenantReport = new LateAccountingChartReport(ml, dc, this);
		lateBuildingReport = new LateAccountingBarChart(ml, dc, this);
		lateLandlordAccounts = new LateAccountingEntriesPanel(ml, dc, this);
		lateTenantAccounts = new LateEntriesTenantReport(ml, dc, this);
		lateAccountReport =  new LateAccountingReport3(ml, dc, this);
		lateLandlordReport = new LateAccountingReport2(ml, dc, this);
		lateCategoryAccounts =  new LateAccountingEntriesReport2(ml, dc, this);
		lateBuildingAccounts = new LateAccountingReport(ml, dc, this);
		lateUnitAccounts = new LateEntriesByUnitReport(ml, dc, this);
		lateLandlordBuildings = new LateEntriesByBuildingReport(ml, dc, this);
		tenantEntriesByCategory = new AccountingByTenantPanel(ml, dc, this);
		tenantExpenses = new ExpensesByTenantReport(ml, dc, this);
		tenantRevenues = new RevenuesByTenantReport(ml, dc, this);
	}

	/**
	 * @return an array containing all the reports in the user interface
	 */
	@Override
	public Object[] getReportViews() {
		// Raw Vector that collects every report field once, then gets sorted and copied into the
		// returned array. Fields that were never built would be added as null.
		Vector reports = new Vector();
		// landlordCategoryExpenses is added ahead of the field order. After the sort below, this
		// only matters among reports that the comparator ranks as equal.
		reports.add(landlordCategoryExpenses);
		reports.add(categoryList);
		reports.add(categoryEntries);
		reports.add(tenantCategoryEntries);
		reports.add(landlordCategoryEntries);
		reports.add(expensesByCategory);
		reports.add(revenuesByCategory);
		reports.add(buildingExpenses);
		reports.add(buildingRevenues);
		reports.add(buildingEntries);
		reports.add(unitExpenses);
		reports.add(unitRevenues);
		reports.add(unitEntries);
		reports.add(tenantAccounts);
		reports.add(landlordAccounts);
		reports.add(buildingAccounts);
		reports.add(unitAccounts);
		reports.add(vendorAccounts);
		reports.add(rentRoll);
		reports.add(leaseSummary);
		reports.add(delinquencyReport);
		reports.add(workorderSummary);
		reports.add(tenantLedger);
		reports.add(tenantBalances);
		reports.add(landlordBalances);
		reports.add(buildingBalances);
		reports.add(unitBalances);
		reports.add(vendorBalances);
		reports.add(categoryBalances);
		reports.add(ownerStatements);
		reports.add(ownerRevenues);
		reports.add(ownerExpenses);
		reports.add(lateRents);
		reports.add(lateCategoryEntries);
		reports.add(lateBuildingEntries);
		reports.add(lateLandlordEntries);
		reports.add(lateTenantEntries);
		reports.add(lateAccountEntries);
		reports.add(landlordSummary);
		reports.add(landlordCategorySummary);
		reports.add(landlordBuildingSummary);
		reports.add(landlordRevenueReport);
		reports.add(landlordExpenseReport);
		reports.add(ownershipAdjustedEntries);
		reports.add(ownershipAdjustedCategoryEntries);
		reports.add(ownershipAdjustedBuildingEntries);
		reports.add(landlordRevenues);
		reports.add(ownershipAdjustedRevenues);
		reports.add(landlordCategoryRevenues);
		reports.add(ownershipAdjustedCategoryRevenues);
		reports.add(landlordBuildingRevenues);
		reports.add(ownershipAdjustedBuildingRevenues);
		reports.add(landlordExpenses);
		reports.add(ownershipAdjustedExpenses);
		reports.add(ownershipAdjustedCategoryExpenses);
		reports.add(ownershipAdjustedBuildingExpenses);
		reports.add(landlordBuildingExpenses);
		reports.add(lateRentsReport);
		reports.add(lateCategoryReport);
		reports.add(lateTenantReport);
		reports.add(lateBuildingReport);
		reports.add(lateLandlordAccounts);
		reports.add(lateTenantAccounts);
		reports.add(lateAccountReport);
		reports.add(lateLandlordReport);
		reports.add(lateCategoryAccounts);
		reports.add(lateBuildingAccounts);
		reports.add(lateUnitAccounts);
		reports.add(lateLandlordBuildings);
		reports.add(tenantEntriesByCategory);
		reports.add(tenantExpenses);
		reports.add(tenantRevenues);
		// Collections.sort is a stable sort, so reports that ToStringComparator ranks as equal
		// keep the add order above. Everything else ends up in comparator order, whatever order
		// the adds are written in.
		Collections.sort(reports, new ToStringComparator());
		// Passing a presized array makes toArray fill and return that array. The result has one
		// slot per added report, in sorted order.
		return reports.toArray(new Object[reports.size()]);
	}

	/**
	 * @return a table that maps each report name to its key
	 */
	@Override
	public Hashtable getReportPanels() {
		// Builds a new Hashtable on every call. Hashtable throws NullPointerException for a null
		// key or value, so each field must already be built and return a non-null name and key.
		// Two reports with the same label would not fail: the later put silently replaces the
		// earlier entry, and the first report can no longer be found by name.
		Hashtable reportTable = new Hashtable();
		// Labels from here through unitEntries are literal strings in this method. Renaming one of
		// these reports means changing the text here, not in the report class.
		reportTable.put("List all categories", categoryList.getReportKey());
		reportTable.put("Accounting entries for a category", categoryEntries.getReportKey());
		reportTable.put("Accounting entries for a category for a tenant", tenantCategoryEntries.getReportKey());
		reportTable.put("Accounting entries for a category for a landlord", landlordCategoryEntries.getReportKey());
		reportTable.put("Expenses grouped by categories", expensesByCategory.getReportKey());
		reportTable.put("Revenues grouped by categories", revenuesByCategory.getReportKey());
		reportTable.put("Expenses for a building", buildingExpenses.getReportKey());
		reportTable.put("Revenues for a building", buildingRevenues.getReportKey());
		reportTable.put("Accounting entries for a building", buildingEntries.getReportKey());
		reportTable.put("Expenses for a building unit", unitExpenses.getReportKey());
		reportTable.put("Revenues for a building unit", unitRevenues.getReportKey());
		reportTable.put("Accounting entries for a building unit", unitEntries.getReportKey());
		// From tenantAccounts through landlordBuildingSummary, the label is whatever each report
		// returns from getReportName. The table follows the report's own naming, and a duplicate
		// name across two reports would drop one of them.
		reportTable.put(tenantAccounts.getReportName(), tenantAccounts.getReportKey());
		reportTable.put(landlordAccounts.getReportName(), landlordAccounts.getReportKey());
		reportTable.put(buildingAccounts.getReportName(), buildingAccounts.getReportKey());
		reportTable.put(unitAccounts.getReportName(), unitAccounts.getReportKey());
		reportTable.put(vendorAccounts.getReportName(), vendorAccounts.getReportKey());
		reportTable.put(rentRoll.getReportName(), rentRoll.getReportKey());
		reportTable.put(leaseSummary.getReportName(), leaseSummary.getReportKey());
		reportTable.put(delinquencyReport.getReportName(), delinquencyReport.getReportKey());
		reportTable.put(workorderSummary.getReportName(), workorderSummary.getReportKey());
		reportTable.put(tenantLedger.getReportName(), tenantLedger.getReportKey());
		reportTable.put(tenantBalances.getReportName(), tenantBalances.getReportKey());
		reportTable.put(landlordBalances.getReportName(), landlordBalances.getReportKey());
		reportTable.put(buildingBalances.getReportName(), buildingBalances.getReportKey());
		reportTable.put(unitBalances.getReportName(), unitBalances.getReportKey());
		reportTable.put(vendorBalances.getReportName(), vendorBalances.getReportKey());
		reportTable.put(categoryBalances.getReportName(), categoryBalances.getReportKey());
		reportTable.put(ownerStatements.getReportName(), ownerStatements.getReportKey());
		reportTable.put(ownerRevenues.getReportName(), ownerRevenues.getReportKey());
		reportTable.put(ownerExpenses.getReportName(), ownerExpenses.getReportKey());
		reportTable.put(lateRents.getReportName(), lateRents.getReportKey());
		reportTable.put(lateCategoryEntries.getReportName(), lateCategoryEntries.getReportKey());
		reportTable.put(lateBuildingEntries.getReportName(), lateBuildingEntries.getReportKey());
		reportTable.put(lateLandlordEntries.getReportName(), lateLandlordEntries.getReportKey());
		reportTable.put(lateTenantEntries.getReportName(), lateTenantEntries.getReportKey());
		reportTable.put(lateAccountEntries.getReportName(), lateAccountEntries.getReportKey());
		reportTable.put(landlordSummary.getReportName(), landlordSummary.getReportKey());
		reportTable.put(landlordCategorySummary.getReportName(), landlordCategorySummary.getReportKey());
		reportTable.put(landlordBuildingSummary.getReportName(), landlordBuildingSummary.getReportKey());
		// Literal labels resume here for the landlord reports. Each plain label is paired with an
		// "(adjusted for % owned)" variant. For example, landlordRevenues goes under "Revenues for
		// a landlord" and ownershipAdjustedRevenues under "Revenues for a landlord (adjusted for %
		// owned)".
		reportTable.put("Accounting entries grouped by category for one landlord", landlordRevenueReport.getReportKey());
		reportTable.put("Accounting entries grouped by building for one landlord", landlordExpenseReport.getReportKey());
		reportTable.put("Accounting entries for a landlord (adjusted for % owned)", ownershipAdjustedEntries.getReportKey());
		reportTable.put("Accounting entries grouped by category for one landlord (adjusted for % owned)", ownershipAdjustedCategoryEntries.getReportKey());
		reportTable.put("Accounting entries grouped by building for one landlord (adjusted for % owned)", ownershipAdjustedBuildingEntries.getReportKey());
		reportTable.put("Revenues for a landlord", landlordRevenues.getReportKey());
		reportTable.put("Revenues for a landlord (adjusted for % owned)", ownershipAdjustedRevenues.getReportKey());
		reportTable.put("Revenues grouped by category for one landlord", landlordCategoryRevenues.getReportKey());
		reportTable.put("Revenues grouped by category for one landlord (adjusted for % owned)", ownershipAdjustedCategoryRevenues.getReportKey());
		reportTable.put("Revenues grouped by building for one landlord", landlordBuildingRevenues.getReportKey());
		reportTable.put("Revenues grouped by building for one landlord (adjusted for % owned)", ownershipAdjustedBuildingRevenues.getReportKey());
		reportTable.put("Expenses for a landlord", landlordExpenses.getReportKey());
		reportTable.put("Expenses for a landlord (adjusted for % owned)", ownershipAdjustedExpenses.getReportKey());
		// landlordCategoryExpenses is the unadjusted partner of ownershipAdjustedCategoryExpenses
		// on the next line. It is also the report that getReportViews adds first.
		reportTable.put("Expenses grouped by category for one landlord", landlordCategoryExpenses.getReportKey());
		reportTable.put("Expenses grouped by category for one landlord (adjusted for % owned)", ownershipAdjustedCategoryExpenses.getReportKey());
		// Here the adjusted building-expenses entry is put before its unadjusted partner. Put
		// order only matters if two labels were identical.
		reportTable.put("Expenses grouped by building for one landlord (adjusted for % owned)", ownershipAdjustedBuildingExpenses.getReportKey());
		reportTable.put("Expenses grouped by building for one landlord", landlordBuildingExpenses.getReportKey());
		// lateRentsReport, the LateRentsReportPanel instance, is registered under the literal
		// label "Late rents".
		reportTable.put("Late rents", lateRentsReport.getReportKey());
		reportTable.put("Late accounting entries for a category", lateCategoryReport.getReportKey());
		// The late reports mix literal labels with REPORT_NAME constants read from their classes.
		// lateTenantReport, lateLandlordReport, lateCategoryAccounts and lateBuildingAccounts take
		// their labels from those constants, so changing a constant changes the table key.
		reportTable.put(LateAccountingChartReport.REPORT_NAME, lateTenantReport.getReportKey());
		reportTable.put("Late accounting entries for a building", lateBuildingReport.getReportKey());
		reportTable.put("Late accounting entries for a landlord", lateLandlordAccounts.getReportKey());
		reportTable.put("Late accounting entries for a tenant", lateTenantAccounts.getReportKey());
		reportTable.put("Late accounting entries for an account", lateAccountReport.getReportKey());
		reportTable.put(LateAccountingReport2.REPORT_NAME, lateLandlordReport.getReportKey());
		reportTable.put(LateAccountingEntriesReport2.REPORT_NAME, lateCategoryAccounts.getReportKey());
		reportTable.put(LateAccountingReport.REPORT_NAME, lateBuildingAccounts.getReportKey());
		// The late-entry labels group two ways: by unit within one building, and by building
		// within one landlord.
		reportTable.put("Late accounting entries grouped by units for one building", lateUnitAccounts.getReportKey());
		reportTable.put("Late accounting entries grouped by buildings for one landlord", lateLandlordBuildings.getReportKey());
		// The last three entries register the reports grouped by tenant: accounting entries,
		// expenses and revenues.
		reportTable.put("Accounting entries grouped by tenant", tenantEntriesByCategory.getReportKey());
		reportTable.put("Expenses grouped by tenant", tenantExpenses.getReportKey());
		reportTable.put("Revenues grouped by tenant", tenantRevenues.getReportKey());
		// The caller gets the table built in this call. Later calls build separate tables, so
		// entries added to this one by the caller do not reach later results.
		return reportTable;
	}
}
