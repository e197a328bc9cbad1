package unnamed;

/**
 * Monthly amounts by unit: year, month, unit and amount.
 */
public class YearMonthUnitTableModel extends SubtotalTableModel5 {

	public YearMonthUnitTableModel(Object[][] rows) {
		super(rows);
	}

	public String[] getColumnNames() {
		// The names must follow the order of the values in each row: year, month, unit, amount.
		return new String[] { "Year", "Month", "Unit", "Amount" };
	}
}
