/*
 * Registers the vendor reports. createReportViews builds four report views that share one Session
 * and one ReportSettings bound to this panel. getReportViews returns them sorted by their toString
 * text. getReportPanels maps each report name to its printReport result. createReportViews must
 * run first, since the other two methods read the fields it fills.
 */
package unnamed;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

public class ReportModelSet extends ReportPanel{

	
	private VendorListReport listReport;
	private VendorAccountingEntriesPanel entriesReport;
	private VendorWorkorderReport2 workorderReport2;
	private VendorWorkorderReport workorderReport;
	
	public void createReportViews(){
		Session session = new Session(this);
		ReportSettings settings = new ReportSettings(this);
		listReport = new VendorListReport(session, settings, this);
		entriesReport = new VendorAccountingEntriesPanel(session, settings, this);
		workorderReport2 = new VendorWorkorderReport2(session, settings, this);
		workorderReport = new VendorWorkorderReport(session, settings, this);
	}

	public Object[] getReportViews()
	{
		Vector vector = new Vector();
		vector.add(listReport);
		vector.add(entriesReport);
		vector.add(workorderReport2);
		vector.add(workorderReport);
		Collections.sort(vector, new ToStringComparator());
		return vector.toArray(new Object[vector.size()]);
	}

	public Hashtable getReportPanels()
	{
		Hashtable hashtable = new Hashtable();
		// Report names are the keys, so two reports with the same name would leave only the later
		// one's entry.
		hashtable.put(listReport.getReportName(), listReport.printReport());
		hashtable.put(entriesReport.getReportName(), entriesReport.printReport());
		hashtable.put(workorderReport2.getReportName(), workorderReport2.printReport());
		hashtable.put(workorderReport.getReportName(), workorderReport.printReport());
		
		return hashtable;
	}
}
