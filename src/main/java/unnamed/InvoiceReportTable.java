package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Date;
import java.util.Vector;


/**
 * List table of invoices. Mode 0 names the tenant of each invoice, mode 1 its landlord; the last
 * column holds the Invoice itself and is hidden.
 */
public class InvoiceReportTable extends UniqueTableModel
{
	private AbstractReportPanel owner;
	private int mode;
	private Vector invoices;

	public InvoiceReportTable(AbstractReportPanel owner, int mode, String title)
	{
		super(owner, title);
		this.owner = owner;
		this.mode = mode;
	}

	public InvoiceReportTable(AbstractReportPanel owner, int mode, Vector invoices)
	{
		super(owner, owner.getTitle());
		this.owner = owner;
		this.mode = mode;
		setInvoices(invoices);
	}

	public void setInvoices(Vector invoices)
	{
		this.invoices = invoices;
		refresh();
	}

	/**
	 * Shows the invoices held by the record.
	 */
	public void setInvoices(DatabaseRecord record)
	{
		setListModel(record);
		setInvoices(record == null ? null : record.getChildren());
	}

	@Override
	public Object[] createHeaders()
	{
		return new String[] { "Invoice #", "Invoice Date", mode == 1 ? "Landlord" : "Tenant",
				"Total Invoice Amount", "data" };
	}

	@Override
	public Object[][] createRows()
	{
		Vector rows = new Vector();
		if (invoices != null)
		{
			for (int i = 0; i < invoices.size(); i++)
			{
				if (!(invoices.elementAt(i) instanceof Invoice))
					continue;
				Invoice invoice = (Invoice) invoices.elementAt(i);
				String name;
				if (mode == 1)
					name = invoice.getOwner() == null ? "" : invoice.getOwner().getDisplayName();
				else
					name = invoice.getTenant() == null ? "" : invoice.getTenant().getFullName();
				rows.add(new Object[] { Integer.toString(invoice.getId()), invoice.getDate(), name,
						MoneyFormat.format(invoice.getAmount()), invoice });
			}
		}
		return (Object[][]) rows.toArray(new Object[rows.size()][]);
	}

	@Override
	public SortableTableModel createSortableModel(Object[][] data, Object[] columns)
	{
		return new ReportSortableModel2(this, new ObjectTableModel(data, columns));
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
