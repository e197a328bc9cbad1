/*
 * Lists building associations and lets the user view, add or mark them for deletion through the
 * toolbar commands. setSelection and addItem work through the model that createTableModel builds,
 * so createTableModel must run first. addItem appends to the vector given to setSelection and
 * passes the stored tab index to the dialog. Removal does not drop rows: it sets each selected
 * entry's status to "delete" and reloads the table from getBuilding(). After a change, both this
 * table and the owner's entry table are refreshed.
 */
package unnamed;

import java.util.Vector;

public class AssociationTabPanel extends AbstractReportPanel
{
	private BuildingAssociationPanel dialog;
	private BuildingTableModel table;

	private EntryWorkArea owner;
	/**
	 * Stays -1 until setSelection supplies a tab index.
	 */
	private int tabIndex = -1;
	/**
	 * Starts as an empty vector so addItem has a list before any setSelection call; setSelection
	 * replaces it with the caller's vector.
	 */
	private Vector selectedItems = new Vector();

	public AssociationTabPanel(EntryWorkArea owner)
	{
		super((String) null);
		this.dialog = new BuildingAssociationPanel();
		this.owner = owner;
		getTablePanel().setSelectionMode(2);
	}

	public UniqueTableModel createTableModel()
	{
		table = new BuildingTableModel(this);
		table.setBuildings(getBuilding());
		return table;
	}

	public void setSelection(Vector items, int tabIndex)
	{
		this.tabIndex = tabIndex;
		this.selectedItems = items;
		table.setBuildings(items);
	}

	public boolean hasNewButton()
	{
		return true;
	}

	public boolean hasDeleteButton()
	{
		return true;
	}

	public String getNewButtonCommand()
	{
		return "tabbedPanel/addTabbedButton";
	}

	public String getViewButtonCommand()
	{
		return "tabbedPanel/viewTabbedButton";
	}

	public String getDeleteButtonCommand()
	{
		return "tabbedPanel/removeTabbedButton";
	}

	public void viewSelected()
	{
		if (table.getSelectedRow() < 0)
		{
			MessageDialogs.showMessage(
				"You must first select which building to view",
				"No Building Selected");
			return;
		}
		// Column 6 holds the BuildingInfo object itself, which is why it can be cast directly.
		BuildingInfo p = (BuildingInfo) table.getSelectedValue(6);
		owner.showEntry(p);
	}

	public void addItem()
	{
		dialog.setBuildingIndex(tabIndex);
		dialog.setBuildings(selectedItems);
		dialog.show();

		// A dialog result of 2 ends the method with nothing added or refreshed.
		if (dialog.getResult() == 2)
		{
			return;
		}

		// The new entry wraps the building chosen in the dialog and takes the entered percentage
		// as its amount.
		BuildingInfo p =
			new BuildingInfo(dialog.getSelectedBuilding());
		p.setAmount(dialog.getPercentage());
		selectedItems.add(p);

		table.refresh();
		owner.getEntryTable().refresh();
	}

	public void removeSelected()
	{
		if (table.getSelectedCount() <= 0)
		{
			MessageDialogs.showMessage(
				"You must first select which item to remove",
				"No Item Selected");
			return;
		}

		int option =
			DialogOwner.confirmWarning(
				table.getSelectedCount() == 1
					? "Are you sure you want to delete this association ?"
					: "Are you sure you want to delete these associations ?");
		// A confirm result of 1 returns before any row is marked.
		if (option == 1)
		{
			return;
		}

		int[] rows = table.getSelectedRows();
		for (int i = 0; i < rows.length; i++)
		{
			BuildingInfo p = (BuildingInfo) table.getObjectAt(rows[i], 6);
			p.setStatus("delete");
			table.setBuildings(getBuilding());
		}
		table.refresh();
		owner.getEntryTable().refresh();
	}

	@Override
	public void viewClicked() {
		viewSelected();
	}

	@Override
	public void newClicked() {
		addItem();
	}

	@Override
	public void deleteClicked() {
		removeSelected();
	}
}
