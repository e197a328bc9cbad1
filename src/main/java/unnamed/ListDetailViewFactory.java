package unnamed;

import java.util.Vector;

/**
 * Receipts tab of a landlord: the landlord's receipts and a receipt card that shows the tenant.
 */
public class ListDetailViewFactory extends ReceiptPanel {

    public ListDetailViewFactory(CardPanel cardPanel) {
        super(cardPanel);
    }

    @Override
    public TabbedEntryPanel createDataPanel() {
        // receiptView is inherited and is set here to a ChartTabPanel.
        receiptView = new ChartTabPanel(this, this, getContext());
        return receiptView;
    }

    public void setItems(Vector receipts) {
        setReceipts(receipts);
    }

    public void setItemsAndRefresh(Vector receipts, boolean show) {
        setReceipts(receipts, show);
    }

    /**
     * Copies a receipt being edited into the list and goes back to the table.
     */
    public void commitEdits() {
        // Only when the receipt card is showing; onListClicked gets null as its event.
        if (isShowingData())
            receiptView.onListClicked(null);
    }
}
