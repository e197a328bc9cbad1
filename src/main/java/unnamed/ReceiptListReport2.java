package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Date;
import java.util.Vector;

/**
 * List table of the receipts held by the owner's record. Mode 0 names the tenant of each
 * receipt, mode 1 its landlord; the last column holds the receipt itself and is hidden.
 */
public class ReceiptListReport2 extends UniqueTableModel
{
	private AbstractReportPanel owner;
	private int mode;

	public ReceiptListReport2(AbstractReportPanel owner, int mode, String title)
	{
		super(owner, title);
		this.owner = owner;
		this.mode = mode;
	}

	@Override
	public Object[] createHeaders()
	{
		return new String[] { "Receipt #", "Receipt Date", mode == 1 ? "Landlord" : "Tenant",
				"Total Receipt Amount", "data" };
	}

	@Override
	public Object[][] createRows()
	{
		Vector rows = new Vector();
		DatabaseRecord record = getListModel();
		Vector receipts = record == null ? null : record.getChildren();
		if (receipts != null)
		{
			for (int i = 0; i < receipts.size(); i++)
			{
				if (!(receipts.elementAt(i) instanceof ToDoEntry))
					continue;
				ToDoEntry receipt = (ToDoEntry) receipts.elementAt(i);
				String name;
				if (mode == 1)
					name = receipt.getLandlord() == null ? "" : receipt.getLandlord().getDisplayName();
				else
					name = receipt.getTenant() == null ? "" : receipt.getTenant().getFullName();
				rows.add(new Object[] { Integer.toString(receipt.getId()), receipt.getDueDate(), name,
						MoneyFormat.format(receipt.getAmount()), receipt });
			}
		}
		return (Object[][]) rows.toArray(new Object[rows.size()][]);
	}

	@Override
	public SortableTableModel createSortableModel(Object[][] data, Object[] columns)
	{
		return new DateSortableTableModel2(this, new ObjectTableModel(data, columns));
	}

	@Override
	public void configureColumns()
	{
		hideColumn(4);
	}

	@Override
	public void configureRenderers()
	{
		getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
		getColumnModel2().getColumn(3).setCellRenderer(new ColumnAlignRenderer(3));
	}

	@Override
	public void loadData()
	{
		owner.viewSelected();
	}
}
