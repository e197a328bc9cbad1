package unnamed;

import com.drarara.data.Tenant;

/**
 * Base panel showing a table model for one tenant.
 */
public abstract class TenantFormPanel extends BaseTabPanel {
    private TenantSelectableTable model;
    private Tenant tenant;
    
    abstract public TenantSelectableTable createModel();
    
    /**
     * createModel is called from this constructor, before the subclass fields are set, and the
     * tenant is still null at this point.
     */
    public TenantFormPanel()  {
        super(null);
        this.model = createModel();
        model.setTenant(tenant);
        buildPanel();
    }

    /**
     * Reloads the panel by calling onViewSelected.
     */
    public void reload() {
        onViewSelected();
    }
    
    @Override
    public SortableTablePanel getModel() {
        // Passes the current tenant to the model each time before returning it.
        this.model.setTenant(tenant);
        return model;
    }
    
    
    /**
     * Sets the tenant and passes it on to the model.
     */
    public void setTenant(Tenant tenant1) {
        this.tenant = tenant1;
     model.setTenant(tenant1);
    }

    public Tenant getTenant() {
        return tenant;
      }
    
    /**
     * Refreshes the table model.
     */
    public void refreshModel() {
        model.refresh();
    }
        
    @Override
    public void onViewSelected() {
    } 

    @Override
    public void onNewItem() {
    }

    @Override
    public void onDeleteSelected() {
    }
}
