/*
 * Adds a tenant combo box to the WorkorderListReport form and builds the report for the selected
 * tenant. Choosing a tenant fires the refresh listener, and onRefresh reloads the combo box's
 * tenants. createTableModel stops while no tenant is chosen; otherwise it gets the model from
 * TableModelFactory2 for that tenant and the report's date range.
 */
package unnamed;

import com.drarara.data.Tenant;

import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

/**
 * Workorders in the date range for the tenant chosen in the combo box.
 */
public class TenantWorkorderReport extends WorkorderListReport {

  private TenantComboBox tenantSelector;

  public TenantWorkorderReport(RefreshListener refreshListener,
      DocumentChangeListener3 documentListener, ReportPanel parent) {
    super(refreshListener, documentListener, parent);
  }

  protected void addExtraFields(FormPanelBuilder builder, RefreshListener refreshListener,
      DocumentChangeListener3 documentListener) {
    // The selector exists only after addExtraFields has run, and onRefresh, setReportProperties
    // and createTableModel all use it.
    tenantSelector = new TenantComboBox(true);
    builder.addNarrowRow("Tenant", tenantSelector);
    builder.nextLine();
    tenantSelector.addActionListener(refreshListener);
  }

  public void onRefresh() {
    tenantSelector.loadTenants();
  }

  public String getReportName() {
    return "List all workorders for one tenant";
  }

  protected String graphTypeKey() {
    return "WorkorderListForOneTenant.xml";
  }

  protected void setReportProperties(JFreeReport report) {
    super.setReportProperties(report);
    Tenant tenant = tenantSelector.getSelectedTenant();
    report.setProperty("report.tenant.name", tenant.getFullName());
    report.setProperty("report.tenant.address", tenant.getAddress());
    // City and state are joined with a comma, so the city Springfield and the state IL give
    // "Springfield, IL".
    report.setProperty("report.tenant.cityAndState", tenant.getCity() + ", " + tenant.getState());
    report.setProperty("report.tenant.country", tenant.getCountry());
    report.setProperty("report.tenant.zip", tenant.getZip());
  }

  public TableModel createTableModel() throws ReportException2 {
    // An id of -1 means no tenant is selected. In that case the error is shown, the report is
    // marked dirty and an empty model is returned without querying.
    if (tenantSelector.getSelectedTenantId() == -1) {
      MessageDialogs.showReportError("A tenant must first be selected before the report can be generated");
      setDirty(true);
      return createEmptyModel();
    }
    ReportTableModel m = (ReportTableModel) TableModelFactory2.codedModelForId(
        tenantSelector.getSelectedTenantId(), getStartDate(), getEndDate());
    updateNoRows(m);
    // The model is kept with setModel as well as being returned to the caller.
    setModel(m);
    return m;
  }
}
