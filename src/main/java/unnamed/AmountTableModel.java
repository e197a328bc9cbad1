/*
 * Gives the subtotal model its four column headings: year, month, building, amount.
 */
package unnamed;

public class AmountTableModel extends SubtotalTableModel5 {

    public AmountTableModel(Object[][] values) {
        super(values);
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"Year", "Month", "Building", "Amount"};
    }
}
