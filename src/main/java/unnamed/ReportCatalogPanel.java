/*
 * Supplies the concrete report set for the ReportPanel template. It builds 31 report views, offers
 * them to the selector sorted by their string form, and maps each report name to that view's
 * options panel. ReportPanel's constructor calls createReportViews first and then, while building
 * its content, getReportViews and getReportPanels, so every field is filled before either reads
 * it. Each view is given the same refresh and document listeners plus this panel. The card to show
 * is looked up by the selected view's toString, so each key in getReportPanels has to equal that
 * string for its view.
 */
package unnamed;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

public class ReportCatalogPanel extends ReportPanel
{
   /**
    * These fields are assigned in createReportViews, which runs inside the superclass constructor.
    * Adding an initializer here, even = null, would run afterwards and overwrite the views already
    * built.
    */
   private TenantListPanel3                 tenantsPanel;
   private BuildingListReport               buildingsPanel;
   private BuildingEntriesPanel             landlordPanel;
   private AccountingByCategoryReport       invoicesPanel;
   private UnitAccountingReportPanel        receiptsPanel;
   private BuildingExpensesArea             leasesPanel;
   private ExpensesByCategoryPanel          depositsPanel;
   private ExpensesByUnitReport             ownersPanel;
   private RevenueReportPanel               unitsPanel;
   private RevenuesByCategoryReport         vacanciesPanel;
   private RevenuesByUnitReport             accountsPanel;
   private WorkorderBuildingReport          ledgerPanel;
   private WorkorderListByBuildingReport    agingPanel;
   private SecurityDepositReport2           rentRollPanel;
   private SecurityDepositByBuildingPanel   delinquencyPanel;
   private SecurityDepositByBuildingReport  paymentsPanel;
   private ContactLedgerReport              chargesPanel;
   private LateAccountingBarChart           expensesPanel;
   private LateAccountingReport             maintenancePanel;
   private LateEntriesByUnitReport          scheduledPanel;
   private CashflowBuildingPanel            suggestionsPanel;
   private CashflowByBuildingReport2        taxPanel;
   private BuildingCashflowByUnitReport     contactsPanel;
   private CashflowForUnitReport            statementsPanel;
   private CashflowByBuildingReport         deferredPanel;
   private LeaseExpirationReport2           summaryPanel;
   private ExpiringLeasesReport             reconciliationPanel;
   private LeaseExpirationReport            auditPanel;
   private LandlordBuildingReport           tenantReceiptPanel;
   private TenantsByBuildingReport          tenantListPanel;
   private TenantListByBuildingReport       tenantByBuildingPanel;


