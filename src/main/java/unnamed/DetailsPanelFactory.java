package unnamed;

import javax.swing.JPanel;

/**
 * Receipt card of a tenant's Receipts tab: the receipt form with the landlord field.
 */
class DetailsPanelFactory extends ReceiptEntryPanel {

    final RecordPanel owner;

    public DetailsPanelFactory(RecordPanel owner, ReceiptPanel view, CardPanel cards) {
        super(view, cards);
        this.owner = owner;
    }

    @Override
    public JPanel createMainPanel() {
        // The form is stored in receiptPanel as well as returned, so code outside this method
        // reaches the same form.
        receiptPanel = new ReceiptPanel3(getFilter(), false, true);
        return receiptPanel;
    }
}
