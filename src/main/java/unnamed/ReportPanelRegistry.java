/*
 * Creates fifteen report views that share one RefreshListener and one DocumentChangeListener3,
 * both bound to this panel. It exposes them in two ways: as an array sorted by toString text, and
 * as a Hashtable mapping each view's report name to its options panel. createReportViews must run
 * before getReportViews or getReportPanels, because both read the fields it fills; before that,
 * the fields are null.
 */
package unnamed;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

public class ReportPanelRegistry extends ReportPanel {
    private ContactLedgerReport tabPanel1;
    private ReportTab tabPanel2;
    private CategoryAccountingReportPanel tabPanel3;
    private UnitAccountingReportPanel tabPanel4;
    private UnitExpenseWorkArea tabPanel5;
    private ExpensesByCategoryReport tabPanel6;
    private ExpensesByUnitReport tabPanel7;
    private BuildingUnitRevenueReport tabPanel8;
    private RevenueByCategoryReport tabPanel9;
    private RevenuesByUnitReport tabPanel10;
    private WorkorderUnitListPanel tabPanel11;
    private WorkorderByBuildingUnitReport tabPanel12;
    private LateEntriesByUnitReport tabPanel13;
    private BuildingCashflowByUnitReport tabPanel14;
    private CashflowForUnitReport tabPanel15;
    
    @Override
    public void createReportViews() {
        // The same two listener instances go to every view, so an edit in any report's options
        // reaches this one registry.
        RefreshListener actionListener = new RefreshListener(this);
        DocumentChangeListener3 docListener = new DocumentChangeListener3(this);
        // Each view also receives this registry as its reportPanel.
        tabPanel1 = new ContactLedgerReport(actionListener, docListener, this);
        tabPanel2 = new ReportTab(actionListener, docListener, this);
        tabPanel3 = new CategoryAccountingReportPanel(actionListener, docListener, this);
        tabPanel4 = new UnitAccountingReportPanel(actionListener, docListener, this);
        tabPanel5 = new UnitExpenseWorkArea(actionListener, docListener, this);
        tabPanel6 = new ExpensesByCategoryReport(actionListener, docListener, this);
        tabPanel7 = new ExpensesByUnitReport(actionListener, docListener, this);
        tabPanel8 = new BuildingUnitRevenueReport(actionListener, docListener, this);
        tabPanel9 = new RevenueByCategoryReport(actionListener, docListener, this);
        tabPanel10 = new RevenuesByUnitReport(actionListener, docListener, this);
        tabPanel11 = new WorkorderUnitListPanel(actionListener, docListener, this);
        tabPanel12 = new WorkorderByBuildingUnitReport(actionListener, docListener, this);
        tabPanel13 = new LateEntriesByUnitReport(actionListener, docListener, this);
        tabPanel14 = new BuildingCashflowByUnitReport(actionListener, docListener, this);
        tabPanel15 = new CashflowForUnitReport(actionListener, docListener, this);
    }


    @Override
    public Object[] getReportViews() {
        // Collects the fifteen fields in declaration order before sorting.
        Vector tabs = new Vector();
        tabs.add(tabPanel1);
        tabs.add(tabPanel2);
        tabs.add(tabPanel3);
        tabs.add(tabPanel4);
        tabs.add(tabPanel5);
        tabs.add(tabPanel6);
        tabs.add(tabPanel7);
        tabs.add(tabPanel8);
        tabs.add(tabPanel9);
        tabs.add(tabPanel10);
        tabs.add(tabPanel11);
        tabs.add(tabPanel12);
        tabs.add(tabPanel13);
        tabs.add(tabPanel14);
        tabs.add(tabPanel15);
        // Sorting by ToStringComparator makes the returned order depend on each view's toString
        // text, not on the order of the fields.
        Collections.sort(tabs, new ToStringComparator());
        // A typed Object array sized to the vector is returned, so callers get a fresh array on
        // each call.
        return tabs.toArray(new Object[tabs.size()]);
    }

    /*
     * Maps each report name to its options panel.
     */
    @Override
    public Hashtable getReportPanels() {
        // Keyed by getReportName; two views reporting the same name would leave only the later
        // panel, and Hashtable throws NullPointerException if a name or panel is null.
        Hashtable tabs = new Hashtable();
        tabs.put(tabPanel1.getReportName(), tabPanel1.getPanel2());
        tabs.put(tabPanel2.getReportName(), tabPanel2.getPanel2());
        tabs.put(tabPanel3.getReportName(), tabPanel3.getPanel2());
        tabs.put(tabPanel4.getReportName(), tabPanel4.getPanel2());
        tabs.put(tabPanel5.getReportName(), tabPanel5.getPanel2());
        tabs.put(tabPanel6.getReportName(), tabPanel6.getPanel2());
        tabs.put(tabPanel7.getReportName(), tabPanel7.getPanel2());
        tabs.put(tabPanel8.getReportName(), tabPanel8.getPanel2());
        tabs.put(tabPanel9.getReportName(), tabPanel9.getPanel2());
        tabs.put(tabPanel10.getReportName(), tabPanel10.getPanel2());
        tabs.put(tabPanel11.getReportName(), tabPanel11.getPanel2());
        tabs.put(tabPanel12.getReportName(), tabPanel12.getPanel2());
        tabs.put(tabPanel13.getReportName(), tabPanel13.getPanel2());
        tabs.put(tabPanel14.getReportName(), tabPanel14.getPanel2());
        tabs.put(tabPanel15.getReportName(), tabPanel15.getPanel2());
        // The table is rebuilt on every call, so it reflects whatever panel each view returns at
        // that moment.
        return tabs;
    }
}
