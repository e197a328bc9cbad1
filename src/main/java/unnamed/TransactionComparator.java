package unnamed;

import java.util.Comparator;

/**
 * Sorts the PaymentEntries by building unit name.
 */
public class TransactionComparator implements Comparator
{

    /**
     * Compares the two PaymentEntries by building-unit name, then 
     * by the date paid of the entries.
     * @param entry1 first transaction
     * @param entry2 next transaction
     * @return comparison results
     */
    public int compareEntries(
            PaymentEntry entry1,
            PaymentEntry entry2)
    {
        // An entry with no building unit sorts as an empty name, so before all named units.
        String nam1 = "";
        if (null!=entry1.getBuildingUnit())
            nam1 = entry1.getBuildingUnit().getName();
        String nam2 = "";
        if (null!=entry2.getBuildingUnit())
            nam2 = entry2.getBuildingUnit().getName();
        
        if (nam1.compareTo(nam2)!=0)
            return nam1.compareTo(nam2);
        
        // Ties on name fall back to the paid date; a null paid date on entry1 throws.
        return entry1.getDatePaid().compareTo(entry2.getDatePaid());
        
    }    

    public int compare(Object o1, Object o2)
    {
        return compareEntries((PaymentEntry)o1,(PaymentEntry)o2);
    }
    
}
