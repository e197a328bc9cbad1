/*
 * Groups three receipt list reports (all receipts, one tenant, one landlord) under one report
 * panel. createReportViews builds all three with one shared refresh listener and one shared change
 * listener. It must run before getReportViews or getReportPanels, which read the fields. Views
 * come back sorted by their toString text; panels are keyed by display title.
 */
package unnamed;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

public class ReceiptReports extends ReportPanel {

    private ReceiptListReport allReceiptsReport;
    private TenantReceiptListReport tenantReceiptsReport;
    private LandlordReceiptListPanel landlordReceiptsReport;

    @Override
    public void createReportViews() {
        RefreshListener listener = new RefreshListener( this );
        DocumentChangeListener3 listener2 = new DocumentChangeListener3( this );
        allReceiptsReport = new ReceiptListReport( listener, listener2, this );
        tenantReceiptsReport = new TenantReceiptListReport( listener, listener2, this );
        landlordReceiptsReport = new LandlordReceiptListPanel( listener, listener2, this );
    }

    @Override
    public Object[] getReportViews() {
        Vector vector = new Vector();
        vector.add( allReceiptsReport );
        vector.add( tenantReceiptsReport );
        vector.add( landlordReceiptsReport );
        // Sorting makes the returned order depend only on each view's toString text, not on the
        // order added.
        Collections.sort( vector, new ToStringComparator() );
        return vector.toArray( new Object[vector.size()] );
    }

    @Override
    public Hashtable getReportPanels() {
        // Hashtable keeps no order, so callers must look panels up by title.
        Hashtable hashtable = new Hashtable();
        hashtable.put( "List all receipts", allReceiptsReport.getPanel2() );
        hashtable.put( "List all receipts for one tenant", tenantReceiptsReport.getPanel2() );
        hashtable.put( "List all receipts for one landlord", landlordReceiptsReport.getPanel2() );
        return hashtable;
    }
}
