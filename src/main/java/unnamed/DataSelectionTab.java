/*
 * Card panel that pairs an entry form (EntryPanel) with a list table (ItemListController) over one
 * Vector of items. setItems hands the same Vector to both panels and can switch to the table.
 * showData puts a chosen item into the form.
 */
package unnamed;

import java.util.Vector;

public class DataSelectionTab extends CardTablePanel {

    private EntryPanel listPanel;
    private ItemListController detailPanel;
    private Vector items;

    public DataSelectionTab(CardPanel entryPanel) {
        super(entryPanel);
        // listPanel is assigned only in createDataPanel, so createDataPanel must already have run
        // during super.
        listPanel.setRecord(entryPanel);
    }

    @Override
    public void setData(DatabaseRecord item) {
        // Always throws; items reach this panel through setItems and showData instead.
        throw new AppException2("0206030139am");
    }

    @Override
    public void showData(Object item) {
        super.showData(item);
        // The item must be a FormData, or the cast fails.
        listPanel.setEntry((FormData)item);
    }

    public void setItems(Vector items) {
        setItems(items, true);
    }

    /**
     * Both panels get this same Vector rather than copies; passing showList as false leaves the
     * current card showing.
     */
    public void setItems(Vector items, boolean showList) {
        this.items = items;
        detailPanel.setItems(items);
        listPanel.setEntries(items);
        if(showList){
            showTable();
        }
    }

    public Vector getItems() {
        return items;
    }

    @Override
    public TabbedEntryPanel createDataPanel() {
        listPanel = new EntryPanel(this, getContext());
        return listPanel;
    }

    @Override
    public AbstractReportPanel createTablePanel() {
        detailPanel = new ItemListController(this, getContext().getName());
        return detailPanel;
    }

    public CardTablePanel getListPanel() {
        return this;
    }

    /**
     * Copies the entry being edited into the list.
     */
    public void init() {
        refreshData();
    }
}
