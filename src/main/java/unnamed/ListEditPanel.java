/*
 * Pairs a LedgerTable of AccountEntry lines with a column of four buttons, and one
 * ButtonActionDispatcher2 receives the clicks from all four. setItems loads an Invoice's lines.
 * The add, edit and remove actions run dialogs that are created once. Each change that takes
 * effect refreshes the list and then the CardPanel given to setWorkarea. For this reason, setItems
 * and setWorkarea have to be called before those actions run.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ListEditPanel extends JPanel {
	
	public ListEditPanel() {
		// The list view takes a 350px column and the buttons a centred 72px column, both in one
		// 125px row, with 8px gaps.
		FormLayout layout = new FormLayout(
		"350px, 8px, center:72px, 8px", "top:125px");

PanelBuilder builder = new PanelBuilder(layout);

CellConstraints cc = new CellConstraints();
builder.add(listView, cc.xy(1,1));
builder.add(buildButtonPanel(), cc.xy(3,1));
		
		this.setLayout(new BorderLayout(0,0));
		JPanel panel = builder.getPanel();
		panel.setBackground(ColorPalette.lightBlue);

        add( panel);
       
        // Both dialogs are built once here and reused on every later call.
        editDialog = new ItemSelectionDialog();
        addDialog = new ReadOnlyAdapter(this);
	}

	public void setItems(Invoice newItems) {
		this.items = newItems.getLines();
		listView.setEntries(items);
		listView.refresh();
	}

	private int selectedIndex = -1;

	public void setSelectedIndex(int i) {
		selectedIndex = i;
	}

	public void setTenantId(int tenantId) {
		// The tenant id is kept only as the index that editItem preselects in the selection
		// dialog.
		setSelectedIndex(tenantId);
	}

	private ItemSelectionDialog editDialog;

	private ItemEntryDialog2 addDialog;


	public JPanel buildButtonPanel() {
		ButtonIcons.initButton(loadButton, "get");
        ButtonIcons.initButton(newButton, "new");
        ButtonIcons.initButton(editButton, "edit");
        ButtonIcons.initButton(removeButton, "remove");

		// Four 23px button rows alternate with 5px gaps, so the buttons go in the even rows 2, 4,
		// 6 and 8.
		FormLayout layout = new FormLayout(
				"4px, 65px, 4px",
				"5px, "
				+ "23px, "
				+ "5px, " 
				+ "23px, "
				+ "5px, " 
				+ "23px, "
				+ "5px, " 
				+ "23px, "
				+ "5px");

		PanelBuilder builder = new PanelBuilder(layout);
		CellConstraints cc = new CellConstraints();

		builder.add(loadButton, cc.xy(2,2));
		builder.add(newButton, cc.xy(2,4));
		builder.add(editButton, cc.xy(2, 6));
		builder.add(removeButton, cc.xy(2, 8));

		JPanel panel = builder.getPanel();
		panel.setBackground(ColorPalette.lightBlue);
		
		ButtonActionDispatcher2 dispatcher = new ButtonActionDispatcher2(this);
		loadButton.addActionListener(dispatcher);
		removeButton.addActionListener(dispatcher);
		newButton.addActionListener(dispatcher);
		editButton.addActionListener(dispatcher);

		return panel;
	}

	/**
	 * Shows the item selection dialog and adds the chosen items to the list.
	 */
	void editItem() {
		editDialog.selectItem(selectedIndex);
		editDialog.setVisible(true);
		// Only a result of 1 changes anything, and the chosen items go to the list view only, not
		// into items.
		if (editDialog.getResult() == 1) {
			listView.addEntries(editDialog.getSelectedItems());
			listView.refresh();
			refreshWorkarea();
		}
	}
	void addItem() {
		addDialog.setEntry(new AccountEntry());
		addDialog.show();
		if (addDialog.getResult() == 1) {
			AccountEntry s = addDialog.getEntry();
			// When isBlank returns true the entry is dropped and not added.
			if (s.isBlank())
				return;
			// The entry joins items, and the list view is reset from that Vector so that it shows
			// the addition.
			items.add(s);
			listView.setEntries(items);
			listView.refresh();
			refreshWorkarea();
		}

	}

	private void refreshWorkarea() {
		// Fails with a NullPointerException if setWorkarea was never called.
		workarea.refresh();
		
	}
 
	/**
	 * Opens the selected entry in the entry dialog.
	 */
	void removeItem() {
		if (listView.getSelectedRowCount() <= 0) {
			MessageDialogs.showMessage("You must first select an item",
					"No Item Selected");
			return;
		}
	
		// The entry placed in the dialog is whatever installHeaderListener returns for the current
		// selection.
		addDialog.setEntry(listView.installHeaderListener());
		addDialog.show();
		if (addDialog.getResult() == 1) {
			addDialog.getEntry();
			listView.setEntries(items);
			listView.refresh();
			refreshWorkarea();
		}
	}
	/**
	 * Marks the selected entries as deleted.
	 */
	void deleteItems() {
		if (listView.getSelectedRowCount() <= 0) {
			MessageDialogs.showMessage("You must first select a item to remove",
					"No Items Selected");
			return;
		}
		Object[] variables = listView.applyHeaderRenderer();

		for (int i = 0; i < variables.length; i++) {
			AccountEntry register = (AccountEntry) variables[i];
			// Entries stay in items with status "delete"; nothing is removed from the list here.
			register.setStatus("delete");
		}
		listView.refresh();
		refreshWorkarea();
	}


	JButton loadButton = new JButton();
	JButton removeButton = new JButton();
	JButton newButton = new JButton();
	JButton editButton = new JButton();

	private Vector items;

	private LedgerTable listView = new LedgerTable();
	private CardPanel workarea;

	public void setWorkarea(CardPanel workarea) {
		this.workarea = workarea;
	}
	/**
	* @return Returns the items.
	*/
	public Vector getItems() {
		return items;
	}

}
