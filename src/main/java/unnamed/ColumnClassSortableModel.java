/*
 * A sortable wrapper that reports every column as String but compares column 1 numerically and all
 * other columns as text.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import javax.swing.table.TableModel;

public class ColumnClassSortableModel extends SortableTableModel 
{
	public ColumnClassSortableModel(TableModel model)
	{
		super(model);
	}

	public Class getColumnClass(int columnIndex)
	{
		return String.class; 
	}
	
	protected ComparatorContext getColumnComparatorContext(int column)
	{
		// So in column 1 a value of 9 sorts before 10, while text comparison would put "10" first.
		if(1 == column)
			return TableModelUtils.numberContext;
		else
			return TableModelUtils.stringContext;
	}

}
