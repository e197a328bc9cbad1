/*
 * Card panel for scheduled receipts that pairs an entry summary with an item list. setItems and
 * updateItems push the same Vector into both views, and selectIndex moves both views to the same
 * row.
 */
package unnamed;

import java.util.Vector;

public class ScheduledReceiptDetailPanel extends CardTablePanel {

    private EntryListPanel2 summaryPanel;

    private ItemListTab detailPanel;

    private Vector items;

    private int selectedIndex = -1;

    public ScheduledReceiptDetailPanel(CardPanel cards) {
        super(cards);
        // summaryPanel and detailPanel are assigned only in createDataPanel and createTablePanel,
        // so both must have run by this point; both views start with index -1.
        summaryPanel.setCardPanel(cards);
        summaryPanel.setSelectedIndex(selectedIndex);
        detailPanel.setRowType(selectedIndex);
    }

    public void selectIndex(int rowIndex) {
        summaryPanel.setSelectedIndex(rowIndex);
        detailPanel.setRowType(rowIndex);
    }

    public void setData(DatabaseRecord record) {
        throw new AppException2("2107030623pm");
    }

    public void showData(Object source) {
        super.showData(source);
        // The source must be a PaymentRecord; it is selected in the summary after the base class
        // has shown it.
        PaymentRecord target = (PaymentRecord) source;
        summaryPanel.selectEntry(target);
    }

    public void setItems(Vector newItems) {
        items = newItems;
        detailPanel.setItems(items);
        summaryPanel.setItems(items);
        // Unlike updateItems, setItems also calls showTable after updating both views.
        showTable();
    }

    public void updateItems(Vector newItems) {
        items = newItems;
        detailPanel.setItems(items);
        summaryPanel.setItems(items);
    }

    public TabbedEntryPanel createDataPanel() {
        this.summaryPanel = new EntryListPanel2(this,
                getContext());
        return summaryPanel;
    }

    public AbstractReportPanel createTablePanel() {
        this.detailPanel = new ItemListTab(this, getContext().getName());
        return detailPanel;
    }

    public CardTablePanel getTabPanel() {
        return this;
    }
}
