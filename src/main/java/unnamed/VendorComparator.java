/*
 * Orders vendors with null vendors first, then placeholder vendors, then the rest by name. Names
 * are compared with String.compareTo, which is case-sensitive, so uppercase initials sort before
 * lowercase ones.
 */
package unnamed;

import com.drarara.data.Vendor;

import java.util.Comparator;

public class VendorComparator implements Comparator
{

    public VendorComparator()
    {
    }

    public int compareVendors(Vendor item1, Vendor item2)
    {
        if(item1 == null && item2 == null)
            return 0;
        if(item1 == null)
            return -1;
        if(item2 == null)
            return 1;
        if(item1.isPlaceholder())
            return -1;
        if(item2.isPlaceholder())
            return 1;
        return item1.getName().compareTo(item2.getName());
    }

    public int compare(Object tenant1, Object tenant2)
    {
        return compareVendors((Vendor)tenant1, (Vendor)tenant2);
    }
}
