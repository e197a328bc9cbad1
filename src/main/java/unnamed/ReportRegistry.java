package unnamed;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The reports about one landlord.
 */
public class ReportRegistry extends ReportPanel {

    private LandlordBuildingReport landlordBuildingReport;
    private TenantsByBuildingReport tenantsByBuildingReport;
    private VacancyByBuildingReport2 vacancyByBuildingReport2;
    private SecurityDepositByBuildingReport securityDepositByBuildingReport;
    private ExpiringLeasesReport expiringLeasesReport;
    private RentRollReport2 rentRollReport2;
    private LandlordInvoiceListReport landlordInvoiceListReport;
    private LandlordReceiptListPanel landlordReceiptListPanel;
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
    private LateAccountingEntriesPanel lateAccountingEntriesPanel;
    private LateEntriesByBuildingReport lateEntriesByBuildingReport;
    private CashflowReport cashflowReport;
    private CashflowByBuildingReport cashflowByBuildingReport;

    @Override
    public void createReportViews() {
        RefreshListener listener = new RefreshListener(this);
        DocumentChangeListener3 documentListener = new DocumentChangeListener3(this);
        landlordBuildingReport = new LandlordBuildingReport(listener, documentListener, this);
        tenantsByBuildingReport = new TenantsByBuildingReport(listener, documentListener, this);
        vacancyByBuildingReport2 = new VacancyByBuildingReport2(listener, documentListener, this);
        securityDepositByBuildingReport = new SecurityDepositByBuildingReport(listener, documentListener, this);
        expiringLeasesReport = new ExpiringLeasesReport(listener, documentListener, this);
        rentRollReport2 = new RentRollReport2(listener, documentListener, this);
        landlordInvoiceListReport = new LandlordInvoiceListReport(listener, documentListener, this);
        landlordReceiptListPanel = new LandlordReceiptListPanel(listener, documentListener, this);
        accountingEntriesReport2 = new AccountingEntriesReport2(listener, documentListener, this);
        accountingByCategoryReport2 = new AccountingByCategoryReport2(listener, documentListener, this);
        accountingByBuildingReport = new AccountingByBuildingReport(listener, documentListener, this);
        accountingEntriesReport = new AccountingEntriesReport(listener, documentListener, this);
        accountingByCategoryLandlordReport = new AccountingByCategoryLandlordReport(listener, documentListener, this);
        adjustedBuildingAccountingReport = new AdjustedBuildingAccountingReport(listener, documentListener, this);
        revenuesForLandlordReport = new RevenuesForLandlordReport(listener, documentListener, this);
        revenuesForLandlordPanel = new RevenuesForLandlordPanel(listener, documentListener, this);
        landlordRevenueByCategoryReport = new LandlordRevenueByCategoryReport(listener, documentListener, this);
        revenuesByCategoryReport3 = new RevenuesByCategoryReport3(listener, documentListener, this);
        revenuesByBuildingReport = new RevenuesByBuildingReport(listener, documentListener, this);
        accountingRevenuesByBuildingReport = new AccountingRevenuesByBuildingReport(listener, documentListener, this);
        landlordExpensesReport = new LandlordExpensesReport(listener, documentListener, this);
        landlordExpensesReport2 = new LandlordExpensesReport2(listener, documentListener, this);
        expensesByCategoryReportPanel = new ExpensesByCategoryReportPanel(listener, documentListener, this);
        expensesByCategoryReport3 = new ExpensesByCategoryReport3(listener, documentListener, this);
        expensesByBuildingReport = new ExpensesByBuildingReport(listener, documentListener, this);
        expensesByBuildingForLandlordReport = new ExpensesByBuildingForLandlordReport(listener, documentListener, this);
        lateAccountingEntriesPanel = new LateAccountingEntriesPanel(listener, documentListener, this);
        lateEntriesByBuildingReport = new LateEntriesByBuildingReport(listener, documentListener, this);
        cashflowReport = new CashflowReport(listener, documentListener, this);
        cashflowByBuildingReport = new CashflowByBuildingReport(listener, documentListener, this);
    }

