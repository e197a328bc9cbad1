package unnamed;

import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

/**
 * Groups items by key and sums their amounts; subclasses supply getKey and getAmount.
 */
public class TotalsCalculator {

    /**
     * May be overridden by a subclass.
     * @param item must be a specific instance of a class passed to totalByKey.
     */
    protected Object getKey(Object item) {
        return null;
    }

    /**
     * May be overridden by a subclass.
     * @param item must be a specific instance of a class passed to totalByKey.
     */
    protected double getAmount(Object item, boolean paymentItems, boolean maintenanceItems) {
        // With the default getAmount every total is NaN, so subclasses must override it.
        return Double.NaN;
    }

    /**
     * Returns key to Double totals; null keys form their own group, and an empty vector gives an
     * empty map.
     */
    public HashMap totalByKey(Vector items, boolean paymentItems, boolean maintenanceItems) {
        HashMap savings = new HashMap();
        for (Object object : items) {
            Object key = getKey(object);
            AmountHolder entry = (AmountHolder)savings.get(key);
            if (entry == null) {
                entry = new AmountHolder();
                savings.put(key, entry);
            }
            // Mutable holders avoid re-boxing a Double on every addition.
            entry.amount += getAmount(object, paymentItems, maintenanceItems);
        }
        // now convert amount objects to doubles
        HashMap map = new HashMap();
        Set keys = savings.keySet();
        for (Object searchKey : keys) {
            AmountHolder entry = (AmountHolder)savings.get(searchKey);
            // entry isn't null because it's been filled from savings.
            map.put(searchKey, new Double(entry.amount));
        }
        return map;
    }
}
