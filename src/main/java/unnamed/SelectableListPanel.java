/*
 * A sortable table panel that remembers a record and hands row activation to its controller's
 * onView; the two value getters read straight from the table's model.
 */
package unnamed;

public abstract class SelectableListPanel extends SortableTablePanel
{
	private DatabaseRecord listModel;
	private AbstractReportPanel controller;
	
	public SelectableListPanel(AbstractReportPanel controller, String label)
	{
		super(label);
		this.controller = controller;
	}

	public void onRowActivated()
	{
		controller.onView();
	}

	/**
	 * A double click on a row views it.
	 */
	public void loadData()
	{
		onRowActivated();
	}
	
	public void setListModel(DatabaseRecord listModel)
	{
		this.listModel = listModel;
	}
	
	public void setBuilding(DatabaseRecord record)
	{
		setListModel(record);
	}

	public DatabaseRecord getListModel()
	{
		return listModel;
	}
	
	public Object getSelectedValue(int col)
	{
		// Reads the row the table reports as selected; callers check for a selection first, as the
		// controllers do with getSelectedRowIndex.
		return getTable().getModel().getValueAt(getTable().getSelectedRow(), col);
	}
	
	public Object getValueAt2(int row, int col)
	{
		return getTable().getModel().getValueAt(row, col);
	}
}