    @Override
    public Object[] getReportViews() {
        Vector vector = new Vector();
        vector.add(landlordBuildingReport);
        vector.add(tenantsByBuildingReport);
        vector.add(vacancyByBuildingReport2);
        vector.add(securityDepositByBuildingReport);
        vector.add(expiringLeasesReport);
        vector.add(rentRollReport2);
        vector.add(landlordInvoiceListReport);
        vector.add(landlordReceiptListPanel);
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
        vector.add(expensesByCategoryReportPanel);
        vector.add(expensesByCategoryReport3);
        vector.add(expensesByBuildingReport);
        vector.add(expensesByBuildingForLandlordReport);
        vector.add(lateAccountingEntriesPanel);
        vector.add(lateEntriesByBuildingReport);
        vector.add(cashflowReport);
        vector.add(cashflowByBuildingReport);
        Collections.sort(vector, new ToStringComparator());
        return vector.toArray(new Object[vector.size()]);
    }

    @Override
    public Hashtable getReportPanels() {
        Hashtable hashtable = new Hashtable();
        hashtable.put(landlordBuildingReport.getReportName(), landlordBuildingReport.getPanel2());
        hashtable.put(tenantsByBuildingReport.getReportName(), tenantsByBuildingReport.getPanel2());
        hashtable.put(vacancyByBuildingReport2.getReportName(), vacancyByBuildingReport2.getPanel2());
        hashtable.put(securityDepositByBuildingReport.getReportName(), securityDepositByBuildingReport.getPanel2());
        hashtable.put(expiringLeasesReport.getReportName(), expiringLeasesReport.getPanel2());
        hashtable.put(rentRollReport2.getReportName(), rentRollReport2.getPanel2());
        hashtable.put(landlordInvoiceListReport.getReportName(), landlordInvoiceListReport.getPanel2());
        hashtable.put(landlordReceiptListPanel.getReportName(), landlordReceiptListPanel.getPanel2());
        hashtable.put(accountingEntriesReport2.getReportName(), accountingEntriesReport2.getPanel2());
        hashtable.put(accountingByCategoryReport2.getReportName(), accountingByCategoryReport2.getPanel2());
        hashtable.put(accountingByBuildingReport.getReportName(), accountingByBuildingReport.getPanel2());
        hashtable.put(accountingEntriesReport.getReportName(), accountingEntriesReport.getPanel2());
        hashtable.put(accountingByCategoryLandlordReport.getReportName(), accountingByCategoryLandlordReport.getPanel2());
        hashtable.put(adjustedBuildingAccountingReport.getReportName(), adjustedBuildingAccountingReport.getPanel2());
        hashtable.put(revenuesForLandlordReport.getReportName(), revenuesForLandlordReport.getPanel2());
        hashtable.put(revenuesForLandlordPanel.getReportName(), revenuesForLandlordPanel.getPanel2());
        hashtable.put(landlordRevenueByCategoryReport.getReportName(), landlordRevenueByCategoryReport.getPanel2());
        hashtable.put(revenuesByCategoryReport3.getReportName(), revenuesByCategoryReport3.getPanel2());
        hashtable.put(revenuesByBuildingReport.getReportName(), revenuesByBuildingReport.getPanel2());
        hashtable.put(accountingRevenuesByBuildingReport.getReportName(), accountingRevenuesByBuildingReport.getPanel2());
        hashtable.put(landlordExpensesReport.getReportName(), landlordExpensesReport.getPanel2());
        hashtable.put(landlordExpensesReport2.getReportName(), landlordExpensesReport2.getPanel2());
        hashtable.put(expensesByCategoryReportPanel.getReportName(), expensesByCategoryReportPanel.getPanel2());
        hashtable.put(expensesByCategoryReport3.getReportName(), expensesByCategoryReport3.getPanel2());
        hashtable.put(expensesByBuildingReport.getReportName(), expensesByBuildingReport.getPanel2());
        hashtable.put(expensesByBuildingForLandlordReport.getReportName(), expensesByBuildingForLandlordReport.getPanel2());
        hashtable.put(lateAccountingEntriesPanel.getReportName(), lateAccountingEntriesPanel.getPanel2());
        hashtable.put(lateEntriesByBuildingReport.getReportName(), lateEntriesByBuildingReport.getPanel2());
        hashtable.put(cashflowReport.getReportName(), cashflowReport.getPanel2());
        hashtable.put(cashflowByBuildingReport.getReportName(), cashflowByBuildingReport.getPanel2());
        return hashtable;
    }
}
