package unnamed;

import java.util.Comparator;

public class VendorComparator2 implements Comparator {

    /**
     * Orders entries by ascending id; comparing rather than subtracting avoids int overflow.
     */
    public int compareValues(ToDoEntry o1, ToDoEntry o2) {
        int id1 = o1.getId();
        int id2 = o2.getId();
        if (id1 == id2) {
            return 0;
        }
        if (id1 < id2) {
            return -1;
        }
        return 1;
    }

    public int compare(Object o1, Object o2) {
        return compareValues((ToDoEntry) o1, (ToDoEntry) o2);
    }
}
