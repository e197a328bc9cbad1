/*
 * Abstract sortable table panel that holds one Tenant and a TenantFormPanel, and hands reloads to
 * that panel. applyHeaderRenderer and getTenant both return the stored tenant, and the value
 * getters read the underlying table model directly.
 */
package unnamed;

import com.drarara.data.Tenant;

import javax.swing.table.TableColumn;

public abstract class TenantSelectableTable extends SortableTablePanel {

  private Tenant value;
  private TenantFormPanel landlordTable;
  private DeleteCellRenderer cellRenderer = new DeleteCellRenderer();

  public TenantSelectableTable(TenantFormPanel landlordTable,
      String cacheKey) {
    super(cacheKey);
    this.landlordTable = landlordTable;
  }

  public void configureColumns() {
    // Column 0 gets the delete renderer and is capped at 10 pixels wide.
    TableColumn column = getColumnModel2().getColumn(0);
    column.setCellRenderer(cellRenderer);
    column.setMaxWidth(10);
  }

  public void loadData() {
    landlordTable.reload();
  }

  public void setLandlordTable(TenantFormPanel panel) {
    this.landlordTable = panel;
  }

  public void setTenant(Tenant tenant) {
    this.value = tenant;
  }

  public Tenant applyHeaderRenderer() {
    return this.value;
  }

  public Object getSelectedValue(int i) {
    // Needs a selected row; getSelectedRow returns -1 when none is selected.
    return getTable().getModel().getValueAt(getTable().getSelectedRow(),
        i);
  }
  
  public Object getValueAt3(int row, int column) {
    return getTable().getModel().getValueAt(row, column);
  }

  public Tenant getTenant() {
    return applyHeaderRenderer();
  }

  public Object getValueAt2(int row, int column) {
    return getValueAt3(row, column);
  }
}
