/*
 * Table panel listing a Vector of FormData items for a DataSelectionTab, which acts as the
 * callback: viewing or adding an item hands it to the tab's showData, and deleting marks items
 * rather than removing them. onAdd appends to the Vector last passed to setItems, which getItems
 * and getRows both return.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JOptionPane;

public class ItemListController extends AbstractReportPanel
{
    private SuggestedReceiptsTable table2;
    private DataSelectionTab callback;
    private java.util.Vector items;

    public ItemListController(DataSelectionTab dataSelectionTab,String helpContextId)
    {
        super(helpContextId);
        this.callback=dataSelectionTab;
        getTable().setSelectionMode(2);
    }

    @Override
    public SelectableListPanel createTableModel()
    {
        table2=new SuggestedReceiptsTable(this,getColumnNames());
        table2.setRows(getRows());
        return table2;
    }

    public void setItems(Vector items)
    {
        this.items=items;
        table2.setRows(items);
    }

    public Vector getItems()
    {
        return items;
    }

    public Vector getRows()
    {
        return items;
    }

    public String getColumnNames()
    {
        return getTitle();
    }

    public SortableTablePanel getTable()
    {
        return getSortableTablePanel();
    }

    @Override
    public void onView()
    {
        if (table2.getSelectedRow()<0)
        {
            MessageDialogs.showMessage("You must first select which appliance to view","No Appliance Selected");
            return;
        }
        // Column 4 of the selected row holds the FormData object itself, and that object is passed
        // to the tab.
        FormData data=(FormData) table2.getSelectedValue(4);
        callback.showData((Object) data);
    }

    public void onAdd()
    {
        FormData data=new FormData();
        // The new item is added to the list before the tab shows it.
        getItems().add(data);
        callback.showData((Object) data);
    }



    @Override
    public void onDelete()
    {
        if (table2.getSelectedRowCount()<=0)
        {
            MessageDialogs.showMessage("You must first select which item to delete","No Item Selected");
            return;
        }
        int option=DialogOwner.confirmWarning(table2.getSelectedRowCount()==1 ?
                "Are you sure you want to delete this entry ?":
                "Are you sure you want to delete these entries ?");
        // Only a NO_OPTION answer cancels; any other result goes on to mark the rows.
        if (option== JOptionPane.NO_OPTION) return;

        int[] rows = table2.getSelectedRows();
        for (int i = 0; i < rows.length; i++)
        {
          FormData data=(FormData) table2.valueAt(rows[i],4);
            // Rows are marked with the "delete" action and not removed from the items; after the
            // loop the table and the tab's list panel are refreshed.
            data.setAction("delete");
            table2.setRows(getRows());
        }
        table2.refresh();
        callback.getListPanel().refresh();
    }

    @Override
    public void newClicked() {
        onAdd();
    }
}
