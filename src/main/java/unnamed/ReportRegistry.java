/*
 * Builds the landlord's report views once and hands them out two ways: as an array sorted with
 * ToStringComparator and as a Hashtable from report name to panel. Every view shares one
 * RefreshListener and one DocumentChangeListener3, both tied to this panel. getReportViews and
 * getReportPanels read the views list, so createReportViews must have run before either is called.
 */
package unnamed;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The reports about one landlord.
 */
public class ReportRegistry extends ReportPanel {

    /** Filled in createReportViews, which the base constructor calls before any initialiser here. */
    private Vector views;

    @Override
    public void createReportViews() {
        // One listener pair shared by every view, so any view's refresh or field edit reaches this
        // panel.
        RefreshListener listener = new RefreshListener(this);
        DocumentChangeListener3 documentListener = new DocumentChangeListener3(this);
        // A new list on each call, so calling again replaces all views with freshly built ones.
        views = new Vector();
        views.add(new LandlordBuildingReport(listener, documentListener, this));
        views.add(new TenantsByBuildingReport(listener, documentListener, this));
        views.add(new VacancyByBuildingReport2(listener, documentListener, this));
        views.add(new SecurityDepositByBuildingReport(listener, documentListener, this));
        views.add(new ExpiringLeasesReport(listener, documentListener, this));
        views.add(new RentRollReport2(listener, documentListener, this));
        views.add(new LandlordInvoiceListReport(listener, documentListener, this));
        views.add(new LandlordReceiptListPanel(listener, documentListener, this));
        views.add(new AccountingEntriesReport2(listener, documentListener, this));
        views.add(new AccountingByCategoryReport2(listener, documentListener, this));
        views.add(new AccountingByBuildingReport(listener, documentListener, this));
        views.add(new AccountingEntriesReport(listener, documentListener, this));
        views.add(new AccountingByCategoryLandlordReport(listener, documentListener, this));
        views.add(new AdjustedBuildingAccountingReport(listener, documentListener, this));
        views.add(new RevenuesForLandlordReport(listener, documentListener, this));
        views.add(new RevenuesForLandlordPanel(listener, documentListener, this));
        views.add(new LandlordRevenueByCategoryReport(listener, documentListener, this));
        views.add(new RevenuesByCategoryReport3(listener, documentListener, this));
        views.add(new RevenuesByBuildingReport(listener, documentListener, this));
        views.add(new AccountingRevenuesByBuildingReport(listener, documentListener, this));
        views.add(new LandlordExpensesReport(listener, documentListener, this));
        views.add(new LandlordExpensesReport2(listener, documentListener, this));
        views.add(new ExpensesByCategoryReportPanel(listener, documentListener, this));
        views.add(new ExpensesByCategoryReport3(listener, documentListener, this));
        views.add(new ExpensesByBuildingReport(listener, documentListener, this));
        views.add(new ExpensesByBuildingForLandlordReport(listener, documentListener, this));
        views.add(new LateAccountingEntriesPanel(listener, documentListener, this));
        views.add(new LateEntriesByBuildingReport(listener, documentListener, this));
        views.add(new CashflowReport(listener, documentListener, this));
        views.add(new CashflowByBuildingReport(listener, documentListener, this));
    }

    @Override
    public Object[] getReportViews() {
        // Sorting a copy leaves the views list in its build order.
        Vector vector = new Vector(views);
        Collections.sort(vector, new ToStringComparator());
        return vector.toArray(new Object[vector.size()]);
    }

    @Override
    public Hashtable getReportPanels() {
        Hashtable hashtable = new Hashtable();
        // If two views give the same report name, the later one replaces the earlier; a null name
        // or panel makes Hashtable.put throw NullPointerException.
        for (int i = 0; i < views.size(); i++) {
            // Every element must be a ReportPanel2, or the cast throws ClassCastException.
            ReportPanel2 view = (ReportPanel2) views.elementAt(i);
            hashtable.put(view.getReportName(), view.getPanel2());
        }
        return hashtable;
    }
}
