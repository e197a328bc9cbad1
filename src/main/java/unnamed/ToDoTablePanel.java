package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

/**
 * This class builds the table of the ToDo list.<br><br>
 * <b>Table Column Names:</b> Date, Description, Status, Priority, Comment, data
 */
public class ToDoTablePanel extends SortableTablePanel
{
	private ToDoListPanel owner;
	public static final String[] columnNames = new String[] { "Date", "Description", "Status", "Priority", "Comment", "data"};

	/**
	 * Constructor which calls the constuctor of the parent SortableTablePanel
	 */
	public ToDoTablePanel( )
	{
		super( "2612051236am");
	}

	@Override
	public void configureColumns()
	{
		setColumnWidth(0, 10);
		setColumnWidth(1, 100);
		setColumnWidth(2, 25);
		setColumnWidth(3, 25);
		setColumnWidth(4, 100);
		// Column 5 holds the PriorityNote objects and is hidden.
		hideColumn( 5 );
	}
	
	protected void setOwner( ToDoListPanel hostWorkArea )
	{
		owner = hostWorkArea;
	}

	@Override
	public Object[] createHeaders()
	{
		return columnNames;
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
		PriorityNote[] notes = null;

		try{
			notes = ToDoDao.findAll();
		}
		catch( ReportException2 ex ){
			Logger.logException( ex );
			ErrorReporter.reportExceptionWithMessage( "Error loading ToDo list from the database", ex, false);
			// On a load error the error is logged and reported, and the table gets null rows.
			return null ;
		}
		data = new Object[ notes.length ][];
		for( int j = 0 ; j < notes.length ; j++ ){
			// Recurrence days and priority are boxed as Integer under the Status and Priority
			// headings.
			data[j] = new Object[] { notes[j].getDate(), notes[j].getTitle(), new Integer(notes[j].getRecurrenceDays()), new Integer(notes[j].getPriority()), notes[j].getNote(), notes[j] };
		}
		return data;
	}

	@Override
	public SortableTableModel createSortableModel( Object[][] data, Object[] columns )
	{
		return new ToDoSortModel( this, new ObjectTableModel(data, columns));
	}

	@Override
	public void configureRenderers(  )
	{
		getTable().setDefaultRenderer( Date.class, new DateCellRenderer() );
		// String cells use an IntegerFormatCellRenderer given this panel.
		getTable().setDefaultRenderer( String.class, new IntegerFormatCellRenderer( this ) );
	}

	public PriorityNote installHeaderListener()
	{
		// Reads the selected row's note from the model's hidden column.
		return (PriorityNote)getTable().getModel().getValueAt(getTable().getSelectedRow(), 5);
	}

	public PriorityNote getToDoAt( int row )
	{
		return (PriorityNote)getTable().getModel().getValueAt(row, 5);
	}
}
