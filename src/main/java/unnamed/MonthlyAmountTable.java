/*
 * Subtotal table model for rows of year, month, building and amount.
 */
package unnamed;

public class MonthlyAmountTable extends SubtotalTableModel5
{
	public MonthlyAmountTable( Object[][] dataVals )
	{
		super( dataVals );
	}

	@Override
	public String[] getColumnNames()
	{
		return new String[] {"Year", "Month", "Building", "Amount"};
	}
}
