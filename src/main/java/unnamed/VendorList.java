/*
 * Single shared cache of vendors: reload fetches them from VendorDao, puts a placeholder Vendor at
 * index 0 and stores the list, with loaded false while this runs.
 */
package unnamed;

import com.drarara.data.Vendor;

import java.util.Comparator;
import java.util.Vector;

/**
 * This class caches the list of vendors
 */
public class VendorList extends SortedItemList
{
	public static boolean loaded = false;
	private static VendorList instance = new VendorList();

	private VendorList()
	{
	}

	public static VendorList getInstance()
	{
		return instance;
	}

	public void reload()
	{
		loaded = false;

		Vector vector = VendorDao.loadVendors();
		vector.add(0, new Vendor(true));
		setItems(vector);
		loaded = true;
	}

	@Override
	public Comparator getComparator()
	{
		return new VendorComparator();
	}

	/**
	 * Overwrites index 0 of the vector getItems returns: filter 0 puts an empty Vendor there, and
	 * any other value puts a Vendor named "All".
	 */
	public Vector getFilteredVendors(int filter)
	{
		Vector vector = getItems();
		if (filter == 0)
		{
			vector.set(0, new Vendor());
		}
		else
		{
			vector.set(0, new Vendor("All"));
		}

		return vector;
	}
}
