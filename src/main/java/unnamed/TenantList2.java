/*
 * A single shared sorted list of tenants whose first slot holds a placeholder tenant. reload fills
 * the list from the database, with loaded false until it finishes. The getters replace slot 0 with
 * a fresh placeholder on each call.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.util.Comparator;
import java.util.Vector;

public class TenantList2 extends SortedItemList 
{
    public static boolean loaded = false;
    private TenantList2()
    {
    }
    
    private static TenantList2 instance = new TenantList2();
    
    public static TenantList2 getInstance()
    {
        return instance;
    }
    
    public Vector getItems()
	{
		Vector model = super.getItems();
		model.set(0, new Tenant(true));
		return model;
	}
    
    public Vector getItemsFor(int buildingId)
    {
    	if (buildingId == 0)
    		return getItems();
    	
    	Vector items = super.getItems();
    	// For any nonzero building the placeholder is labeled "All"; building 0 gets the plain
    	// placeholder.
    	items.set(0, new Tenant("All", "", true));
    	return items;
    }
    
    public void reload()
    {
        loaded = false;
        Vector model = TenantDao.loadAllTenants();
        setItems(model);
        markDirty();
        super.getItems();
        model.add(0, new Tenant(true));
        loaded = true;
    }
    
    public Comparator getComparator()
    {
        return new TenantComparator2();
    }
}
