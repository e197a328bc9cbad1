/*
 * Keeps a list of items that is sorted lazily: each change only marks the list dirty, and the next
 * getItems call sorts it in place with the subclass comparator.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

abstract public class SortedItemList {
    private Vector items = new Vector();
    private boolean dirty = false;

    public abstract Comparator getComparator();

    public static void flushAll() throws ReportException2 {
        // Reloads each shared list and cache in turn; an exception from one of them stops the
        // reloads after it.
        TenantList2.getInstance().reload();
        VendorList.getInstance().reload();
        BuildingCache.getInstance().reload();
        LateFeeSection.getInstance().reload();
        FilterChoices.getInstance().reload();
        ReportTemplateRegistry.getInstance().reload();
    }

    public Vector getItems() {
        if (dirty) {
            Collections.sort(items, getComparator());
            dirty = false;
        }
        return items;
    }

    public void markDirty() {
        dirty = true;
    }

    public void setItems(Vector items) {
        // Does not mark the list dirty, so the new vector is returned in its given order until a
        // change or markDirty.
        this.items = items;
    }

    public void removeItem(Object object) {
        items.remove(object);
        dirty = true;
    }
    public void updateItem(Object object) {
        // Matching uses equals, so an equal element is replaced in place; otherwise the item is
        // appended.
        if (items.indexOf(object) < 0) {
            addItem(object);
        } else {
            items.setElementAt(object, items.indexOf(object));
            dirty = true;
        }
    }
    public void addItem(Object item) {
        items.add(item);
        dirty = true;
    }
}
