/*
 * A card panel whose data card is an EntryListPanel5 summary and whose table card is an
 * ItemListPanel2 editor, both fed the same Vector. The two create methods must run before setItems
 * or reloadTable, because both of those use both views.
 */
package unnamed;

import java.util.Vector;

public class ListWorkarea2


 extends
		CardSwitchPanel
{
	private EntryListPanel5 summaryView;
	private ItemListPanel2 editor;
	private Vector items;

	public ListWorkarea2(TenantWorkArea task) {
		super(task);
	}

	public void setItems(Vector newItems) {
		items = newItems;
		editor.setItems(newItems);
		summaryView.setItems(newItems);
	}

	// ################ Layout Methods ###########

	@Override
	public TabbedPanel createDataPanel() {
		summaryView = new EntryListPanel5(this, getOwner());
		return summaryView;
	}

	@Override
	public TenantFormPanel createTablePanel() {
		editor = new ItemListPanel2(this);
		return editor;
	}


	public void showItem(ContactInfo3 item) {
		showData(item);
	}

	public ListWorkarea2 getItemPanel() {
		return this;
	}

	/**
	 * Tells the tenant area that the list changed.
	 */
	public void reload() {
		getOwner().refresh();
	}

	@Override
	public void reloadTable() throws ReportException2{
		editor.setItems(items);
		summaryView.setItems(items);
		// The summary is saved before the editor's model is refreshed from the same items.
		summaryView.save();
		editor.refreshModel();
	}

}
