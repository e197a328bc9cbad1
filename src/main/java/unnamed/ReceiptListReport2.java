package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Vector;

/**
 * List table of the receipts held by the owner's record. Mode 0 names the tenant of each
 * receipt, mode 1 its landlord; the last column holds the receipt itself and is hidden.
 */
public class ReceiptListReport2 extends InvoiceReportTable
{
	private ReceiptListPanel3 receipts;

	public ReceiptListReport2(ReceiptListPanel3 owner, int mode, String title)
	{
		super(owner, mode, title);
		receipts = owner;
	}

	@Override
	protected String getRecordWord()
	{
		return "Receipt";
	}

	@Override
	protected Vector getRecords()
	{
		return receipts.getReceipts();
	}

	/**
	 * Row layout: id, due date, tenant or landlord name, formatted amount, and the receipt itself
	 * in the hidden last column.
	 */
	@Override
	protected Object[] createRecordRow(Object element)
	{
		// Returning null leaves the element out of the table.
		if (!(element instanceof ToDoEntry))
			return null;
		ToDoEntry receipt = (ToDoEntry) element;
		// Receipts marked for deletion leave the list; the save deletes them.
		if (receipt.isDeleted())
			return null;
		String name;
		// A receipt with no landlord or no tenant shows a blank name instead of failing.
		if (mode == 1)
			name = receipt.getLandlord() == null ? "" : receipt.getLandlord().getDisplayName();
		else
			name = receipt.getTenant() == null ? "" : receipt.getTenant().getFullName();
		return new Object[] { Integer.toString(receipt.getId()), receipt.getDueDate(), name,
				MoneyFormat.format(receipt.getAmount()), receipt };
	}

	@Override
	public SortableTableModel createSortableModel(Object[][] data, Object[] columns)
	{
		return new DateSortableTableModel2(this, new ObjectTableModel(data, columns));
	}
}
