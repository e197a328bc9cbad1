/*
 * Renders tenants in a list using names built by AddressFormatter.formatAddress from last and
 * first name. In detailed mode the tenant's address follows in parentheses. Rows are colored by
 * selection state and by the tenant's ledger total.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;

public class TenantListCellRenderer extends LabelListCellRenderer  {

  private boolean showDetails = false;

  public TenantListCellRenderer() {
    this(false);
  }

  public TenantListCellRenderer(boolean showDetailsParam) {
    this.showDetails = showDetailsParam;
  }

  @Override
  public String getLabel(Object value) {
    Tenant tenant = (Tenant) value;
    // A null value renders as a single space rather than an empty string.
    if(tenant == null) {
      return " ";
    }
   return showDetails ? formatDetailed(tenant) : formatBasic(tenant);
  }
  private String formatDetailed(Tenant tenant) {
    // In detailed mode any tenant with id -1 is blank. In basic mode that happens only when its
    // last name is also empty.
    if(tenant.getId() == -1) {
      return " ";
    }
    return AddressFormatter.formatAddress(tenant.getLastName(), tenant.getFirstName()) +" (" +  tenant.getAddress()+")";
  }
  private String formatBasic(Tenant tenant) {
    if(tenant.getId() == -1 && StringUtil.isEmpty(tenant.getLastName())) {
      return " ";
    }
    return AddressFormatter.formatAddress(tenant.getLastName(), tenant.getFirstName());
  }
  @Override
  public Component getListCellRendererComponent(JList jlist, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    setText(getLabel(value));
    Tenant tenant = (Tenant) value;

    // The renderer returns itself for every cell, so a null value keeps the foreground left by the
    // previous tenant. The ledger total is used as an index into StatusType.statusColors and must
    // lie within that array.
    setBackground(isSelected ? Color.blue : Color.white);
    if(tenant != null) {
      setForeground(StatusType.statusColors[tenant.getLedgerTotal()]);
    }
    return this;
  }
}
