/*
 * Builds the three invoice report views, offers them sorted by their string form, and maps each
 * report name to its panel.
 */
package unnamed;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The invoice reports.
 */
public class InvoiceReportSet extends ReportPanel {

    private InvoiceListReport2 allInvoicesReport;
    private InvoiceListReport tenantInvoicesReport;
    private LandlordInvoiceListReport landlordInvoicesReport;

    @Override
    public void createReportViews() {
        // One refresh listener and one document listener are shared by all three reports.
        RefreshListener listener = new RefreshListener(this);
        DocumentChangeListener3 documentListener = new DocumentChangeListener3(this);
        allInvoicesReport = new InvoiceListReport2(listener, documentListener, this);
        tenantInvoicesReport = new InvoiceListReport(listener, documentListener, this);
        landlordInvoicesReport = new LandlordInvoiceListReport(listener, documentListener, this);
    }

    @Override
    public Object[] getReportViews() {
        Vector vector = new Vector();
        vector.add(allInvoicesReport);
        vector.add(tenantInvoicesReport);
        vector.add(landlordInvoicesReport);
        // Sorted by toString, so the order offered does not follow the creation order.
        Collections.sort(vector, new ToStringComparator());
        return vector.toArray(new Object[vector.size()]);
    }

    @Override
    public Hashtable getReportPanels() {
        Hashtable hashtable = new Hashtable();
        // Keyed by report name; two reports with the same name would leave only the last panel.
        hashtable.put(allInvoicesReport.getReportName(), allInvoicesReport.getPanel2());
        hashtable.put(tenantInvoicesReport.getReportName(), tenantInvoicesReport.getPanel2());
        hashtable.put(landlordInvoicesReport.getReportName(), landlordInvoicesReport.getPanel2());
        return hashtable;
    }
}
