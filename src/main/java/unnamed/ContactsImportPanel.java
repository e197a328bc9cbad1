/*
 * Table of contacts with Name, Email and a hidden Data column, where several rows can be selected
 * at once. Rows come from the owning EntityListPanel in createRows. loadData does nothing, and
 * configureColumns hides column 2 once the columns are set up.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.awt.Cursor;

import javax.swing.ListSelectionModel;

class ContactsImportPanel extends SortableTablePanel
{
	final EntityListPanel owner;

	public ContactsImportPanel(EntityListPanel owner) 
	{
		super("2102080219pm");
		this.owner = owner;
		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	@Override
	public Object[] createHeaders() 
	{
		return new String[] { "Name",  //$NON-NLS-1$
			"Email",  //$NON-NLS-1$
			"Data" }; //$NON-NLS-1$
	}

	@Override
	public Object[][] createRows() 
	{
		try 
		{
			// The wait cursor shows while the owner builds the rows, and the finally block
			// restores the default cursor after success and after either failure.
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			return owner.getTableRows();
		}
		catch (ReportException3 e) 
		{
			Logger.logException(e);
			MessageDialogs.showMessage("Outlook is not installed on this system.",  //$NON-NLS-1$
				"Outlook Error"); //$NON-NLS-1$
			return null;
		}
		catch (ReportException2 e) 
		{
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage(
				"Error loading the contacts data from the database or Outlook : "  //$NON-NLS-1$
					+ e.getMessage(),
				e, 
				false);
			return null;
		}
		finally 
		{
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	@Override
	public void loadData() {}

    public void initColumns() {

      this.hideColumn(2);
    }

  @Override
  public SortableTableModel createSortableModel(Object[][] rows, Object[] headers) {
    // Sorting wraps an ObjectTableModel of the rows and headers in a StringSortableTableModel2
    // tied to this panel.
    StringSortableTableModel2 model = new StringSortableTableModel2(this, new ObjectTableModel(rows, headers));
    return model;
  }

    @Override
    public void configureColumns() {
        initColumns();
    }
}
