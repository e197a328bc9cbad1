/*
 * Orders tenants with nulls first, then placeholder tenants, then by the rank PRIORITY_RANK gives
 * each tenant's getLedgerTotal value, and finally by full name.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.util.Comparator;

class TenantComparator2 implements Comparator
{

    // sort rank for each of the five tenant status values
    static 
    {
        PRIORITY_RANK = (new int[] {
            0, 4, 3, 1, 2
        });
    }

    public int compareTenants(Tenant item1, Tenant item2)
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
        int priorityRank = comparePriority(item1.getLedgerTotal(), item2.getLedgerTotal());
        if(priorityRank != 0)
            return priorityRank;
        int nameRank = item1.getFullName().compareTo(item2.getFullName());
        if(nameRank != 0)
            return nameRank;
        else
            return 0;
    }

    private int comparePriority(int ledgerTotal1, int ledgerTotal2)
    {
        // getLedgerTotal is used as an index into the five-entry table, so it must lie in 0 to 4;
        // values 3 and 1 give ranks 1 and 4, so the tenant with 3 sorts first.
        int priority1 = PRIORITY_RANK[ledgerTotal1];
        int priority2 = PRIORITY_RANK[ledgerTotal2];
        if(priority1 < priority2)
            return -1;
        return priority1 <= priority2 ? 0 : 1;
    }

    public int compare(Object tenant1, Object tenant2)
    {
        // Both arguments are cast to Tenant, so any other element type throws ClassCastException.
        return compareTenants((Tenant)tenant1, (Tenant)tenant2);
    }

    static int PRIORITY_RANK[];

}
