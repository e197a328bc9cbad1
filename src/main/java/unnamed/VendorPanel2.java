/*
 * Shows one vendor as a header form above five tabs, each fed one of the vendor's related lists or
 * the vendor itself. setVendor and reloadVendor read the related lists from the database before
 * loadTabs hands them to the tabs, and newVendor switches to a blank vendor. save writes the form
 * back into the vendor, commits the notes tab, stores the vendor, then reloads its relations and
 * refreshes all five tabs from the stored data.
 */
package unnamed;

import com.drarara.data.Vendor;

import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * Vendor entry card: the vendor's fields on top and one tab per related list.
 */
public class VendorPanel2 extends TabbedFormPanel {

    /**
     * Neither field has an initializer: Java runs field initializers after the super constructor,
     * so one here would overwrite the values createHeaderPanel set.
     */
    private Vendor vendor;
    private VendorPanel vendorForm;
    private ItemListEditor accountingPanel;
    private BuildingPanel4 buildingsPanel;
    private ListWorkarea notesPanel;
    private TenantList tenantsPanel;
    private WorkOrderWorkArea workordersPanel;

    /**
     * The header form is made by the super constructor through createHeaderPanel.
     */
    public VendorPanel2(VendorWorkArea host) {
        // From here on, edits in the header form are reported to the host.
        vendorForm.setCardPanel(host);
        accountingPanel = new ItemListEditor(host);
        buildingsPanel = new BuildingPanel4(host);
        notesPanel = new ListWorkarea(host);
        tenantsPanel = new TenantList(host);
        workordersPanel = new WorkOrderWorkArea(host);

        addTab("Accounting", accountingPanel);
        addTab("Buildings", buildingsPanel);
        addTab("Notes", notesPanel);
        addTab("Tenants", tenantsPanel);
        addTab("Workorders", workordersPanel);
    }

    @Override
    public JPanel createHeaderPanel() {
        vendor = new Vendor();
        vendorForm = new VendorPanel(false);
        vendorForm.selectVendor(vendor);
        return vendorForm;
    }

    private void loadTabs() {
        // The Accounting tab receives the vendor's notes list.
        accountingPanel.setItems(vendor.getNotes());
        buildingsPanel.setItems(vendor.getBuildings());
        notesPanel.showData(vendor);
        tenantsPanel.setTenants(vendor.getTenants());
        workordersPanel.setItems(vendor.getDocuments());
    }

    public Vendor getVendor() {
        return vendor;
    }

    /**
     * Shows the vendor with its related lists read from the database.
     */
    public void setVendor(Vendor v) throws DatabaseException {
        try {
            // Relations are loaded before the vendor is shown, so a failure leaves the previous
            // vendor on screen; ReportException2 is rethrown as DatabaseException with its
            // message.
            VendorDao.loadVendorRelations(v);
        } catch (ReportException2 e) {
            throw new DatabaseException(e.getMessage());
        }
        vendor = v;
        vendorForm.selectVendor(v);
        loadTabs();
    }

    public void newVendor() {
        vendor = new Vendor();
        vendorForm.selectVendor(vendor);
        loadTabs();
    }

    public void reset() {
        newVendor();
    }

    /**
     * Writes the vendor and its notes, then shows what was stored.
     */
    public void save() throws ReportException2 {
        // The form's text must reach the vendor before it is persisted, and the tabs then show
        // what the reload after persisting returns.
        vendorForm.saveToVendor();
        notesPanel.commitChanges();
        VendorDao.persistVendor(vendor);
        VendorDao.loadVendorRelations(vendor);
        vendorForm.selectVendor(vendor);
        accountingPanel.setItemsAndRefresh(vendor.getNotes(), false);
        buildingsPanel.setItems(vendor.getBuildings());
        notesPanel.setDataAndShow(vendor, false);
        tenantsPanel.setTenantsAndRefresh(vendor.getTenants(), false);
        workordersPanel.setItemsAndRefresh(vendor.getDocuments(), false);
        accountingPanel.refreshTable();
        notesPanel.refreshTable();
        workordersPanel.refreshTable();
    }

    /**
     * Reads the shown vendor again; does nothing while hidden.
     */
    public void reloadVendor() {
        if (!isVisible())
            return;
        // An id of -1 cannot be read back, so a blank vendor is shown instead.
        if (vendor.getId() == -1) {
            newVendor();
            return;
        }
        try {
            setVendor(VendorDao.getVendorById(vendor.getId()));
        } catch (ReportException2 e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error connecting to database to update the vendor information", e, false);
        }
    }

    public void printVendorReport() {
        Hashtable params = new Hashtable();
        params.put("report.vendor.name", vendor.getName());
        params.put("report.vendor.contactName", vendor.getContactName());
        params.put("report.vendor.phone", vendor.getPhone());
        params.put("report.vendor.address", vendor.getAddress());
        // City and state are joined, e.g. "Springfield" and "IL" give "Springfield, IL"; a null
        // part prints as "null".
        params.put("report.vendor.cityAndState", vendor.getCity() + ", " + vendor.getState());
        params.put("report.vendor.zip", vendor.getZip());
        params.put("report.vendor.country", vendor.getCountry());
        params.put("report.vendor.email", vendor.getEmail());
        ReportPreviewer.showReport(this, ReportFiles.getReportFile("Vendor.xml"),
                new ContactAddressTable(new String[0][]), params);
    }

    public void emailVendor() {
        // Uses the form's current text, which may differ from the stored vendor.
        String email = vendorForm.getEmail();
        if (StringUtil.isBlank(email)) {
            MessageDialogs.showParentMessage("The vendor has no email address.", "No Email");
            return;
        }
        EmailSender.sendToAddress(email);
    }
}
