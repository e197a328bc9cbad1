/*
 * Sorts a wrapped table model with JIDE, reporting every column as text and choosing a comparator
 * context for each column index.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

public class ColumnSortableTableModel5 extends SortableTableModel {

	public ColumnSortableTableModel5( TableModel testModel ) {
		super( testModel );
	}

	@Override
	protected int compare( int iRow1, int iRow2 ) {
		int iResult = super.compare( iRow1, iRow2 );

		// Only a result of exactly Integer.MAX_VALUE is flipped to its negative, so those row
		// pairs order the opposite way; every other result passes through unchanged.
		if( iResult == Integer.MAX_VALUE ) {

			iResult = -Integer.MAX_VALUE;
		}
		return iResult;
	}

	public Class getColumnClass( int columnIndex ) {
		return String.class;
	}

	protected ComparatorContext getColumnComparatorContext( int iColumn ) {
		// Column 0 uses the date-string context, 6 currency and 5 number; any other index uses
		// plain string comparison.
		if( 0 == iColumn ) {
			return TableModelUtils.stringDateContext;
		} else if( 6 == iColumn ) {
			return TableModelUtils.currencyContext;
		} else if( 5 == iColumn ) {
			return TableModelUtils.numberContext;
		} else {
			return TableModelUtils.stringContext;
		}
	}
}
