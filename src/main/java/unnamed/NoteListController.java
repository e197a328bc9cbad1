/*
 * Lists the notes of the current building and lets the user view, add or mark notes for deletion.
 * Column 3 of each row holds the note object itself, which is read out and passed to the work area
 * for viewing.
 */
package unnamed;

public class NoteListController extends AbstractReportPanel 
{

	private LeaseTableModel panel;
	
	private ListWorkarea parent;
	
	
	public NoteListController(ListWorkarea _parent, String label)
	{
		super(label);
		parent = _parent;
		getTablePanel().setSelectionMode(2);
	}

	public SortableTablePanel getTablePanel()
	{
		return getSortableTablePanel();
	}

	public String getLabel()
	{
		return getTitle();
	}

	public SelectableListPanel createTableModel()
	{
		panel = new LeaseTableModel(this, getLabel());
		panel.setListModel(getBuilding());
		return panel;	
	}
	
	public void onView()
	{
		int n = panel.getSelectedRowIndex();

		if (n < 0) 
		{
			MessageDialogs.showMessage("You must first select which note to view",
					"No Note Selected");
			return;
		}

		ReportCriteria history = (ReportCriteria) panel.getValueAt2(n, 3);

		parent.showData(history);
	}

	public void onAdd() {
		ReportCriteria history = new ReportCriteria();
		// A new note takes the building's id and is added to the building's children before it is
		// shown.
		history.setIndex(getBuilding().getId());
		getBuilding().addChild(history);

		parent.showData(history);
	}
	
	public void onDelete()
	{
		if(panel.getSelectedRowCount() <= 0)
		{
			MessageDialogs.showMessage("You must first select which item to delete", 
					"No Item Selected");
			return;			
		}
		
		int confirm = DialogOwner.confirmWarning(
				panel.getSelectedRowCount() == 1 
				? "Are you sure you want to delete this entry ?" 
				: "Are you sure you want to delete these entries ?");
		if(confirm == 1)
			return;
		
		int ids[] = panel.getSelectedRows();
		for(int i = 0; i < ids.length; i ++)
		{
			ReportCriteria note = (ReportCriteria) panel.getValueAt2(ids[i], 3);			
			// Deleting only sets the status to "delete"; nothing is removed here, and the panel
			// and context are refreshed after the loop.
			note.setStatus("delete");
			panel.setListModel(getBuilding());
		}
		panel.refresh();
		parent.getContext().refresh();
	}

	@Override
	public void newClicked() {
		onAdd();
	}
}
