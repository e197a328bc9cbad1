package unnamed;

/**
 * An invoice with an extra index, which is -1 until it is set.
 */
public class IndexedRow extends Invoice {
    private int index2 = -1;

    public int getIndex2() {
          return index2;
    }

    public void setIndex2(int i) {
          index2 = i;
    }
}
