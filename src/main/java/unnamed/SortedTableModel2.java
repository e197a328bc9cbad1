/*
 * Sortable table model that reports every column as String and picks a comparator context for each
 * column: 0 for string dates, 3 for tenants, 5 for units, 6 for currency and any other for plain
 * strings.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

public class SortedTableModel2 extends SortableTableModel
{
	public SortedTableModel2( TableModel baseModel )
	{
		super( baseModel );
	}
	@Override
	protected int compare( int row1, int row2 )
	{
		int r;

		r = super.compare(row1, row2);
		// A comparison result of Integer.MAX_VALUE is turned into Integer.MIN_VALUE + 1 before it
		// is returned.
		if(r == Integer.MAX_VALUE)
			r = Integer.MIN_VALUE + 1;

		return r;
	}

	public Class getColumnClass( int column )
	{

		return String.class;
	}

	protected ComparatorContext getColumnComparatorContext( int column )
	{
		if ( 0 == column)
			return TableModelUtils.stringDateContext;
		if( 6 == column)
			return TableModelUtils.currencyContext;
		if( 5 == column)
			return TableModelUtils.unitContext;
		if( 3 == column)
			return TableModelUtils.tenantContext;
		return TableModelUtils.stringContext;
	}
}
