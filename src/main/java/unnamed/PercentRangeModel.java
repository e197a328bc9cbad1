/*
 * Currency field that its constructor limits to the range 0 to 100.
 */
package unnamed;

public class PercentRangeModel extends CurrencyField {
    private double minimum = 0, maximum = 100;

    public PercentRangeModel() {
        setRange(minimum, maximum);
    }
}
