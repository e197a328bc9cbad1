/*
 * Inserts a subtotal row each time the text in column 2 changes from one row to the next, then
 * appends a final row with the last group's total. Only adjacent rows are grouped, so rows must
 * already be ordered by column 2 for each item to get one subtotal.
 */
package unnamed;

import java.util.Vector;

public class SubtotalTableModel5 extends DataTableModel{

	public SubtotalTableModel5(Object[][] rows){
		super(rows);
	}

	public void configureColumns(){
		double total = 0.00;

		// An empty model gets no rows added at all, not even the final total row.
		if(getRowCount() <= 0){
			return;
		}

		Vector source = getDataVector();
		Vector row = (Vector)source.elementAt(0);
		String currentItem = (String)row.elementAt(2);
		// number of subtotal rows inserted so far; each one shifts the remaining rows down
		int report = 0;
		int size = source.size();
		for(int report1 = 0; report1 < size; report1++){
			// Offsetting by report skips the subtotal rows already inserted; for items A, A, B
			// with amounts 1, 2 and 4, a subtotal for 3 goes in at index 2, B moves to index 3,
			// and the final row holds 4.
			row = (Vector)source.elementAt(report1 + report);
			double currentAmount = MoneyFormat.parse(row.elementAt(3).toString());
			String nextItem = (String)row.elementAt(2);
			if(!currentItem.equals(nextItem)){
				Vector subtotalRow = new Vector();
				for(int rowI = 0; rowI < 4; rowI++)	
					subtotalRow.add(new TextValue());
				subtotalRow.setElementAt(new TextValue(MoneyFormat.format(total)), 3);
				insertRow(report1 + report++, subtotalRow);
				currentItem = nextItem;
				// The running total restarts at the amount of the row that opened the new group.
				total = currentAmount;
				continue;
			}	
			total += currentAmount;
		}

		addTotalRow(total);
	}

	protected void addTotalRow(double total)
	{
		Vector totalRow = new Vector();

		for(int row = 0; row < 4; row++)	
			totalRow.add(new TextValue());

		totalRow.setElementAt(new TextValue(MoneyFormat.format(total)), 3);

		addRow(totalRow);
	}


}
