/*
 * Lists invoices in a sortable table whose rows come from InvoiceScheduler.runScheduledInvoices.
 * Each row holds the invoice date, tenant name, start and end dates and the formatted total. A
 * hidden sixth column holds the IndexedRow itself, which getInvoiceAt, getTransaction and
 * installHeaderListener read back by row. Loading is passed to the owning report panel's
 * viewSelected.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

import javax.swing.SwingConstants;

/**
 * The table of invoices is implemented in this class
 */
public class InvoiceTablePanel extends SelectableListPanel
{
	private AbstractReportPanel owner;
	public static final String[] columnNames = new String[] {"Invoice Date", "Tenant", "Start Date", "End Date", "Total Invoice Amount", "data"} ;

	public InvoiceTablePanel( AbstractReportPanel panel )
	{
		super( panel, "2612050316pm" );
		owner = panel;
	}

	@Override
	public SortableTableModel createSortableModel( Object[][] data, Object[] columns )
	{
		return new DateAwareSortableTableModel( this, new ObjectTableModel(data, columns));
	}

	public void applyColumnWidths()
	{
		// Column 5 holds the IndexedRow objects, so it is hidden rather than shown.
		hideColumn(5);
	}

	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
	}

	@Override
	public void loadData()
	{
		owner.viewSelected();
	}

	@Override
	public Object[][] createRows()
	{
		Object[][] data;
		IndexedRow[] loadedList;

		try{
			loadedList = InvoiceScheduler.runScheduledInvoices();
			// No invoices, whether null or an empty array, gives null instead of an empty table.
			if(loadedList == null)
				return null ;
			if(loadedList.length <= 0)
				return null ;
			applyHeaderRenderer();
			data = new Object[ loadedList.length ][];
			for(int j=0;j<loadedList.length;j++)
				data[j] = new Object[] { loadedList[j].getInvoiceDate(),loadedList[j].getTenant().getFullName(),loadedList[j].getStartDate(),loadedList[j].getEndDate(),MoneyFormat.format(loadedList[j].getTotal()),loadedList[j] };
			return data;
		}
		catch(ReportException2 ex){
			Logger.logException( ex );
			// A load failure is logged, reported with a message and also yields null.
			ErrorReporter.reportExceptionWithMessage( "Error loading invoices information from the database", ex, false);
			return null ;
		}
	}

	@Override
	public void configureRenderers(  )
	{
		getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
		// String cells, such as the formatted total, are right-aligned.
		getTable().setDefaultRenderer( String.class,new ColumnAlignRenderer(SwingConstants.RIGHT));
	}

	public IndexedRow installHeaderListener()
	{
		return (IndexedRow)getTable().getModel().getValueAt(getTable().getSelectedRow(), 5);
	}

	public IndexedRow getInvoiceAt( int row )
	{
		return (IndexedRow)getTable().getModel().getValueAt(row, 5);
	}

	/**
	 * Rows of the selected suggested invoices, for getTransaction.
	 */
	public int[] getSuggestionIds()
	{
		// Indices of all selected rows, each of which can be passed to getTransaction.
		return getTable().getSelectedRows();
	}

	public IndexedRow getTransaction( int row )
	{
		return getInvoiceAt(row);
	}

	@Override
	public Object[] createHeaders()
	{
		return columnNames;
	}

	public void applyHeaderRenderer()
	{
	}

	@Override
	public void configureColumns() {
	    applyColumnWidths();
	}
}
