/*
 * Subtotal table model whose four columns are Year, Month, Account and Amount.
 */
package unnamed;

public class YearlyAmountTableModel extends SubtotalTableModel5 {
	public YearlyAmountTableModel(Object data[][]) {
		super(data);
	}

	@Override
	public String[] getColumnNames() {
		return new String[] {
				"Year", "Month", "Account", "Amount"
		};
	}
}
