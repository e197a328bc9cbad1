package unnamed;

/**
 * Keeps a running sum of added amounts, starting at zero.
 */
class Accumulator {
    private double total;

    protected void add(double amount) {
        total += amount;
    }

    protected double getTotal() {
        return total;
    }
}
