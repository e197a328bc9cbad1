/*
 * Table panel listing every scheduled account entry. createRows loads the entries from
 * ScheduledAccountEntryDao and builds five-value rows, the last value being the entry itself.
 * configureColumns hides that fifth column, and getSelectedEntry, applyHeaderRenderer and
 * getEntryAt read the entry back from model column 4. The static instance field remembers the most
 * recently built panel so the static installHeaderListener can reload it.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.accountdata.Category;

import java.util.Date;

/**
 * Data model for JTable 
 */
public class EntriesPanel extends SelectableListPanel
{

	private static final String[] columnNames =
		{
			"Start Date",
			"Description",
			"Category",
			"Amount",
			"Scheduled Account Entry" };
	private TransactionCellRenderer cellRenderer = null;
	
	/**
	 * Set by each constructor call; installHeaderListener throws NullPointerException if no panel
	 * has been constructed yet.
	 */
	private static EntriesPanel instance;
    public static void installHeaderListener()
    {
        instance.reload();
    }
	public EntriesPanel(AbstractReportPanel reportPanel)
	{
		super(reportPanel,"2612051243am");
		EntriesPanel.instance = this;
	}

	/**
	 * Creates the row data for the model.
	 * 
	 * @return the rows of the model
	 */
	public Object[][] createRows() 
	{
		Object[][] rowData = null;
		ScheduledAccountEntry[] transactions = null;
		try
		{
			transactions =
				ScheduledAccountEntryDao.getAllEntries();
		}
		catch (ReportException2 ex)
		{
			Logger.logException(ex);
			ErrorReporter.reportExceptionWithMessage("Error loading entries information from the database",
													  ex, false);
			// A database error, a null result and an empty result all make createRows return null
			// rather than an empty array.
			return null;											  
		}

		if (transactions == null)
			return null;
			
		if (transactions.length <= 0)
			return null;	

		// Hook run only when there is at least one entry; empty in this class.
		onRowsLoaded();
		rowData = new Object[transactions.length][];
		for (int i = 0; i < transactions.length; i++)
		{
			ScheduledAccountEntry entry = 
				transactions[i];

			// Values follow the order of columnNames, with the entry object in column 4 so it can
			// be read back after selection.
			rowData[i] = new Object[] {
				entry.getStartDate(),
				entry.getDescription(),
				getCategoryName(entry.getCategory()),
				formatAmountPaid(entry),
				entry };
		}
		return rowData;
	}

	public SortableTableModel createSortableModel(Object[][] rowData,Object[] columnNames)
	{
		return new DateSortableTableModel(this,new 
			ObjectTableModel(rowData,columnNames));
	}
	
	public void registerRenderers()
	{
		// Installs the renderer once only; String and Date columns share the same instance.
		if (cellRenderer != null) return;
		cellRenderer = new TransactionCellRenderer(this);
		this.getTable().setDefaultRenderer(String.class, cellRenderer);
		this.getTable().setDefaultRenderer(Date.class, cellRenderer);
	}

	private String formatAmountPaid(PaymentEntry entry)
	{
		// An empty formatted amount gives ""; otherwise the formatted text is passed through
		// MoneyFormat.formatAmount.
		return StringUtil.isEmpty(entry.getAmountPaidFormatted())
			? ""
			: MoneyFormat.formatAmount(entry.getAmountPaidFormatted());
	}

	public String formatEntryAmount(ScheduledAccountEntry entry)
	{
		return formatAmountPaid(entry);
	}

	public ScheduledAccountEntry getSelectedEntry()
	{
		return applyHeaderRenderer();
	}

	private String getCategoryName(Category category)
	{
		if (category != null)
			return category.getName();
		else
			return "";
	}

	/**
	 * Returns the selected scheduled entry.
	 * 
	 * @return the selected scheduled entry
	 */
	public ScheduledAccountEntry applyHeaderRenderer()
	{
		// Reads the entry object from column 4 of the table's model at the table's selected row.
		return (ScheduledAccountEntry) getTable().getModel().getValueAt(
			getTable().getSelectedRow(), 4);
	}

	public ScheduledAccountEntry getEntryAt(int viewRow)
	{
		return (ScheduledAccountEntry) getTable().getModel().getValueAt(
			viewRow, 4);
	}

	public Object[] createHeaders()
	{
		return columnNames;
	}
	
	public void onRowsLoaded()
	{
	}

	public void configureColumns()
	{
		// Widths for the four visible columns; column 4 holds the entry object and is hidden.
		setColumnWidth(0,30);
		setColumnWidth(1,200);
		setColumnWidth(2,75);
		setColumnWidth(3,75);
		hideColumn(4);
	}
	

	@Override
	public void configureRenderers() {
		registerRenderers();
	}
}
