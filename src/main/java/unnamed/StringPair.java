/*
 * Database record holding two strings, both empty by default. The first string can only be set
 * through the constructor.
 */
package unnamed;

public class StringPair extends DatabaseRecord {
    private String first = "";
    private String second = "";

    public StringPair() {
    }

    public StringPair(String s1, String s2) {
        first = s1;
        second = s2;
    }

    /**
     * The pair counts as blank if either string is blank, not only when both are.
     */
    public boolean isBlank() {
        if (StringUtil.isBlank(first)) {
            return true;
        }
        if (StringUtil.isBlank(second)) {
            return true;
        }
        return false;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