   /**
    * Each view receives this panel before this panel's constructor has finished, because the call
    * comes from ReportPanel's constructor.
    */
   @Override
   public void createReportViews()
   {
      // Listener shared by all child report views for refreshes
      RefreshListener refreshListener = new RefreshListener(this);
      
      // Listener shared by all child report views for document changes
      DocumentChangeListener3 validateListener = new DocumentChangeListener3(this);

      // Every field declared above must be assigned here, because getReportPanels calls getPanel2
      // on each one and a null field throws NullPointerException while the superclass builds its
      // cards. A new view follows the same pattern: shared refresh listener, shared document
      // listener, then this panel.
      tenantListPanel        = new TenantsByBuildingReport(refreshListener, validateListener, this);
      tenantByBuildingPanel  = new TenantListByBuildingReport(refreshListener, validateListener, this);
      tenantsPanel           = new TenantListPanel3(refreshListener, validateListener, this);
      buildingsPanel         = new BuildingListReport(refreshListener, validateListener, this);
      landlordPanel          = new BuildingEntriesPanel(refreshListener, validateListener, this);

      invoicesPanel          = new AccountingByCategoryReport(refreshListener, validateListener, this);
      receiptsPanel          = new UnitAccountingReportPanel(refreshListener, validateListener, this);
      leasesPanel            = new BuildingExpensesArea(refreshListener, validateListener, this);
      depositsPanel          = new ExpensesByCategoryPanel(refreshListener, validateListener, this);
      ownersPanel            = new ExpensesByUnitReport(refreshListener, validateListener, this);
      unitsPanel             = new RevenueReportPanel(refreshListener, validateListener, this);
      vacanciesPanel         = new RevenuesByCategoryReport(refreshListener, validateListener, this);
      accountsPanel          = new RevenuesByUnitReport(refreshListener, validateListener, this);

      ledgerPanel            = new WorkorderBuildingReport(refreshListener, validateListener, this);
      agingPanel             = new WorkorderListByBuildingReport(refreshListener, validateListener, this);

      rentRollPanel          = new SecurityDepositReport2(refreshListener, validateListener, this);
      delinquencyPanel       = new SecurityDepositByBuildingPanel(refreshListener, validateListener, this);
      paymentsPanel          = new SecurityDepositByBuildingReport(refreshListener, validateListener, this);

      chargesPanel           = new ContactLedgerReport(refreshListener, validateListener, this);
      expensesPanel          = new LateAccountingBarChart(refreshListener, validateListener, this);
      maintenancePanel       = new LateAccountingReport(refreshListener, validateListener, this);
      scheduledPanel         = new LateEntriesByUnitReport(refreshListener, validateListener, this);
      suggestionsPanel       = new CashflowBuildingPanel(refreshListener, validateListener, this);
      taxPanel               = new CashflowByBuildingReport2(refreshListener, validateListener, this);
      contactsPanel          = new BuildingCashflowByUnitReport(refreshListener, validateListener, this);
      statementsPanel        = new CashflowForUnitReport(refreshListener, validateListener, this);
      deferredPanel          = new CashflowByBuildingReport(refreshListener, validateListener, this);
      summaryPanel           = new LeaseExpirationReport2(refreshListener, validateListener, this);
      reconciliationPanel    = new ExpiringLeasesReport(refreshListener, validateListener, this);
      auditPanel             = new LeaseExpirationReport(refreshListener, validateListener, this);
      tenantReceiptPanel     = new LandlordBuildingReport(refreshListener, validateListener, this);
   }


   /**
    * Returns the same 31 view objects in sorted order. The order of the add calls has no effect on
    * the selector because of the sort.
    */
   @Override
   public Object[] getReportViews()
   {
      Vector reportCatalog = new Vector();
      // Every field built in createReportViews appears once here. A view missing from this list
      // still gets a card but can never be selected.
      reportCatalog.add(tenantListPanel);
      reportCatalog.add(tenantByBuildingPanel);
      reportCatalog.add(tenantReceiptPanel);
      reportCatalog.add(tenantsPanel);
      reportCatalog.add(buildingsPanel);
      reportCatalog.add(landlordPanel);
      reportCatalog.add(invoicesPanel);
      reportCatalog.add(receiptsPanel);
      reportCatalog.add(leasesPanel);
      reportCatalog.add(depositsPanel);
      reportCatalog.add(ownersPanel);
      reportCatalog.add(unitsPanel);
      reportCatalog.add(vacanciesPanel);
      reportCatalog.add(accountsPanel);
      reportCatalog.add(ledgerPanel);
      reportCatalog.add(agingPanel);
      reportCatalog.add(rentRollPanel);
      reportCatalog.add(delinquencyPanel);
      reportCatalog.add(paymentsPanel);
      reportCatalog.add(chargesPanel);
      reportCatalog.add(expensesPanel);
      reportCatalog.add(maintenancePanel);
      reportCatalog.add(scheduledPanel);
      reportCatalog.add(suggestionsPanel);
      reportCatalog.add(taxPanel);
      reportCatalog.add(contactsPanel);
      reportCatalog.add(statementsPanel);
      reportCatalog.add(deferredPanel);
      reportCatalog.add(summaryPanel);
      reportCatalog.add(reconciliationPanel);
      reportCatalog.add(auditPanel);
      // ToStringComparator orders by each view's string form, so the first entry after sorting is
      // the one the combo box selects at first, and its card is the one createContentPanel shows.
      Collections.sort(reportCatalog, new ToStringComparator());
      // The array is sized exactly to the list, so toArray fills and returns that array.
      return reportCatalog.toArray(new Object[reportCatalog.size()]);
   }


