/*
 * Registers the eleven cashflow reports. createReportViews builds every view with one shared
 * Session and one shared ReportSettings bound to this panel. getReportViews returns the views
 * sorted by their toString text. getReportPanels maps each report's name to its printReport
 * result. createReportViews must run before the other two methods, because they read the fields it
 * fills and would otherwise meet nulls.
 */
package unnamed;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

public class ReportRegistry2 extends ReportPanel
{
	
	private CashflowChartReport chartReport;
	private CashflowBuildingPanel buildingPanel;
	private CashflowByBuildingReport2 byBuildingReport2;
	private BuildingCashflowByUnitReport buildingByUnitReport;
	private CashflowForUnitReport unitReport;
	private TenantCashflowReport tenantReport;
	private CashflowForOneAccountReport oneAccountReport;
	private CashflowByTenantArea byTenantArea;
	private CashflowByAccountReport byAccountReport;
	private CashflowReport cashflowReport;
	private CashflowByBuildingReport byBuildingReport;
	
    public void createReportViews()
    {
        // One Session and one ReportSettings are shared by all eleven views, so settings and
        // refresh events reach every report through this panel.
        Session session = new Session(this);
        ReportSettings settings = new ReportSettings(this);
        chartReport = new CashflowChartReport(session, settings, this);
        buildingPanel = new CashflowBuildingPanel(session, settings, this);
        byBuildingReport2 = new CashflowByBuildingReport2(session, settings, this);
        buildingByUnitReport = new BuildingCashflowByUnitReport(session, settings, this);
        unitReport = new CashflowForUnitReport(session, settings, this);
        tenantReport = new TenantCashflowReport(session, settings, this);
        oneAccountReport = new CashflowForOneAccountReport(session, settings, this);
        byTenantArea = new CashflowByTenantArea(session, settings, this);
        byAccountReport = new CashflowByAccountReport(session, settings, this);
        cashflowReport = new CashflowReport(session, settings, this);
        byBuildingReport = new CashflowByBuildingReport(session, settings, this);
    }

    public Object[] getReportViews()
    {
        Vector vector = new Vector();
        vector.add(chartReport);
        vector.add(buildingPanel);
        vector.add(byBuildingReport2);
        vector.add(buildingByUnitReport);
        vector.add(unitReport);
        vector.add(tenantReport);
        vector.add(oneAccountReport);
        vector.add(byTenantArea);
        vector.add(byAccountReport);
        vector.add(cashflowReport);
        vector.add(byBuildingReport);
        // The insertion order above is discarded; the order the user sees comes only from each
        // view's toString value.
        Collections.sort(vector, new ToStringComparator());
        return vector.toArray(new Object[vector.size()]);
    }

    public Hashtable getReportPanels()
    {
        // Hashtable rejects null keys and values, so a report whose name or printReport result is
        // null would throw here, and reports sharing a name keep only the last one put.
        Hashtable hashtable = new Hashtable();
        hashtable.put(chartReport.getReportName(), chartReport.printReport());
        hashtable.put(buildingPanel.getReportName(), buildingPanel.printReport());
        hashtable.put(byBuildingReport2.getReportName(), byBuildingReport2.printReport());
        hashtable.put(buildingByUnitReport.getReportName(), buildingByUnitReport.printReport());
        hashtable.put(unitReport.getReportName(), unitReport.printReport());
        hashtable.put(tenantReport.getReportName(), tenantReport.printReport());
        hashtable.put(oneAccountReport.getReportName(), oneAccountReport.printReport());
        hashtable.put(byTenantArea.getReportName(), byTenantArea.printReport());
        hashtable.put(byAccountReport.getReportName(), byAccountReport.printReport());
        hashtable.put(cashflowReport.getReportName(), cashflowReport.printReport());
        hashtable.put(byBuildingReport.getReportName(), byBuildingReport.printReport());
        return hashtable;
    }

}
