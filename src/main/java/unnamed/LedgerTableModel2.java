/*
 * Wraps a receipt list table model for sorting and gives each column a class and a comparator
 * context. Column 1 holds dates, column 2 holds tenants and the rest are text. getColumnClass and
 * getColumnComparatorContext must be kept in step whenever columns move.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Tenant;

import java.util.Date;

import javax.swing.table.TableModel;

class LedgerTableModel2 extends SortableTableModel {

	final ReceiptListPanel owner;

	LedgerTableModel2(ReceiptListPanel file, TableModel model)
	{
		super(model);

		owner = file;
	}

  public Class getColumnClass(int column)
	{
	  // column 1 holds dates, column 2 tenants
	  if (column == 1)
		{
		  return Date.class;
		}
		else if (column == 2)
		{
		  return Tenant.class;
		}
		else
		{
		  return String.class;
		}
	}

  /**
   * Column 0 sorts with secondComparator and column 3 with nameComparator, although both are typed
   * as String. Any column past 3 uses plainComparator.
   */
  protected ComparatorContext getColumnComparatorContext(int column)
	{
	  if (column == 0)
		{
		  return SortableTablePanel.secondComparator;
		}
		else if (column == 3)
		{
		  return SortableTablePanel.nameComparator;
		}
		else if (column == 1)
		{
		  return SortableTablePanel.dateComparator;
		}
		else if (column == 2)
		{
		  return SortableTablePanel.tenantComparator;

		}

		return SortableTablePanel.plainComparator;

	}
}
