/*
 * Ledger entry carrying one extra int, which stays -1 until setValue is called.
 */
package unnamed;

public class IntHolder extends LedgerEntry {
    private int value;
    
    public IntHolder() {
        super();
        value = -1;
    }
    
    public int getValue() {
        return value;
    }
    
    public void setValue(int value) {
        this.value = value;
    }
}
