/*
 * Owns the nine report views and hands them to the report panel in two forms. createReportViews
 * builds every view with one shared refresh listener and one shared document listener, both bound
 * to this panel, so edits in any view reach the same place. getReportViews returns the views as a
 * sorted array, and getReportPanels maps each view's name to its option panel. Both methods read
 * fields that stay null until createReportViews has run.
 */
package unnamed;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Creates and lists the available reports.
 *
 */

public class ReportTabSet extends ReportPanel {

    private WorkorderListReport expensesTab;
    private WorkorderListByBuildingReport payablesTab;
    private BuildingTenantGroupedReport incomeTab;
    private WorkorderByBuildingUnitReport depositsTab;
    private VendorWorkorderReport invoicesTab;
    private WorkorderBuildingReport ledgerTab;
    private TenantWorkorderReport summaryTab;
    private WorkorderUnitListPanel statementsTab;
    private VendorWorkorderReport2 notesTab;



    @Override
    public void createReportViews() {
        RefreshListener refreshListener = new RefreshListener(this);
        DocumentChangeListener3 documentListener = new DocumentChangeListener3(this);
        expensesTab =  new WorkorderListReport(refreshListener, documentListener,  this);
        payablesTab =  new WorkorderListByBuildingReport(refreshListener, documentListener,  this);
        incomeTab =  new BuildingTenantGroupedReport(refreshListener, documentListener,  this);
        depositsTab =  new WorkorderByBuildingUnitReport(refreshListener, documentListener,  this);
        invoicesTab =  new VendorWorkorderReport(refreshListener, documentListener,  this);
        ledgerTab =  new WorkorderBuildingReport(refreshListener, documentListener,  this);
        summaryTab =  new TenantWorkorderReport(refreshListener, documentListener,  this);
        statementsTab =  new WorkorderUnitListPanel(refreshListener, documentListener,  this);
        notesTab =  new VendorWorkorderReport2(refreshListener, documentListener,  this);
    }


    @Override
    public Object[] getReportViews() {
        Vector vector = new Vector();
        vector.add(expensesTab);
        vector.add(payablesTab);
        vector.add(incomeTab);
        vector.add(depositsTab);
        vector.add(invoicesTab);
        vector.add(ledgerTab);
        vector.add(summaryTab);
        vector.add(statementsTab);
        vector.add(notesTab);

        // The list is re-sorted with ToStringComparator, so its order need not match the field
        // order above.
        Collections.sort(vector, new ToStringComparator());
        // toArray with a presized array fills and returns that same array.
        return vector.toArray(new Object[vector.size()]);
    }


    @Override
    public Hashtable getReportPanels() {
        // Keys are report names, so two views with the same name would leave only the later panel.
        // Hashtable also rejects a null name or a null panel with a NullPointerException.
        Hashtable hashtable = new Hashtable();
        hashtable.put(expensesTab.getReportName(), expensesTab.getPanel2());
        hashtable.put(payablesTab.getReportName(), payablesTab.getPanel2());
        hashtable.put(incomeTab.getReportName(), incomeTab.getPanel2());
        hashtable.put(depositsTab.getReportName(), depositsTab.getPanel2());
        hashtable.put(invoicesTab.getReportName(), invoicesTab.getPanel2());
        hashtable.put(ledgerTab.getReportName(), ledgerTab.getPanel2());
        hashtable.put(summaryTab.getReportName(), summaryTab.getPanel2());
        hashtable.put(statementsTab.getReportName(), statementsTab.getPanel2());
        hashtable.put(notesTab.getReportName(), notesTab.getPanel2());
        return hashtable;
    }
}
