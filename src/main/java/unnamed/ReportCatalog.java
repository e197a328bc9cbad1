/*
 * Builds the report views for the reports panel and offers them in two forms: an array sorted by
 * each report's string form, and a table from report description to that report's panel.
 * createReportViews must run first, since the other two methods read the fields it fills. Until
 * then every field is null, and getReportPanels fails on its first getPanel2 call. All three
 * methods cover the same seventeen reports, so a report added to one has to be added to the other
 * two as well.
 */
package unnamed;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Builds the Catalog of reports.
 * @see ReportPanel
 */
public class ReportCatalog extends ReportPanel
{
    /**
     * Each field holds one report view made in createReportViews and read by getReportViews and
     * getReportPanels; go by the declared type when tracing which report a field holds.
     */
    private SecurityDepositReport  		ledgerReport;
    private SecurityDepositByBuildingPanel  	ledgerSummaryReport;
    private SecurityDepositByBuildingReport   	revenueReport;
    private SecurityDepositReport2		depositReport;
    private LeaseExpirationReport3 		tenantReport;
    private LeaseExpirationReport  		leaseReport;
    private LeaseExpirationReport2 		paymentReport;
    private ExpiringLeasesReport   		statementReport;
    private VacancyListReport 			taxReport;
    private VacancyReportPanel        		vacanciesReport;
    private VacancyByBuildingReport   		arrearsReport;
    private VacancyByBuildingReport2  		occupancyReport;
    private RentRollPanel  			rentRollReport;
    private RentRollReport    			buildingRentRollReport;
    private RentRollReport3			rentRollByBuildingReport;
    private RentRollReport2   			landlordRentRollReport;
    private ContactListView          		contactsReport;
    
	
    /**
     * Creates the reports for this panel.
     */
    @Override
    public void createReportViews()
    {   
        // One refresh listener and one date listener, both bound to this panel, are shared by
        // every report view, so an event from any report reaches the same two listeners.
        final RefreshListener topLevel =
            new RefreshListener(this);
        final DocumentChangeListener3 dateListener =
            new DocumentChangeListener3(this);
		
        contactsReport        		    = new ContactListView(topLevel,dateListener,this); //contacts
        landlordRentRollReport              = new RentRollReport2(topLevel,dateListener,this);      //landlord rent roll
        rentRollByBuildingReport            = new RentRollReport3(topLevel,dateListener,this);      //building rent roll
        buildingRentRollReport              = new RentRollReport(topLevel,dateListener,this);       //one building rent roll
        rentRollReport                      = new RentRollPanel(topLevel,dateListener,this);        //all rent rolls
        occupancyReport                     = new VacancyByBuildingReport2(topLevel,dateListener,this);
        arrearsReport                       = new VacancyByBuildingReport(topLevel,dateListener,this);
        vacanciesReport                     = new VacancyReportPanel(topLevel,dateListener,this);
        ledgerReport                        = new SecurityDepositReport(topLevel,dateListener,this);
        ledgerSummaryReport                 = new SecurityDepositByBuildingPanel(topLevel,dateListener,this);
        this.revenueReport                  = new SecurityDepositByBuildingReport(topLevel,dateListener,this);
        depositReport                       = new SecurityDepositReport2(topLevel,dateListener,this);
        tenantReport                        = new LeaseExpirationReport3(topLevel,dateListener,this);
        leaseReport                         = new LeaseExpirationReport(topLevel,dateListener,this);
        paymentReport                       = new LeaseExpirationReport2(topLevel,dateListener,this);
        statementReport                     = new ExpiringLeasesReport(topLevel,dateListener,this);
        taxReport                           = new VacancyListReport(topLevel,dateListener,this);
    }    
    
    /**
     * Sorts the reports by String.  The sorted list is returned in an Object array
     * to be displayed in the ReportsHomePanel.
     * 
     * @return the sorted reports
     */
    @Override
    public Object[] getReportViews()
    {
        // The order of these adds matters only when two reports compare equal: Collections.sort is
        // stable, so two reports with the same string form stay in the order they were added.
        final Vector<Object> reports = new Vector<Object>();
        reports.add(contactsReport); //contacts
        reports.add(landlordRentRollReport);      //landlord rent roll
        reports.add(rentRollByBuildingReport);      //building rent roll
        reports.add(buildingRentRollReport);       //one building rent roll
        reports.add(arrearsReport);
        reports.add(vacanciesReport);
        reports.add(ledgerReport);
        reports.add(ledgerSummaryReport);
        reports.add(revenueReport);
        reports.add(occupancyReport);
        reports.add(depositReport);
        reports.add(tenantReport);
        reports.add(leaseReport);
        reports.add(paymentReport);
        reports.add(statementReport);
        reports.add(taxReport);
        reports.add(rentRollReport);                 //all rent rolls
         
        // Sorting runs on every call against the current field values, so views created again by
        // createReportViews are picked up.
        Collections.sort(reports,new ToStringComparator());
        // The typed toArray call returns an Object array exactly the list's size, holding the
        // sorted reports.
        return reports.toArray(new Object[reports.size()]);
    }
    
    /**
     * Returns a hashtable containing the long descriptions of each report as the
     * key, and the panel as the value.
     * 
     * @return a Hashtable         
     */
    @Override
    public Hashtable getReportPanels()
    {
        // Six keys are fixed descriptions and the other eleven come from getReportName. Hashtable
        // rejects null keys and values, so a null name or panel throws, and two reports with equal
        // keys would leave only the last one put.
        final Hashtable table = new Hashtable();
        table.put("List all contacts", contactsReport.getPanel2());
        table.put("Rent roll grouped by building for a landlord", landlordRentRollReport.getPanel2());
        table.put("Rent roll grouped by building", this.rentRollByBuildingReport.getPanel2());
        table.put("Rent roll for a building", buildingRentRollReport.getPanel2());
        table.put("Rent roll", rentRollReport.getPanel2());
        table.put(occupancyReport.getReportName(), occupancyReport.getPanel2());
        table.put("List of vacancies for one building", vacanciesReport.getPanel2());
        table.put(ledgerReport.getReportName(),ledgerReport.getPanel2());
        table.put(ledgerSummaryReport.getReportName(),ledgerSummaryReport.getPanel2());
        table.put(revenueReport.getReportName(),revenueReport.getPanel2());
        table.put(depositReport.getReportName(),depositReport.getPanel2());
        table.put(tenantReport.getReportName(),tenantReport.getPanel2());
        table.put(leaseReport.getReportName(),leaseReport.getPanel2());
        table.put(paymentReport.getReportName(),paymentReport.getPanel2());
        table.put(statementReport.getReportName(), statementReport.getPanel2());
        table.put(taxReport.getReportName(), taxReport.getPanel2());
        table.put(arrearsReport.getReportName(), arrearsReport.getPanel2());          
        // The table is built anew on each call, so every caller gets its own Hashtable rather than
        // one shared between calls.
        return table;
    }
 
    
    
}