   /**
    * Keys are card names: ReportPanel adds each value to a CardLayout under its key and later
    * shows the card named by the selected view's toString.
    */
   @Override
   public Hashtable getReportPanels()
   {
      Hashtable hideTable = new Hashtable();
      // This key, the next one and the key for tenantsPanel are literal text rather than
      // getReportName. Each literal must still equal that view's toString, or selecting the report
      // leaves the previously shown card in place.
      hideTable.put("List all tenants grouped by building for one landlord", tenantListPanel.getPanel2());
      hideTable.put("List all tenants grouped by building", tenantByBuildingPanel.getPanel2());
      // Hashtable keeps one value per key, so two views giving the same name would leave only the
      // later panel as a card. A null name or panel throws NullPointerException.
      hideTable.put(tenantReceiptPanel.getReportName(), tenantReceiptPanel.getPanel2());
      hideTable.put("List all tenants for one building", tenantsPanel.getPanel2());
      hideTable.put(buildingsPanel.getReportName(), buildingsPanel.getPanel2());
      hideTable.put(landlordPanel.getReportName(), landlordPanel.getPanel2());

      // A view built and listed in getReportViews but absent from this table has no card, so
      // choosing it leaves whichever card was last shown.
      hideTable.put(invoicesPanel.getReportName(), invoicesPanel.getPanel2());

      hideTable.put(receiptsPanel.getReportName(), receiptsPanel.getPanel2());
      hideTable.put(leasesPanel.getReportName(), leasesPanel.getPanel2());
      hideTable.put(depositsPanel.getReportName(), depositsPanel.getPanel2());
      hideTable.put(ownersPanel.getReportName(), ownersPanel.getPanel2());
      hideTable.put(unitsPanel.getReportName(), unitsPanel.getPanel2());
      hideTable.put(vacanciesPanel.getReportName(), vacanciesPanel.getPanel2());
      hideTable.put(accountsPanel.getReportName(), accountsPanel.getPanel2());

      hideTable.put(ledgerPanel.getReportName(), ledgerPanel.getPanel2());
      hideTable.put(agingPanel.getReportName(), agingPanel.getPanel2());

      hideTable.put(rentRollPanel.getReportName(), rentRollPanel.getPanel2());
      hideTable.put(delinquencyPanel.getReportName(), delinquencyPanel.getPanel2());
      hideTable.put(paymentsPanel.getReportName(), paymentsPanel.getPanel2());


      hideTable.put(chargesPanel.getReportName(), chargesPanel.getPanel2());
      hideTable.put(expensesPanel.getReportName(), expensesPanel.getPanel2());
      hideTable.put(maintenancePanel.getReportName(), maintenancePanel.getPanel2());
      hideTable.put(scheduledPanel.getReportName(), scheduledPanel.getPanel2());
      hideTable.put(suggestionsPanel.getReportName(), suggestionsPanel.getPanel2());
      hideTable.put(taxPanel.getReportName(), taxPanel.getPanel2());
      hideTable.put(contactsPanel.getReportName(), contactsPanel.getPanel2());
      hideTable.put(statementsPanel.getReportName(), statementsPanel.getPanel2());
      hideTable.put(deferredPanel.getReportName(), deferredPanel.getPanel2());
      hideTable.put(summaryPanel.getReportName(), summaryPanel.getPanel2());
      hideTable.put(reconciliationPanel.getReportName(), reconciliationPanel.getPanel2());
      hideTable.put(auditPanel.getReportName(), auditPanel.getPanel2());
      return hideTable;
   }
}
