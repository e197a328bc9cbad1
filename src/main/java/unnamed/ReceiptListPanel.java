package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Tenant;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class ReceiptListPanel extends SortableTablePanel
{
	private ReceiptListPanel4 controller;
	public static final String[] columnNames = {"Receipt #", "Receipt Date", "Tenant", "Total Receipt Amount", "data"};
	private ColumnAlignRenderer amountRenderer = new ColumnAlignRenderer(3);
	private String dateRange = "+/- 1 month";
	private int tenantFilter = -1;
	
	public ReceiptListPanel()
	{
		super("2612051238am");
	}
	
	protected void setController(ReceiptListPanel4 controller)
	{
		this.controller = controller;	
	}

	@Override
	public void configureRenderers()
	{
		this.getColumnModel2().getColumn(3).setCellRenderer(this.amountRenderer);
		this.getTable().setDefaultRenderer(Date.class, new DateCellRenderer()); 
		this.getTable().setDefaultRenderer(Tenant.class, new TenantCellRenderer2()); 
	}
	
	@Override
	public Object[] createHeaders()
	{
		return columnNames;
	}
	
	public void sortByDefaultColumn()
	{
		this.hideColumn(4);
	}
	
	@Override
	public SortableTableModel createSortableModel(Object[][] data, Object[] columns)
	{
		return new LedgerTableModel2(this, 
			new ObjectTableModel(data, columns));
	}
	
	@Override
	public void loadData()
	{
		this.controller.viewSelected();
	}
	
	@Override
	public Object[][] createRows()
	{
		try
		{
			// Both filters are read at call time, so loadPreference and setTenantFilter take
			// effect on the next load.
			Vector entries = ReceiptDao.findByFilter(this.dateRange, this.tenantFilter);
			Object[][] rows = new Object[entries.size()][];
			Iterator i = entries.iterator();
			int rowIndex = 0;
			while (i.hasNext())
			{
				ToDoEntry entry = (ToDoEntry)i.next();
				// Each row holds the id as text, the due date, the tenant, the formatted amount
				// and the entry; e.g. three entries give a 3 by 5 array.
				rows[rowIndex] = new Object[] {Integer.toString(entry.getId()), entry.getDueDate(), entry.getTenant(), MoneyFormat.format(entry.getAmount()), entry};
				rowIndex += 1;
			}
			
			return rows;
		}
		catch (DatabaseException e)
		{
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("Error loading the receipts from the database : " + e.getMessage(), e);
			// On a database error the user is told and null is returned in place of rows.
			return null;
		}
	}
	
	protected Vector installHeaderListener() throws DatabaseException
	{
		// An empty selection returns an empty Vector without a database call; otherwise the ids
		// are gathered in selection order and fetched in one findByIds call.
		int[] selected = this.getTable().getSelectedRows();
		if (selected.length <= 0)
			return new Vector();
		
		int[] ids = new int[selected.length];
		for (int i = 0; i < selected.length; i++)
		{
			ids[i] = ((ToDoEntry)this.getTable().getModel().getValueAt(selected[i], 4)).getId();
		}
			
		return ReceiptDao.findByIds(ids);
	}
	
	public ToDoEntry applyHeaderRenderer() throws DatabaseException
	{
		// The selected row's entry is re-read by id and has its charges applied before it is
		// returned.
		ToDoEntry target = ReceiptDao.findById(((ToDoEntry)this.getTable().getModel().getValueAt(this.getTable().getSelectedRow(), 4)).getId());
		ReceiptDao.applyCharges(target);
		
		return target;
	}
	
	/**
	 * Returns the entry held in the row itself, with no database access.
	 */
	public ToDoEntry getReceiptAt(int row)
	{
		return (ToDoEntry)this.getTable().getModel().getValueAt(row, 4);
	}
	
	public void loadPreference(String dateRange)
	{
		this.dateRange = dateRange;
	}
	
	public void setTenantFilter(int id)
	{
		this.tenantFilter = id;
	}

	@Override
	public void configureColumns() {
	    sortByDefaultColumn();
	}

	/**
	 * The list's selection mode (2: any rows).
	 */
	public void setDateRange(int selectionMode)
	{
		setSelectionMode(selectionMode);
	}

	public void refreshData()
	{
		refresh();
	}

	public Vector getSelectedReceipts() throws DatabaseException
	{
		return installHeaderListener();
	}

	public ToDoEntry getSelectedReceipt() throws DatabaseException
	{
		return applyHeaderRenderer();
	}
}
