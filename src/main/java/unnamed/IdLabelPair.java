/*
 * Immutable pairing of an integer id with a display label, both fixed at construction.
 */
package unnamed;

class IdLabelPair {
    private int id;

    private String label;


    public IdLabelPair(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

}
