/*
 * Makes a cashflow report for one tenant, chosen in a TenantComboBox that the superclass places as
 * its first option. Entries for that tenant between the start and end dates are loaded into a
 * table model, and the tenant's name and address are added as report properties.
 */
package unnamed;

import com.drarara.data.Tenant;

import javax.swing.JComponent;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

public class TenantCashflowReport extends CashflowChartReport {
    /**
     * This is a public, non-final static field, so a change to it alters the name shown by every
     * instance.
     */
    public static String reportTitle = "Cashflow for one tenant";
    private TenantComboBox tenantSelector;
    public TenantCashflowReport(RefreshListener refreshable, DocumentChangeListener3 listener,
                                ReportPanel panel) {
        super(refreshable, listener, panel);
        // tenantSelector is assigned only in createFirstOption, so it must have run during the
        // superclass constructor. Because the field has no initializer, the value assigned there
        // is not reset after super returns.
        tenantSelector.addActionListener(refreshable);
    }

    @Override
    public TableModel createTableModel() throws ReportException2 {
        // With no tenant (id -1), the run is cancelled and an empty model is returned without
        // loading any data.
        if (tenantSelector.getSelectedTenantId() == -1) {
            MessageDialogs.showReportError("A tenant must first be selected");
            setCancelled(true);
            return createEmptyModel();
        } else {
            return super.createTableModel();
        }
    }

    @Override
    public String getReportName() {
        return reportTitle;
    }

    @Override
    protected String getReportFileName() {
        return "CashflowForOneTenant.xml";
    }

    @Override
    public String getFirstLabel() {
        return "Tenant";
    }

    @Override
    public JComponent createFirstOption() {
        tenantSelector = new TenantComboBox();
        return tenantSelector;
    }

    @Override
    public void onRefresh() {
        // If loading the tenants fails, refreshReport is skipped and the error is only logged.
        try {
            tenantSelector.loadTenants();
            refreshReport();
        } catch (ReportException2 ex) {
            Logger.logException(ex);
        }
    }

    @Override
    protected ReportTableModel loadReportData() throws ReportException2 {
        // The loaded entries are stored with setItems, and the table model is then built from
        // getItems.
        setItems(AccountEntryQuery.findByTenantInRange(tenantSelector.getSelectedTenantId(),
                startDateField.getDate(), endDateField.getDate()));
        ReportTableModel model = (ReportTableModel) ReportTableFactory2.createTable(getItems());
        return model;
    }

    @Override
    protected void customizeReport(JFreeReport report) {
        // The selected item is cast to Tenant, so a tenant must be selected when the report is
        // customized.
        Tenant tenant = (Tenant) tenantSelector.getSelectedItem();
        report.setProperty("report.tenant.fullname", tenant.getFullName());
        report.setProperty("report.tenant.address", tenant.getAddress());
        report.setProperty("report.tenant.cityAndState", tenant.getCity() + ", " + tenant.getState());
        report.setProperty("report.tenant.country", tenant.getCountry());
        report.setProperty("report.tenant.zip", tenant.getZip());
    }
}
