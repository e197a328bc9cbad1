/*
 * Builds the rows of a sortable list from a Vector of records, through protected hooks for the
 * record word, the record source and the row layout, which subclasses can override to list other
 * kinds. Setting the invoices refreshes the table at once.
 */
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
	protected int mode;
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
		String word = getRecordWord();
		// With the default word the headers are Invoice #, Invoice Date, Tenant or Landlord, Total
		// Invoice Amount and data.
		return new String[] { word + " #", word + " Date", mode == 1 ? "Landlord" : "Tenant",
				"Total " + word + " Amount", "data" };
	}

	protected String getRecordWord()
	{
		return "Invoice";
	}

	protected Vector getRecords()
	{
		return invoices;
	}

	/**
	 * The row for one record, or null when the element is not of the listed kind.
	 */
	protected Object[] createRecordRow(Object element)
	{
		if (!(element instanceof Invoice))
			return null;
		Invoice invoice = (Invoice) element;
		String name;
		// A missing tenant or landlord shows as an empty name.
		if (mode == 1)
			name = invoice.getOwner() == null ? "" : invoice.getOwner().getDisplayName();
		else
			name = invoice.getTenant() == null ? "" : invoice.getTenant().getFullName();
		// The fifth element is the Invoice itself, in the column configureColumns hides.
		return new Object[] { Integer.toString(invoice.getId()), invoice.getEndDate(), name,
				MoneyFormat.format(invoice.getAmount()), invoice };
	}

	@Override
	public Object[][] createRows()
	{
		Vector rows = new Vector();
		Vector records = getRecords();
		// A null record list gives an empty table.
		if (records != null)
		{
			for (int i = 0; i < records.size(); i++)
			{
				Object[] row = createRecordRow(records.elementAt(i));
				// Elements of other types are left out, so the table can have fewer rows than
				// records.
				if (row != null)
					rows.add(row);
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
		// Column 3 is the formatted amount.
		getColumnModel2().getColumn(3).setCellRenderer(new ColumnAlignRenderer(3));
	}

	@Override
	public void loadData()
	{
		// Reloading is left to the owner's viewSelected.
		owner.viewSelected();
	}
}
