/*
 * Non-editable combo box of Tenant objects for one building ID. loadTenants replaces the model
 * with that building's tenants, and selectTenantById and the getters read from the current items.
 * When AppFlags.enabled is set, loadTenants returns an empty Vector and leaves the model
 * untouched.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Combo box listing tenants.
 */

public class TenantComboBox extends JComboBox {

  public TenantComboBox() {
    this(false);
  }

  /**
   * Stays 0 unless the int constructor is used; that constructor calls this() first and then
   * overwrites the field.
   */
  private int buildingId = 0;

  public TenantComboBox(int bid) {
    this();
    this.buildingId = bid;
  }

  public TenantComboBox(boolean showDuration) {
    this.setRenderer(new TenantListCellRenderer(showDuration));
    this.setEditable(false);
    this.setMaximumRowCount(15);
    this.setPrototypeDisplayValue(new Tenant("mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm",
                                             ""));
    this.setEnabled(true);
  }

  public Vector loadTenants() {
    // When the flag is set, the method returns before setModel, so items already in the box
    // remain.
    if (AppFlags.enabled)
      return new Vector();

    Vector items = new Vector();
    if (!AppFlags.enabled)
      items = TenantList2.getInstance().getItemsFor(buildingId);
    DefaultComboBoxModel model = new DefaultComboBoxModel(items);
    setModel(model);
    return items;
  }

  public Tenant getSelectedTenant() {
    return (Tenant) getSelectedItem();
  }

  public int getSelectedTenantId() {
    Tenant item = (Tenant) this.getSelectedItem();
    // No selection yields -1, the same value callers pass to mean no tenant.
    if (item == null)
      return -1;
    return item.getId();
  }

  public void selectTenantById(int id) {
    for (int i = 0; i < getItemCount(); i++) {
      // Casts every item to Tenant and selects the first matching ID; if nothing matches, the
      // current selection is unchanged.
      if (((Tenant) this.getItemAt(i)).getId() == id) {
        setSelectedIndex(i);
        break;
      }
    }
  }
}
