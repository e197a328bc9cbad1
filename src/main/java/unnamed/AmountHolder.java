/*
 * Mutable holder for one double amount, starting at zero.
 */
package unnamed;

public class AmountHolder  {
    public double amount = 0.0;

    public AmountHolder() {

    }

    public AmountHolder(double value) {
        amount = value;
    }
}
