/*
 * Work area that pairs an association table (entryEditor) with a tabbed editor (receiptEditor),
 * which createTablePanel and createDataPanel create for the superclass. setEntries passes the same
 * list and selection to both and then switches back to the table. showData opens a tab for the
 * given BuildingInfo. Its refresh also refreshes the owning context.
 */
package unnamed;

import java.util.Vector;

public class EntryWorkArea extends CardTablePanel {


	private AssociationTabsPanel receiptEditor;
	private AssociationTabPanel entryEditor;

	private int selectedIndex = -1;


	public EntryWorkArea(CardPanel context) {
		super(context);
		
		// Relies on createDataPanel having already assigned receiptEditor before this line runs.
		receiptEditor.setData(context);
	}
	
	public void setData(DatabaseRecord object){
		throw new AppException2("2511030517pm");
	}
	
	public void showData(Object object){
		super.showData(object);
		BuildingInfo buildingInfo = (BuildingInfo)object;
		receiptEditor.addTab(buildingInfo);
	}

	public void setEntries(Vector entries, int selectedIndex){
		setEntriesWithFlag(entries, selectedIndex, true);
	}
	
	/**
	 * Records the selection, gives the same list and index to the table and to the tab editor,
	 * then shows the table.
	 */
	public void setEntriesWithFlag(Vector entries, int selectedIndex, boolean setEntryListener){
		this.selectedIndex = selectedIndex;
		entryEditor.setSelection(entries, selectedIndex);
		receiptEditor.setItems(entries, selectedIndex);
		showTable();
	}

	public TabbedEntryPanel createDataPanel() {
		receiptEditor = new AssociationTabsPanel(this, getContext());
		return receiptEditor;	
	}

	public AbstractReportPanel createTablePanel() {
		entryEditor = new AssociationTabPanel(this);
		return entryEditor;
	}

	public void showEntry(BuildingInfo entry) {
		showData(entry);
	}

	public CardTablePanel getEntryTable() {
		return this;
	}

	/**
	 * Shows the table again and tells the owning area that the associations changed.
	 */
	public void refresh() {
		super.refresh();
		getContext().refresh();
	}

	/**
	 * Copies the association being edited into its list.
	 */
	public void commitEdits() {
		refreshData();
	}

	public void refreshView() {
		refreshTable();
	}
}
