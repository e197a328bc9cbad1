/*
 * A tenant editor with a header panel for the tenant's own fields and a tab for each related
 * collection. setTenant loads a tenant into the header and every tab. refresh re-reads the current
 * tenant from TenantDao, or loads a blank tenant when its id is -1. save copies header and tab
 * edits into the tenant, updates a conflicting tenant, persists, reloads relations, then pushes
 * the saved data back into every tab; the tenant field is the object all these methods share.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.util.Hashtable;

import javax.swing.JPanel;

public class TenantEditor2 extends TabbedFormPanel
{
    private Tenant tenant;
    private TenantEditPanel2 tenantPanel;
    private ListWorkarea2 contacts;
    private ListWorkarea2 references;
    private ReportTabFactory vehicles;
    private ControllerPage employers;
    private ListAndEditController events;
    private PanelFactory3 leases;
    private PanelFactory2 occupants;
    private ListWorkarea notes;
    private VendorEditor vendors;
    private WorkOrderWorkArea workorders;
    private ItemListEditor accounting;
    private DualModelWorkArea invoices;
    private RecordPanel receipts;
    private ItemListPanel pictures;


    /**
     * tenantPanel must already be set by createHeaderPanel when this body runs, or the next line
     * fails.
     */
    public TenantEditor2(TenantWorkArea controller)
    {
        // the header panel is created by the super constructor
        tenantPanel.setParent(controller);

        //tab panels
        contacts = new ListWorkarea2(controller);
        references = new ListWorkarea2(controller);
        vehicles = new ReportTabFactory(controller);
        employers = new ControllerPage(controller);
        events = new ListAndEditController(controller);
        occupants = new PanelFactory2(controller);
        leases = new PanelFactory3(controller);
        notes = new ListWorkarea(controller);
        vendors = new VendorEditor(controller);
        workorders = new WorkOrderWorkArea(controller);
        accounting = new ItemListEditor(controller);
        invoices = new DualModelWorkArea(controller);
        receipts = new RecordPanel(controller);
        pictures = new ItemListPanel(controller, 1);

        // The order of these calls is the order of the tabs on screen.
        addTab("Accounting", accounting);
        addTab("Contacts", contacts);
        addTab("Employers", employers);
        addTab("Events", events);
        addTab("Invoices", invoices);
        addTab("Leases", leases);
        addTab("Notes", notes);
        addTab("Occupants", occupants);
        addTab("Pictures", pictures);
        addTab("Receipts", receipts);
        addTab("References", references);
        addTab("Workorders", workorders);
        addTab("Vehicles", vehicles);
        addTab("Vendors", vendors);
    }

    /**
     * tenant must be non-null. Each tab receives the list it edits, and some tabs are also given
     * the tenant itself.
     */
    private void loadTabs()
    {
        references.setItems(tenant.getReferences());
        references.showTenant(tenant);
        contacts.setItems(tenant.getEmergencyContacts());
        contacts.showTenant(tenant);
        occupants.showTenant(tenant);
        leases.showTenant(tenant);
        employers.showTenant(tenant);
        vehicles.showTenant(tenant);
        events.showTenant(tenant);
        // Tabs are fed from the tenant's lists as named: vendors get deposits, workorders get
        // attachments, accounting gets roommates, invoices get vehicles, receipts get pets and
        // pictures get previous addresses.
        vendors.setVendors(tenant.getDeposits());
        notes.showData(tenant);
        workorders.setItems(tenant.getAttachments());
        accounting.setItems(tenant.getRoommates());
        invoices.setItems(tenant.getVehicles());
        receipts.setReceipts(tenant.getPets());
        pictures.setItems(tenant.getPreviousAddresses(), tenant);
    }

    public boolean isInputValid()
    {
        // Input counts as valid only when the header panel's initLayout returns true; the tabs are
        // not checked.
        if (!tenantPanel.initLayout()) return false;
        return true;
    }


    @Override
    public JPanel createHeaderPanel()
    {
        tenant = new Tenant();
        tenantPanel = new TenantEditPanel2(tenant);
        return tenantPanel;
    }



    public void emailTenant()
    {
        // An empty email address shows a message instead of sending.
        if (StringUtil.isEmpty(tenantPanel.getEmail()))
            {
                MessageDialogs.showParentMessage("The tenant has no email address.",
						"No Email");
            }//end if
            else
            {
                EmailSender.sendToAddress(tenantPanel.getEmail());
            }

    }



    public void printReport()
    {
        // The report takes its content from the parameters; the table model passed to it is empty.
        ReportPreviewer.show(this, ReportFiles.locate("Tenant.xml"), new ContactTableModel(new String [0][]), buildReportParameters());
    }

    private Hashtable buildReportParameters()
    {
        Hashtable h = new Hashtable();
        h.put("report.tenant.name", tenant.getFullName());
        h.put("report.tenant.address", tenant.getAddress());
        // City and state are joined as "city, state".
        h.put("report.tenant.cityAndState", tenant.getCity() + ", " + tenant.getState());
        h.put("report.tenant.zip", tenant.getZip());
        h.put("report.tenant.country", tenant.getCountry());
        h.put("report.tenant.homePhone", tenant.getHomePhone());
        h.put("report.tenant.cellPhone", tenant.getCellPhone());
        h.put("report.tenant.workPhone", tenant.getBusinessPhone());
        h.put("report.tenant.email", tenant.getEmailAddress());
        h.put("report.tenant.status", tenant.getLedgerStatus());
        return h;
    }

    void save() throws ReportException2
    {
        // Order matters. Edits are copied into tenant and the other tabs are reset before the
        // database write. The tabs are reloaded from the tenant only after loadTenantRelations has
        // refreshed its lists.
        tenantPanel.saveToTenant();
        events.saveToTenant();
        leases.saveToTenant();
        vehicles.saveToTenant();
        employers.saveToTenant();
        occupants.saveToTenant();
        references.saveToTenant();
        contacts.saveToTenant();
        vendors.reset();
        notes.reset();
        workorders.reset();
        accounting.reset();
        invoices.reset();
        receipts.reset();
        pictures.deselectAll();

        //release another tenant that holds the same grace days value
        releaseConflictingTenant(tenant);

        // The conflicting tenant is saved before this tenant is persisted.
        TenantDao.persistTenant(tenant);
        TenantDao.loadTenantRelations(tenant);

        // The header reloads its values from the saved tenant.
        tenantPanel.loadSavedValues();

        //this will load all sub-panels
        vendors.setVendorList(tenant.getDeposits(), false);
        workorders.setItemsAndRefresh(tenant.getAttachments(), false);
        invoices.setItemsAndRefresh(tenant.getVehicles(), false);
        receipts.setReceipts(tenant.getPets(), false);
        pictures.setItems(tenant.getPreviousAddresses(), tenant);
        references.setItems(tenant.getReferences());
        contacts.setItems(tenant.getEmergencyContacts());
        accounting.setItemsAndRefresh(tenant.getRoommates(), false);
        notes.setDataAndShow(tenant, false);
        leases.setDataAndShow(tenant, false);
        occupants.setDataAndShow(tenant, false);
        employers.setDataAndShow(tenant, false);
        vehicles.reloadTable();
        events.reloadTable();
        references.reloadTable();
        occupants.reloadTable();
        contacts.reloadTable();
        employers.reloadTable();
        notes.refreshTable();
        leases.reloadTable();
        accounting.refreshTable();
        invoices.refreshTable();
        receipts.refreshTable();
        vendors.refreshTable();
        pictures.setItems(tenant.getPreviousAddresses(), tenant);
        pictures.reset();
    }

    /**
     * Looks up the tenant that getTenantByUnit returns for this tenant's grace-days value. If that
     * tenant exists, has a different id, and this tenant's ledger total is 0, it gets ledger total
     * 4 and state 1 and is saved. Example: saving tenant 7 with ledger total 0 while tenant 3
     * matches changes tenant 3; if tenant 7's ledger total were 2, nothing changes.
     */
    private void releaseConflictingTenant(Tenant tenant) throws ReportException2
    {
        Tenant conficting = TenantDao.getTenantByUnit(tenant.getGraceDays());
        if (conficting != null && conficting.getId() != tenant.getId() && tenant.getLedgerTotal() == 0)
        {
            conficting.setLedgerTotal(4);
            conficting.setState(1);
            TenantDao.saveTenant(conficting);
        }
    }


    public void refresh()
    {
      	// A hidden editor does nothing.
      	if (!isVisible())
        {
            return;
        }
        else if (getTenant().getId() == -1)
        {
			newTenant();
            return;
        }
        //reload the properties.  This will refresh the entire form,
        //including the tabs.
        try
        {
            // If the lookup fails, the current tenant stays on screen and the error is reported
            // without being rethrown.
            Tenant t = TenantDao.findTenantById(getTenant().getId());
            TenantDao.loadTenantRelations(t);
            setTenant(t);
        }
        catch (ReportException2 hpe)
        {
            Logger.logException(hpe);
            ErrorReporter.reportExceptionWithMessage("Error connecting to database to update the tenant information", hpe, false);
        }
    }


    void newTenant()
    {
        tenant = new Tenant();
        setTenant(tenant);
    }

    public Tenant getTenant()
    {
        return tenant;
    }

    public void setTenant(Tenant t)
    {
        // The header and the tabs are loaded from t, so t must be non-null because loadTabs reads
        // its lists.
        tenant = t;
        tenantPanel.loadTenant(t);
        loadTabs();
    }
}
