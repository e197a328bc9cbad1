/*
 * Holds a progress level as an index from 0 to 6 into NAMES, with CODES mapping each name back to
 * its index. A new instance starts at 1, Not started.
 */
package unnamed;

import java.util.HashMap;

public class CompletionStatus {

    public CompletionStatus() {
        status = 1;
    }

    private static final String NAMES[] = {
            "Estimated", "Not started", "Started", "Partially completed", "Half completed", "Mostly completed", "Completed"
    };
    private int status;
    /**
     * Each key must equal NAMES at the mapped index; codeFor returns null for any other string.
     */
    private static final HashMap CODES;

    static {
        CODES = new HashMap();
        CODES.put("Estimated", new Integer(0));
        CODES.put("Not started", new Integer(1));
        CODES.put("Started", new Integer(2));
        CODES.put("Partially completed", new Integer(3));
        CODES.put("Half completed", new Integer(4));
        CODES.put("Mostly completed", new Integer(5));
        CODES.put("Completed", new Integer(6));
    }

    public static Integer codeFor(String s) {
        return (Integer) CODES.get(s);
    }

    /**
     * Returns the shared array itself, so a caller that changes it changes the names every
     * instance prints.
     */
    public static String[] getNames() {
        return NAMES;
    }

    /**
     * There is no range check here; getName and toString index NAMES and throw for values outside
     * 0 to 6.
     */
    public void setStatus(int i) {
        status = i;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return NAMES[status];
    }

    @Override
    public String toString() {
        return NAMES[status];
    }

}
